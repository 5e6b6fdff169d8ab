/*
 * Draws a wind-direction dial: a translucent ring around a filled disc, a seven-point arrow aimed
 * around the ring at the stored angle, and the direction text centred in the disc. onMeasure
 * derives the centre and every radius from the measure specs, and onDraw reads those fields. The
 * setters only store values and don't invalidate, so callers must trigger a redraw.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.teltario.weathertime.R;

public class WindDirection extends View {

    /**
     * Degrees, already offset by 180 in setAngle; the default 0 points the arrow straight up.
     */
    double angle = 0;

    private Paint paint = new Paint();
    private Canvas canvas;

    private String directionText = "ENE";
    private float textSize = 50;

	/**
	 * drawing geometry
	 */
	float centerX = 200;
	float centerY = 200;
	float ringRadius = 20;
	float outerRadius = 36;
	float innerRadius = 28;


	/**
	 * Only the two-argument constructor overwrites this, iAdjust, textSize and margin from
	 * dimension resources; the other constructors keep these defaults.
	 */
	float strokeWidth = 10;
	float iAdjust = 1;

	float spacing = 16;
	float gap = 28;

    private float margin = 0;

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public WindDirection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public WindDirection(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = this.getResources().getDimension(R.dimen.circle_stroke);
		iAdjust = this.getResources().getDimension(R.dimen.iadjast);
		
 	    textSize = this.getResources().getDimension(R.dimen.circle_percent_size);
 	    margin = this.getResources().getDimension(R.dimen.circle_margin);
    }

    /**
     * Constructor
     *
     * @param context
     */
    public WindDirection(Context context) {
        super(context);
    }

    private static int toInt(double value) {
    	// Truncates toward zero, e.g. 99.7 becomes 99, so every path point is snapped to whole
    	// pixels.
    	return Double.valueOf(value).intValue();
    }

    public final void setDirectionText(String text) {
        directionText = text;
    }

    public final void setAngle(double angle) {
        // Adding 180 flips the arrow to the opposite bearing; 90 is stored as 270 and draws the
        // tip left of centre.
        this.angle = angle + 180;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /*
     * 繪製
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        try {
            this.canvas = canvas;
            paint.setAntiAlias(true);
            paint.setColor(Color.GRAY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setTextSize(textSize);


			// draw the arrow
			float cx = centerX;
			float cy = centerY;
			// Radians measured clockwise from straight up, since x adds sin and y subtracts cos;
			// theta 0 puts the tip above the centre.
			double theta = (angle * Math.PI) / 180;
			// The centre line of the outer ring stroke, so the arrow tail starts on that ring.
			float ringEdge = ringRadius + strokeWidth / 2 + 3 * margin / 2;
			float arrowLengthFromCenter = outerRadius;
			// Chosen so that ringEdge + arrowDepth equals innerRadius - iAdjust, which puts the
			// bridge points just inside the head's base.
			float arrowDepth = innerRadius - ringEdge - iAdjust;
			// These offsets are radians added to theta. 0.18 spreads the head corners about 10.3°
			// to each side, and 0.08 makes the narrower tail about 4.6° to each side.
			double halfTailWidthInputDeg = 0.18;
			double halfTailWidthOutputDeg = 0.08;
			double leftDropThetaInputDeg = theta - halfTailWidthInputDeg;
			double rightDropThetaInputDeg = theta + halfTailWidthInputDeg;
			double leftDropThetaOutputDeg = theta - halfTailWidthOutputDeg;
			double rightDropThetaOutputDeg = theta + halfTailWidthOutputDeg;


			paint.setStyle(Paint.Style.FILL);

			// tip point
			int pointX=0, pointY=0;
			// arrow head side points
			int arrPointX0=0, arrPointY0=0;
			int arrPointX1=0, arrPointY1=0;
			// arrow tail point
			int tailFPointX0=0, tailFPointY0=0;
			int tailFPointX1=0, tailFPointY1=0;
			// bridge point
			int bridgePointX0=0,bridgePointY0=0;
			int bridgePointX1=0,bridgePointY1=0;

			// tip point
			pointX = toInt( (cx + (arrowLengthFromCenter * Math.sin(theta))));
			pointY = toInt( (cy-(arrowLengthFromCenter * Math.cos(theta))));

			arrPointY0 = toInt( (cy - (innerRadius * Math.cos(leftDropThetaInputDeg))));
			arrPointX0 = toInt( (cx + (innerRadius * Math.sin(leftDropThetaInputDeg))));

			arrPointY1 = toInt( (cy - (innerRadius * Math.cos(rightDropThetaInputDeg))));
			arrPointX1 = toInt( (cx + (innerRadius * Math.sin(rightDropThetaInputDeg))));

			// bridge point
			double bridgeDepthOutputDeg = 0.01;
			// The extra 0.01 rad pulls the bridge points toward the axis, tapering the shaft
			// between tail and head.
			bridgePointX0 = toInt( (cx + (ringEdge + arrowDepth) * Math.sin(leftDropThetaOutputDeg + bridgeDepthOutputDeg)));
			bridgePointY0 = toInt( (cy - (ringEdge + arrowDepth) * Math.cos(leftDropThetaOutputDeg + bridgeDepthOutputDeg)));

			bridgePointX1 = toInt( (cx + (ringEdge + arrowDepth) * Math.sin(rightDropThetaOutputDeg - bridgeDepthOutputDeg)));
			bridgePointY1 = toInt( (cy-(ringEdge + arrowDepth) * Math.cos(rightDropThetaOutputDeg - bridgeDepthOutputDeg)));

			// arrow tail point
			tailFPointX0 = toInt( (cx + (ringEdge * Math.sin(leftDropThetaOutputDeg))));
			tailFPointY0 = toInt( (cy - (ringEdge * Math.cos(leftDropThetaOutputDeg))));

			tailFPointX1 = toInt( (cx + (ringEdge * Math.sin(rightDropThetaOutputDeg))));
			tailFPointY1 = toInt( (cy -(ringEdge * Math.cos(rightDropThetaOutputDeg))));

			// draw the arrow shape
			Path path = new Path();
			path.moveTo(tailFPointX1, tailFPointY1);
			path.lineTo(bridgePointX1, bridgePointY1);
			path.lineTo(arrPointX1, arrPointY1);
			path.lineTo(pointX, pointY);
			path.lineTo(arrPointX0, arrPointY0);
			path.lineTo(bridgePointX0, bridgePointY0);
			path.lineTo(tailFPointX0, tailFPointY0);
			path.close();

			paint.setColor(getResources().getColor(R.color.white_alpha30));
			paint.setStyle(Paint.Style.FILL);
			paint.setARGB(155, 192, 192, 192);
			canvas.drawPath(path, paint);


			// draw the circle
			float x=cx, y=cy;
			float radius=ringRadius + strokeWidth / 2;
			paint.setColor(getResources().getColor(R.color.white_alpha30));
			paint.setStyle(Paint.Style.STROKE);
        	paint.setStrokeWidth(margin);
        	// The stroke of width margin is centred at radius + 1.5 × margin, so the ring spans
        	// radius + margin to radius + 2 × margin and leaves a margin-wide gap around the disc.
        	canvas.drawCircle(x, y, radius + 3 * margin / 2, paint);
        	paint.setStyle(Paint.Style.FILL);
        	paint.setStrokeWidth(strokeWidth);
        	canvas.drawCircle(x, y, radius, paint);


            // draw the direction text
			Rect bounds = new Rect();
            paint.getTextBounds(directionText, 0, directionText.length(), bounds);
            float width=bounds.width();
            // The baseline sits half the glyph height below the centre, so the text is vertically
            // centred.
            float textHeight = bounds.height() / 2;
            x = centerX - width / 2;
            y = this.centerY + textHeight;
            paint.setColor(getResources().getColor(R.color.white));

            Typeface typeface= Typeface.create("sans-serif", Typeface.NORMAL);
            paint.setTypeface(typeface);
            canvas.drawText(directionText, x, y, paint);
            
        } catch (Exception e) {
            Log.e("WeatherWindDirection", "onDraw Error:" + e.getMessage());
        }
    }
    
    /*
     * 計算繪圖座標及半徑
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	// Uses the spec size, halved with integer division. A 200-px width with strokeWidth 10
    	// gives (100 - 5) × 0.7 = 66.5, then innerRadius 84.81 and outerRadius 98.11, so the tip
    	// stays within the 100-px half width.
    	ringRadius = MeasureSpec.getSize(widthMeasureSpec)/2 - strokeWidth / 2;
	    ringRadius *= 0.7;
	    spacing = ringRadius/8;
	    gap = ringRadius/5;
		innerRadius = ringRadius + strokeWidth + spacing;
		outerRadius = innerRadius + gap;
        centerX = MeasureSpec.getSize(widthMeasureSpec)/2;
        // Each axis uses its own spec's half size, so the dial stays centred in a non-square view,
        // while the radii follow the width only.
        centerY = MeasureSpec.getSize(heightMeasureSpec)/2;
    }
}
