/*
 * Draws a semicircular track and animates a progress arc, with a sun bitmap riding along it, over
 * a fraction sweepFinish of startAngle. onLayout derives the arc's edges, radius and centre from
 * the measured size. The paints, arcRect, startAngle, sunBitmap and its size, animationDone and
 * context are fields assigned from outside; onDraw returns early while context is null. The
 * animation advances one degree per frame by calling postInvalidate until it reaches the target
 * sweep.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.teltario.weathertime.R;


public class SunArcCurveView extends View {
    public Context context;
    public Paint paint;
    public Paint trackPaint;
    public Paint progressPaint;
    public int measuredWidth;
    public int measuredHeight;
    public float bitmapX;
    public float startAngle;
    public RectF arcRect;
    public float leftEdge;
    public float rightEdge;
    public float centerY;
    public float radius;
    public float sweepFinish;
    /**
     * This is the target sweep, startAngle × sweepFinish; for example, 180 × 0.5 gives 90 degrees.
     */
    public float sweepAngle;
    /**
     * This is the sweep drawn so far; it grows by 1 each frame until animationDone is set.
     */
    public float animatedSweep;
    public Boolean animationDone;

    public Paint sunPaint;
    public Bitmap sunBitmap;
    public int bitmapWidth;
    public int bitmapHeight;

    public SunArcCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getSweepFinish() {
        return this.sweepFinish;
    }

    public void setSweepFinish(float sweepFinish) {
        this.sweepFinish = sweepFinish;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.context == null) {
            return;
        }

        float rtlMultiplier = 1.0F;
        this.sweepAngle = this.startAngle * sweepFinish;
        try {
            boolean isRTL = context.getResources().getBoolean(R.bool.is_rtl);

            if (!isRTL) {
                // draw background of sun track
                arcRect.set(leftEdge, centerY - radius, rightEdge, centerY + radius);
                // In LTR the track starts at startAngle and sweeps the same number of degrees
                // clockwise. With 180, it runs from the left edge over the top to the right edge.
                canvas.drawArc(arcRect, startAngle, startAngle, false, trackPaint);
            } else {
                rtlMultiplier = -1.0F;
                // draw background of sun track
                arcRect.set(leftEdge, centerY - radius, rightEdge, centerY + radius);
                // In RTL the track starts at 0 degrees and sweeps the negative amount, so it runs
                // from the right over the top to the left.
                canvas.drawArc(arcRect, 0.0F, startAngle * rtlMultiplier, false, trackPaint);
            }

            if (this.sweepAngle > 0.0F) {
                if (animationDone) {
                    animatedSweep = sweepAngle;
                } else {
                    ++animatedSweep;
                    // Each pass redraws until animatedSweep reaches sweepAngle; a 90 degree target
                    // takes about 90 frames.
                    if (animatedSweep < sweepAngle) {
                        postInvalidate();
                    } else {
                        animationDone = true;
                    }
                }

                if (!isRTL) {
                    // draw sun track
                    canvas.drawArc(arcRect, startAngle, animatedSweep, false, progressPaint);
                } else {
                    // draw sun track
                    canvas.drawArc(arcRect, 0.0F, rtlMultiplier * animatedSweep, false, progressPaint);
                }

                // draw sun
                if (sunBitmap != null) {
                    // With startAngle 180, this angle equals animatedSweep. At 0 the sun sits at
                    // leftEdge on the baseline, and at 90 it is at leftEdge + radius, at the top
                    // of the arc.
                    float clampedAngle = startAngle - 180.0F + animatedSweep;
                    float cos = (float) (radius * Math.cos(clampedAngle * Math.PI / 180.0));
                    float sin = (float) (radius * Math.sin(clampedAngle * Math.PI / 180.0));

                    // Get sunX(column X) and sunY
                    if (!isRTL) {
                        bitmapX = radius - cos + leftEdge - bitmapWidth / 2;
                    } else {
                        // RTL mirrors the x offset from the right edge so the sun moves along the
                        // mirrored arc.
                        bitmapX = rightEdge - (radius - cos) - bitmapWidth / 2;
                    }
                    // Half the bitmap size is subtracted on each axis so the bitmap is centred on
                    // the arc point.
                    float sunY = centerY - sin - bitmapHeight / 2;

                    // Draw sun
                    canvas.drawBitmap(sunBitmap, bitmapX, sunY, sunPaint);
                }
            }
        } catch (Exception e) {
            Log.e("SunAndWindView", "onDraw Error! Error Type:" + e);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        Log.i("SunAndWindView", "mWidth: " + measuredWidth + ", mHeight: " + measuredHeight);

        // Example with width 320: leftEdge 20, rightEdge 300 and radius 140, so leftEdge + 2 ×
        // radius equals rightEdge and the arc box is a square centred horizontally.
        leftEdge = (float) (measuredWidth * 0.0625);
        rightEdge = (float) (measuredWidth * 0.9375);
        radius = (float) (measuredWidth * 0.875) / 2.0F;
        // The centre is placed at 85% of the height, so only the upper half of the circle is
        // visible above it.
        centerY = (float) (measuredHeight * 0.85);
    }
}
