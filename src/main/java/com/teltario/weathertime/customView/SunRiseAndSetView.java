/*
 * Draws a day-arc widget: a gray arc rising from the bottom-left to the bottom-right of the view,
 * a yellow trail and stroke over the part already covered, the sun bitmap at the trail's tip, end
 * markers and a horizon line. computeLayout fits the arc to the measured size and builds every
 * paint and rectangle; it runs from onLayout and from reset. onDraw then grows sweepAngle by half
 * a degree per frame and calls postInvalidate until it reaches maxSweep, which is the arc angle
 * times progress. maxSweep is only recomputed in computeLayout, so a call to setProgress shows
 * only after reset or a new layout.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.teltario.weathertime.R;

import java.io.InputStream;

public class SunRiseAndSetView extends View {
    private Paint grayPaint, yellowPaint, trailPaint, maskPaint, horizonPaint;

    /**
     * Current animated angle in degrees, measured from the arc start; maxSweep is where the
     * animation stops.
     */
    private float sweepAngle = 0;
    private float maxSweep = 0;

    private float arcLeft = 0;
    private float arcTop = 0;
    /**
     * arcTopBase keeps the resource value so each computeLayout starts from it; arcTop is then
     * shifted down, or kept, so that the arc ends land on the bottom edge.
     */
    private float arcTopBase = 0;
    private float arcRadius = 0;

    private RectF arcRect;
    private RectF startCircleRect;
    private RectF endCircleRect;

    /**
     * x of the arc's left end and of the start marker; onDraw shadows it with a local holding the
     * sun's offset inside arcRect, hence this.sunX there.
     */
    private float sunX;
    private float baseY;

    private float bitmapWidth = 0;
    private float bitmapHeight = 0;
    private Bitmap sunBitmap = null;

    private float xOffset = 0;
    private float viewWidth = 0;
    private float viewHeight = 0;
    private float smallRadius;

    private float arcAngle, strokeWidth, arcStartAngle, baseAngle;

    private float bottomLineHeight = 0;

    private boolean animationEnded = false;
    private float progress = 0;

    public SunRiseAndSetView(Context context) {
        super(context);
    }

    /**
     * Only this constructor loads the offset, radius and line dimensions; the Context-only
     * constructor leaves them at zero. baseAngle is how far each arc end sits above the centre
     * line: a 120-degree arc gives 30, so the arc starts at 210, upper left in Android's
     * clockwise-from-east angles.
     */
    public SunRiseAndSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        xOffset = (int) getResources().getDimension(R.dimen.sun_view_x_offset);
        arcTop = arcTopBase = (int) getResources().getDimension(R.dimen.sun_view_y_offset);
        smallRadius = (int) getResources().getDimension(R.dimen.sun_view_small_radius);
        bottomLineHeight = getResources().getDimension(R.dimen.sun_bottomline_height);
        arcAngle = getResources().getInteger(R.integer.sun_view_arc);
        baseAngle = (180 - arcAngle) / 2f;
        arcStartAngle = 180 + baseAngle;
        strokeWidth = smallRadius / 2;
    }

    private void computeLayout() {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        arcTop = arcTopBase;

        int parentWidth = getMeasuredWidth() / 2;
        int extendLength = parentWidth - (int) xOffset;

        arcAngle = getResources().getInteger(R.integer.sun_view_arc);
        baseAngle = (180 - arcAngle) / 2f;
        arcStartAngle = 180 + baseAngle;

        float arcBottomy = 0;

        // Radius chosen so the ends, baseAngle above the centre line, lie extendLength either side
        // of centre: extendLength 100 at 30 degrees gives 100/cos30 ≈ 115.5, and arcBottomy, the
        // ends' y, is arcTop + r - r·sin30 = arcTop + 57.7.
        arcRadius = (float) extendLength / (float) Math.cos(baseAngle * Math.PI / 180);
        if (arcRadius > 0)
            arcBottomy = arcTop + arcRadius - (float) (arcRadius * Math.sin(baseAngle * Math.PI / 180));

        // If the ends would fall below the view, the top and end spacing are kept and the circle
        // through them is solved: with sagitta h = viewHeight - arcTop and half-chord c, r = (h² +
        // c²)/(2h), and the end angle and sweep follow from asin(c/r). Otherwise the arc is slid
        // down until its ends touch the bottom edge.
        if (arcBottomy > viewHeight) {
            float Dis = viewHeight - arcTop;
            arcRadius = (Dis * Dis + extendLength * extendLength) / (2 * Dis);
            baseAngle = 90 - (float) (Math.asin(extendLength / arcRadius) * 180 / Math.PI);
            arcStartAngle = 180 + baseAngle;
            arcAngle = 180 - 2 * baseAngle;
        } else {
            float addMin = viewHeight - arcBottomy;
            arcTop += addMin;
        }

        // Centres the arc box; the left end then lands at viewWidth/2 - extendLength, which equals
        // xOffset.
        arcLeft = (viewWidth - 2 * arcRadius) / 2;

        sunX = xOffset;
        // Markers and horizon sit on the bottom edge, so only the upper half of each marker disc
        // is drawn.
        baseY = viewHeight;

        // Example: progress 0.5 with a 120-degree arc gives 60 degrees, reached after 120 frames
        // of 0.5 degrees each.
        maxSweep = arcAngle * progress;

        grayPaint = new Paint(Paint.DITHER_FLAG);
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setStrokeWidth(strokeWidth);
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(getResources().getColor(R.color.gray));
        grayPaint.setDither(true);

        maskPaint = new Paint(Paint.DITHER_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setStrokeWidth(strokeWidth);
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(getResources().getColor(R.color.sun_balck_mask));
        maskPaint.setDither(true);

        yellowPaint = new Paint(Paint.DITHER_FLAG);
        yellowPaint.setStyle(Paint.Style.STROKE);
        yellowPaint.setStrokeWidth(strokeWidth);
        yellowPaint.setAntiAlias(true);
        yellowPaint.setColor(getResources().getColor(R.color.sun_yellow));
        yellowPaint.setDither(true);

        DashPathEffect pathEffect;
        pathEffect = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
        trailPaint = new Paint(Paint.DITHER_FLAG);
        trailPaint.setColor(getResources().getColor(R.color.sun_tr_yellow));
        trailPaint.setStyle(Paint.Style.FILL);
        trailPaint.setAntiAlias(true);
        trailPaint.setPathEffect(pathEffect);
        trailPaint.setDither(true);

        horizonPaint = new Paint(Paint.DITHER_FLAG);
        horizonPaint.setStyle(Paint.Style.STROKE);
        horizonPaint.setStrokeWidth(bottomLineHeight);
        horizonPaint.setAntiAlias(true);
        horizonPaint.setColor(getResources().getColor(R.color.gray));
        horizonPaint.setDither(true);

        InputStream is = getResources().openRawResource(R.drawable.asus_sunmoon);
        sunBitmap = (new BitmapDrawable(is)).getBitmap();
        if (sunBitmap != null) {
            bitmapHeight = sunBitmap.getHeight();
            bitmapWidth = sunBitmap.getWidth();
        }

        arcRect = new RectF(arcLeft, arcTop, arcLeft + arcRadius * 2, arcTop + arcRadius * 2);

        // Marker discs centred on the two arc ends at the bottom edge, mirrored about the view's
        // centre.
        startCircleRect = new RectF(sunX - smallRadius, baseY - smallRadius, sunX + smallRadius, baseY + smallRadius);
        endCircleRect = new RectF(viewWidth - sunX - smallRadius, baseY - smallRadius, viewWidth - sunX + smallRadius, baseY + smallRadius);
    }

    public final void reset() {
        sweepAngle = 0;
        animationEnded = false;
        computeLayout();
    }

    public final void setProgress(float p) {
        progress = p;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // With FILL style and useCenter false, the mask fills the segment between the arc and its
        // chord; the gray stroke then outlines the arc on top.
        canvas.drawArc(arcRect, arcStartAngle, arcAngle, false, maskPaint);
        grayPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcRect, arcStartAngle, arcAngle, false, grayPaint);

        grayPaint.setStyle(Paint.Style.FILL);
        // The upper half-disc, 180 to 360 degrees, marks the far end and stays gray.
        canvas.drawArc(endCircleRect, 180, 180, false, grayPaint);

        if (maxSweep > 0) {
            // Once animationEnded is set, sweepAngle stops growing, so later redraws hold the
            // final position; it can pass maxSweep by up to half a degree.
            if (animationEnded == false) {
                sweepAngle = sweepAngle + 0.5f;
            }

            if (sweepAngle < maxSweep) {
                // Scheduling the next frame here is what drives the animation.
                postInvalidate();
            } else {
                animationEnded = true;
            }

            // Angle measured up from the leftward horizontal, baseAngle plus sweep, so sweep 0 is
            // the left end; the sun's offset from the top-left of arcRect is then (r - r·cosθ, r -
            // r·sinθ).
            float angle = arcStartAngle - 180 + sweepAngle;

            float x = (float) (arcRadius * Math.cos(angle * Math.PI / 180));
            float y = (float) (arcRadius * Math.sin(angle * Math.PI / 180));

            float sunY = arcRadius - y;
            float sunX = arcRadius - x;

            // Trail region: the swept arc, then down to the baseline under the sun, then closed;
            // arcTo with forceMoveTo true starts the arc as a new contour.
            Path p = new Path();
            p.moveTo(this.sunX, baseY);

            p.arcTo(arcRect, arcStartAngle, sweepAngle, true);
            p.lineTo(arcLeft + sunX, baseY);
            p.lineTo(this.sunX + arcLeft, baseY);
            p.close();
            trailPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(p, trailPaint);

            yellowPaint.setStyle(Paint.Style.STROKE);
            yellowPaint.setColor(getResources().getColor(R.color.sun_yellow));
            canvas.drawArc(arcRect, arcStartAngle, sweepAngle, false, yellowPaint);
            // Sun bitmap centred on the point at the tip of the sweep.
            canvas.drawBitmap(sunBitmap, arcLeft + sunX - bitmapWidth / 2, arcTop + sunY - bitmapHeight / 2, null);

            yellowPaint.setStyle(Paint.Style.FILL);
            canvas.drawArc(startCircleRect, 180, 180, false, yellowPaint);

        } else {
            canvas.drawArc(startCircleRect, 180, 180, false, grayPaint);
        }

        // Centred half a stroke above the bottom edge so the whole horizon line stays inside the
        // view.
        canvas.drawLine(0, baseY - bottomLineHeight / 2, viewWidth, baseY - bottomLineHeight / 2, horizonPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout rebuilds geometry and paints, including maxSweep from the current progress.
        computeLayout();
    }
}
