/*
 * Draws a seven-day chart of high and low temperatures. setData stores both series, skips leading
 * days whose high and low are both 999, and builds an evenly stepped list of axis values, while
 * onLayout records the view size. onDraw turns each series into a smoothed curve through
 * computeCurve and computePoints, then paints dashed grid lines, a gradient fill under each curve
 * and a labelled marker per day. setData must run before the first draw, because onDraw reads
 * tickValues and both arrays; any failure there is logged and the chart is left undrawn.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomCurveView extends View {

	/**
	 * Each series needs at least seven entries, set by setData; a day whose high and low are both
	 * 999 has no data.
	 */
	private int[] lowTemps, highTemps;	
	private int pointCount = 7;
	/************* 	temerature curve variable  **************/	
	private int bottomY = 0, highMinY = 0, highMaxY = 0;		// temperature curve min/max y value
	private int lowMinY = 0, lowMaxY = 0;									// realfeel curve min/max y value
	/**
	 * yScale is pixels per temperature unit, recomputed in every onDraw; yOffset is only read in
	 * this class, so it stays 0 and acts as the top margin in each y formula.
	 */
	private float	columnWidth = 0.0f, yScale = 0.0f,	
						yOffset = 0.0f, leftPadding = 0.0f, mTextSize = this.getResources().getDimension(R.dimen.curveView_temperature_textsize);
	/**
	 * xScaleFactor multiplies tickSpacing to give the axis step (2.5 for Celsius, 5 for
	 * Fahrenheit). computeTickCount raises it when there would be too many ticks, and setData
	 * never lowers it, so a wider step carries over to later data.
	 */
	private int mWidth = 0, xScaleFactor = 1;
	private float tickSpacing = 2.5f;
	private List<Float> tickValues;
	/**
	 * First and last day index that has data; endIndex equal to 6 makes drawFillArea stretch the
	 * fill to the right edge.
	 */
	private int startIndex = 0, endIndex = 0;
	/**
	 * Outer anchors at x = 0 and x = mWidth, rebuilt by each computePoints call and used by
	 * computeCurve as the curve's ends.
	 */
	private Point leftEdgePoint = null, rightEdgePoint = null;
	private static int maxTicks = 10;
	
	public CustomCurveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The same weather spans roughly twice as many degrees in Fahrenheit, so the starting step
		// is doubled.
		if ("F".equalsIgnoreCase(WeatherStaticMethod.getTempUnit(context))) {
			xScaleFactor = 2;
		}
	}
	
	public CustomCurveView(Context context) {
		super(context);
		
		if ("F".equalsIgnoreCase(WeatherStaticMethod.getTempUnit(context))) {
			xScaleFactor = 2;
		}
	}
	
	/**
	 * The end points are reversed: t = 1 returns pos1 and t = 0 returns pos2, so callers walk t
	 * downward to move from the first point to the last.
	 */
	private static float bezierPoint(float t, int pos1, int h1, int h2, int pos2) {
		
		return pos1*t*t*t + 3*h1*t*t*(1-t) + 3*h2*t*(1-t)*(1-t) + pos2*(1-t)*(1-t)*(1-t);
	}
	
	/**
	 * Each day's point gets two control points, each gap is a cubic Bézier sampled in steps of
	 * 0.005 of t, and the kept samples come back left to right while the topmost y is saved in
	 * highMinY or lowMinY.
	 */
	private List<Point> computeCurve(int[] temps, boolean isHighTemp) {
		List<Point> curvePoints = new ArrayList<Point>();

		int finalCount = pointCount + 1;
		
		// Midpoints of every neighbouring pair, including left edge to first day and last day to
		// right edge, so there is one more than there are days.
		Point[] midPoints = new Point[finalCount];
		Point[] orignPoints = computePoints(temps);
		
		int i;
		for (i = 0; i < finalCount; i++) {
			midPoints[i] = new Point();
			if (i == 0) {
				midPoints[i].x = (leftEdgePoint.x + orignPoints[i].x) / 2;
				midPoints[i].y = (leftEdgePoint.y + orignPoints[i].y) / 2;
			} else if (i == finalCount - 1) {
				midPoints[i].x = (orignPoints[i - 1].x + rightEdgePoint.x) / 2;
				midPoints[i].y = (orignPoints[i - 1].y + rightEdgePoint.y) / 2;
			} else {
				midPoints[i].x = (orignPoints[i - 1].x + orignPoints[i].x) / 2;
				midPoints[i].y = (orignPoints[i - 1].y + orignPoints[i].y) / 2;
			}
		}
		
		// The chord between a day's two neighbouring midpoints is moved so its centre lands on the
		// day's point; its ends become the incoming (even index) and outgoing (odd index) control
		// points, so the curve's tangent there is parallel to that chord.
		Point[] additionalPoints = new Point[2 * pointCount];
		int idx1 = 0, idx2 = 0;
		for (i = 0; i < pointCount; i++) {
			Point midPoint = new Point();
			midPoint.x = (midPoints[i].x + midPoints[i + 1].x) / 2;
			midPoint.y = (midPoints[i].y + midPoints[i + 1].y) / 2;
			
			// t3 is constant
			// t1 - t2 = 2 * t3 => t1 = 2 * t3 + t2
			int t2 = orignPoints[i].x - midPoint.x;
			int t3 = orignPoints[i].y - midPoint.y;
			
			// idx = (i-1)*2 and idx+1 to orginPoint, idx+2 to next origin point
			idx1 = i * 2;
			additionalPoints[idx1] = new Point();
			additionalPoints[idx1].x = t2 + midPoints[i].x;
			additionalPoints[idx1].y = t3 + midPoints[i].y;
			
			// The control point is pulled to 60% of its distance from the day's point, e.g. 50 px
			// to the left becomes 30 px, which softens the bend.
			int shiftX = (int) ((additionalPoints[idx1].x - orignPoints[i].x) * 0.6f);
			int shiftY = (int) ((additionalPoints[idx1].y - orignPoints[i].y) * 0.6f);
			additionalPoints[idx1].x = shiftX + orignPoints[i].x;
			additionalPoints[idx1].y = shiftY + orignPoints[i].y;
			
			// next point
			idx2 = (idx1 + 1) % (2*pointCount);
			additionalPoints[idx2] = new Point();
			additionalPoints[idx2].x = t2 + midPoints[i + 1].x;
			additionalPoints[idx2].y = t3 + midPoints[i + 1].y;
			
			shiftX = (int) ((additionalPoints[idx2].x - orignPoints[i].x) * 0.6f);
			shiftY = (int) ((additionalPoints[idx2].y - orignPoints[i].y) * 0.6f);
			additionalPoints[idx2].x = shiftX + orignPoints[i].x;
			additionalPoints[idx2].y = shiftY + orignPoints[i].y;
		}
		
		boolean isMeaningful = true;
		int yCount = 0;
		
		Point[] segments = new Point[4];
		// The first segment runs from the left edge to day 0, each middle one links day i-1 to day
		// i through the outgoing and incoming controls, and the last runs from the final day to
		// the right edge.
		for (i = 0; i < finalCount; i++) {
		
			idx1 = (i - 1) * 2;
			idx2 = (idx1 + 2) % (2 * pointCount);

				if (i == 0) {
					segments[0] = leftEdgePoint;
					segments[1] = additionalPoints[0];
					segments[2] = additionalPoints[0];
					segments[3] = orignPoints[0];
				} else if (i == finalCount - 1) {
					segments[0] = orignPoints[i - 1];
					segments[1] = additionalPoints[2 * pointCount - 1];
					segments[2] = rightEdgePoint;
					segments[3] = rightEdgePoint;
				} else {
					segments[0] = orignPoints[i - 1];
					segments[1] = additionalPoints[idx1 + 1];
					segments[2] = additionalPoints[idx2];
					segments[3] = orignPoints[i];
				}
				
			int x = 0, y = 0;
			float t = 1.0f;
			// This gives about 200 samples per segment, moving from segments[0] toward
			// segments[3].
			while(t >= 0) {
				x = (int) bezierPoint(t, segments[0].x, segments[1].x, segments[2].x, segments[3].x);
				y = (int) bezierPoint(t, segments[0].y, segments[1].y, segments[2].y, segments[3].y);
				
				t -= 0.005;

				// Once any sample reaches the right edge, no later sample in this call is kept,
				// even from later segments.
				if (x >= rightEdgePoint.x)
					isMeaningful = false;
				
				if (isMeaningful && x > leftEdgePoint.x) {

					if (isHighTemp) {
						// yCount makes the first kept sample reset the minimum, so no value from
						// an earlier draw lingers; the smallest y is the curve's highest screen
						// point, which drawFillArea uses.
						if (y < highMinY || yCount == 0) {
							highMinY = y;
							yCount ++;
						} else if (y > highMaxY)
							highMaxY = y;
					}
					if (!isHighTemp) {
						if (y < lowMinY || yCount == 0) {
							lowMinY = y;
							yCount ++;
						} else if (y > lowMaxY)
							lowMaxY = y;
					}
					curvePoints.add(new Point(x, y));
				}
			}
		}
		return curvePoints;
	}

	/**
	 * Draws a dashed line across the full width at each axis value except the first and last,
	 * which are the chart bounds.
	 */
	private void drawGridLines(Canvas canvas) {

		InputStream iStream = this.getResources().openRawResource(R.drawable.asus_line_point);
		BitmapDrawable bd = new BitmapDrawable(iStream);
		bd.setTileModeX(Shader.TileMode.REPEAT);
		bd.getBitmap();

		Paint paint = new Paint(); 
		paint.setAntiAlias(true); 
		paint.setColor(this.getResources().getColor(R.color.white)); 
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(mTextSize);
		Typeface tf = Typeface.create("sans-serif-condensed", Typeface.BOLD);		
		paint.setTypeface(tf);
		
		int n = tickValues.size();
		float maxTickValue = tickValues.get(n - 1);
		float tickValue = 0.0f, y;
		for (int i = 1; i < n - 1; ++i) {
			tickValue = tickValues.get(i);
			int tVal = (int) tickValue;
			String tickLabel = String.valueOf(tVal);
			// This is the same mapping as computePoints, clamped so that no line falls below the
			// view.
			y = (maxTickValue - tickValue) * yScale + yOffset;
			y = (y > bottomY) ? bottomY : y;
			
			// Draw grid lines
			float width = mWidth,
				  lineDashLength = this.getResources().getDimension(R.dimen.curveView_dotted_line),
				  lineDashSpace = this.getResources().getDimension(R.dimen.curveView_dotted_line_margin);
			
			Paint pLine = new Paint(Paint.ANTI_ALIAS_FLAG);
			pLine.setStyle(Paint.Style.STROKE);
			pLine.setColor(this.getResources().getColor(R.color.white_alpha50));
			pLine.setStrokeWidth(lineDashLength);
			pLine.setPathEffect(new DashPathEffect(new float[]{lineDashLength, lineDashSpace, lineDashLength, lineDashSpace}, 1));
			
			Path pPath = new Path();
			pPath.moveTo(0, y);
			pPath.lineTo(width, y);
			canvas.drawPath(pPath, pLine);
		}
	}

	/**
	 * Fills the area between a curve and the view bottom with the real-feel gradient; an empty
	 * list draws nothing.
	 */
	private void drawFillArea(Canvas canvas, List<Point> curvePoints, boolean isHighTemp) {
		
		if (curvePoints.size() > 0) {
			float maxY = isHighTemp ? highMinY : lowMinY,
					leftX = 0.0f,
					rightX = 0.0f;

			// When the curve's top lies above yOffset, every point is shifted down in place by the
			// difference, e.g. a top at -4 moves everything 4 px down.
			if (maxY < yOffset) {
				float off = yOffset - maxY;
				for (Point pt : curvePoints) {
					pt.y += off;
				}
			} 
	
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setStyle(Paint.Style.FILL);
	
			int colorFrom = this.getResources().getColor(R.color.realfeel_start);
			int colorTo	= this.getResources().getColor(R.color.realfeel_end);
	
			int top = isHighTemp ? highMinY : lowMinY,
				  bottom = bottomY;
	
			Shader mShader = new LinearGradient(0, top, 0, bottom, colorFrom, colorTo, Shader.TileMode.CLAMP);
			p.setShader(mShader);
	
			Path path = new Path();
			// When leading days are missing, the fill starts at the first sample instead of the
			// left edge.
			if (startIndex > 0) {
				leftX = curvePoints.get(0).x;
			}
			path.moveTo(leftX, bottom);
			path.lineTo(leftX, curvePoints.get(0).y);
	
			for (int i = 0; i < curvePoints.size(); i++) {
				path.lineTo(curvePoints.get(i).x, curvePoints.get(i).y);
			}
			
			rightX = curvePoints.get(curvePoints.size() - 1).x;
			// The fill is extended flat to the right edge only when the last day has data.
			if (endIndex == 6) {
				rightX = mWidth;
				path.lineTo(rightX, curvePoints.get(curvePoints.size() - 1).y);
			}
	
			path.lineTo(rightX, bottom);
			path.lineTo(curvePoints.get(0).x, bottom);
			canvas.drawPath(path, p);
		}
	}		

	
	/**
	 * Draws a marker at each day's point and centres its temperature horizontally on it, above the
	 * point for highs and below for lows.
	 */
	private void drawPointsAndLabels(Canvas canvas, int[] temps, boolean isHighTemp) {

		InputStream iStream = this.getResources().openRawResource(R.drawable.asus_line_point);
		BitmapDrawable bd = new BitmapDrawable(iStream);
		bd.setTileModeX(Shader.TileMode.REPEAT);
		Bitmap point = bd.getBitmap();

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(this.getResources().getColor(R.color.white));
		p.setAlpha(255);
		p.setStyle(Paint.Style.FILL);
		
		Paint p1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		p1.setColor(this.getResources().getColor(R.color.white));
		p1.setAlpha(255);
		p1.setStyle(Paint.Style.FILL);
		
		p1.setTextSize(this.getResources().getDimension(R.dimen.settings_textsize_realfeel));
		p1.setTypeface(Typeface.SANS_SERIF);

		int halfHeight = (int) this.getResources().getDimension(R.dimen.settings_realfeel_curview_point_height) / 2;
		
		Point[] points = computePoints(temps);
		
		for (int i = 0; i < points.length; i++) {
			Point cp = points[i];
			
			// Without a decoded bitmap, a white square as tall as the point-height dimension is
			// drawn instead.
			if (point != null) {
				canvas.drawBitmap(point, cp.x - point.getWidth() / 2, cp.y - point.getHeight() / 2, null);
			} else {
				canvas.drawRect(new Rect(cp.x - halfHeight, cp.y - halfHeight, cp.x + halfHeight, cp.y + halfHeight), p);
			}
			// draw text
			String label = (startIndex > 0) ? Integer.toString(temps[startIndex + i]) : Integer.toString(temps[i]);
			float offsetX = p1.measureText(label);
			Rect targetRect = new Rect();
			p1.getTextBounds(label, 0, label.length(), targetRect);
			int offsetY = targetRect.height() / 2;

			// For highs the baseline is half a text height above the point; for lows it is 1.5
			// heights below, so the whole label clears the marker.
			if (isHighTemp) {	// high point, label is above point
				canvas.drawText(label, cp.x - offsetX / 2.0f, cp.y - offsetY, p1);
			}
			if (!isHighTemp) {	// low point label is below point
				canvas.drawText(label, cp.x - offsetX / 2.0f, cp.y + 3.0f * offsetY, p1);
			}
		}
	}

	/**
	 * Computes the screen coordinates of the given temperatures and updates
	 * the left and right edge points.
	 */
	private Point[] computePoints(int[] temps) {
		
		float maxTickValue = tickValues.get(tickValues.size() - 1);
		Point[] cps = new Point[pointCount];
		int i;
		for (i = 0; i < pointCount; i++) {
			// x is the day's column centre on the full seven-column grid, e.g. columnWidth 100
			// puts day 2 at 50 * 5 = 250. y places the top axis value at yOffset and grows
			// downward as temperature falls.
			cps[i] = new Point((int) (columnWidth / 2.0f) * ((startIndex + i) * 2 + 1),
					           (int) (yScale * (maxTickValue - temps[startIndex + i]) + yOffset));
		}

		// The left/right edge point are the extention of the first/last point,
		// keeping the straight line segment from left/right side.
		leftEdgePoint = new Point(0, cps[0].y - (int) yScale);
		// Both edge points sit yScale pixels, one temperature unit, above the end points they
		// extend.
		rightEdgePoint = new Point(mWidth, cps[pointCount - 1].y - (int) yScale);
		
		return cps;
	}
	
	/**
	 * Returns a floor more than one and at most two steps below inputValue. With step 2.5, 12
	 * truncates to 4 steps, minus 1 gives 3, and the remainder 2 leaves it at 7.5; 10 divides
	 * exactly, is decremented again and gives 5.
	 */
	private float floorToStep(int inputValue) {
		
		float start = 0.0f;
		float tickStep = (tickSpacing * xScaleFactor);
		int startVal = (int) (inputValue / tickStep) - 1;
		
		float extra = inputValue % tickStep;

		// Truncation moves negative quotients toward zero, so a negative value needs the extra
		// step, e.g. -3 gives -3 steps, -7.5.
		if ((inputValue < 0 && extra != 0.0) || extra == 0.0)
			startVal--;
		
		start = startVal * tickStep;
		
		return start;
	}
	
	/**
	 * Widens the step until the values from floor to ceiling fit maxTicks, or until ten rounds
	 * pass. In Celsius with min 12 and max 30: start 7.5, end 32.5, count 11, so the factor
	 * becomes 2; the next round gets start 5, end 35, count 7 and stops. Returns 0 when the
	 * ceiling is not above the floor.
	 */
	private int computeTickCount(int maxValue, int minValue) {
		
		int count = 0;
		int times = 1;
		float extra = 0.0f;
		
		do {
			float start = floorToStep(minValue);
			float tickStep = (tickSpacing * xScaleFactor);
			
			// The ceiling is at least one step above maxValue: 30 gives 13 steps (32.5), and 31
			// gives 14 steps (35).
			int endCount = (int) (maxValue / tickStep) + 1;
			
			extra = maxValue % tickStep;
			if (extra != 0.0f) {
				endCount++;
			}
			
			float end = endCount * tickStep;
			
			if (end > start) {
				count = (int) ((end - start) / (tickSpacing * xScaleFactor)) + 1;
				// One is added per full maxTicks in the count, one less on an exact multiple, so
				// 11 to 20 values add 1.
				int mul = count / maxTicks;
				if (count % maxTicks == 0)
					mul--;
				if (mul > 0)
					xScaleFactor += mul;
			}
			times++;
		} while(count > maxTicks && times < 10);
			
		return count;
	}
	
	/**
	 * Stores the highs (xs) and lows (ys), finds the plotted span of days and rebuilds tickValues
	 * from the floor upward.
	 */
	public final void setData(final int[] xs, final int[] ys) {
		highTemps = xs;
		lowTemps = ys;
		
		if (tickValues == null) {
			tickValues = new ArrayList<Float>();
		} else {
			tickValues.clear();
		}
		
		int maxVal = -1000;
		int minVal = 1000;	
		startIndex = 0;
		endIndex = 0;
		
		// when high and low temperature are both 999, there is no data for the day
		for (int i = 0; i < 7; i++) {
			// startIndex advances only while missing days run unbroken from day 0. Later missing
			// days stay out of the min and max but still fall inside the span if data follows
			// them.
			if (highTemps[i] == lowTemps[i] && highTemps[i] == 999) {
				startIndex = (startIndex == i) ? i + 1 : startIndex;
			} else {
				if (highTemps[i] > maxVal)
					maxVal = highTemps[i];
				if (lowTemps[i] < minVal)
					minVal = lowTemps[i];
				endIndex = i;
			}
		}

		// If every day is missing, startIndex reaches 7 and is reset, leaving one day at index 0.
		if (startIndex > endIndex)
			startIndex = 0;

		pointCount = endIndex - startIndex + 1;
		
		int count = computeTickCount(maxVal, minVal);	
		float start = floorToStep(minVal);
		
		// With no data, maxVal -1000 and minVal 1000 give no range, so the axis falls back to ten
		// values starting at 0.
		if (count == 0) {
			count = maxTicks;
			start = 0;
		}
	
		float tickStep = (tickSpacing * xScaleFactor);
		int i = 0;
		
		for (i = 0; i < count; i++) {
			tickValues.add(i * tickStep + start);
		}
	}


	/**
	 * Low fills and markers are painted after high ones, so they overlay them.
	 */
	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		try {
			float maxTickValue = tickValues.get(tickValues.size() - 1);
			float minTickValue = tickValues.get(0);
			
			// The axis spans the height minus a yOffset margin top and bottom, e.g. height 400
			// with axis 5 to 35 gives about 13.3 px per unit.
			yScale = (bottomY - 2 * yOffset) / (maxTickValue - minTickValue);
	 		List<Point> mHtempPoints = new ArrayList<Point>();
	 		mHtempPoints = computeCurve(highTemps, true); 		
	
	 		List<Point> mLtempPoints = new ArrayList<Point>();
	 		mLtempPoints = computeCurve(lowTemps, false); 
	 				
			// draw grid lines
			drawGridLines(canvas);
					
			// Draw the temperature curve
			if (mHtempPoints.size() > 0) {
				drawFillArea(canvas, mHtempPoints, true);
			}
			
			drawPointsAndLabels(canvas, highTemps, true);
	
			// Draw the real feel curve
			if (mLtempPoints.size() > 0) {
				drawFillArea(canvas, mLtempPoints, false);
			}

			drawPointsAndLabels(canvas, lowTemps, false);
		} catch (Exception e) {
			Log.e("WeatherCustomCurveView", "onDraw Error! Error Type:" + e.getMessage());
		}
		
	}
	
	/**
	 * The width is split into seven equal columns, and the height becomes bottomY, the chart's
	 * floor.
	 */
	@Override										   
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		super.onLayout(changed, l, t, r, b);
		mWidth = getMeasuredWidth();
		if (mWidth > 0)
			columnWidth = (float)mWidth / 7.0f;
		
		bottomY = getMeasuredHeight();
	}
	
}
