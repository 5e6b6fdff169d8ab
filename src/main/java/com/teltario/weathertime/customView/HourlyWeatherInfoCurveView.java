/*
 * Draws one column of a temperature chart. It draws a gradient-filled area and a line through the
 * current point and its neighbours, meeting each neighbour halfway at the view's edges, plus a dot
 * and the temperature label. onSizeChanged must run first to derive the vertical bands from the
 * height: a 10% top margin, a 20% label band and a 60% curve band. The fields temperatures,
 * pointIndex, pointCount, maxTemperature and minTemperature are set from outside. Each onDraw
 * recomputes the points with computePoints, then draws the label, the gradient area and the
 * stroke; any exception is logged rather than thrown.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.DisplayMetrics;
import android.view.View;

import com.teltario.weathertime.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import java.text.NumberFormat;

public class HourlyWeatherInfoCurveView extends View {
    public final Context context;
    /**
     * Indexed by pointIndex, so it must hold at least pointIndex + 1 values, and pointIndex + 2
     * when a right neighbour exists.
     */
    public int[] temperatures;
    /**
     * This is the y of the curve band's bottom edge. The gradient runs down to it, and the filled
     * area is closed along it.
     */
    public int gradientBottom = 0;
    public Point currentPoint;
    public Point leftPoint;
    public Point rightPoint;

    /**
     * The 3dp solid dot drawn at the current point.
     */
    public final Paint pointFillPaint;
    /**
     * The 5dp translucent halo drawn over the dot.
     */
    public final Paint pointHaloPaint;
    public final Paint textPaint;

    public int viewWidth = 0;
    public int viewHeight = 0;
    public double topMargin;
    public double curveHeight;
    public double textMaxHeight;
    public int maxTemperature;
    public int minTemperature;
    public float density;
    public int pointCount;
    public int pointIndex;
    /**
     * RTL(right to left) layout.
     */
    public boolean isRTL = false;

    public HourlyWeatherInfoCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        pointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointFillPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        pointFillPaint.setAlpha(255);
        pointFillPaint.setStyle(Paint.Style.FILL);

        pointHaloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointHaloPaint.setColor(ContextCompat.getColor(getContext(), R.color.white_alpha25));
        pointHaloPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        textPaint.setAlpha(255);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.SANS_SERIF);
    }

    private Paint getGradientAreaPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2.0F * this.density);

        // The gradient runs vertically from y=0 to gradientBottom; CLAMP repeats the end colour
        // below that line.
        LinearGradient gradient = new LinearGradient(0, 0, 0, this.gradientBottom,
                ContextCompat.getColor(getContext(), R.color.gradient_start),
                ContextCompat.getColor(getContext(), R.color.gradient_end),
                Shader.TileMode.CLAMP);

        paint.setShader(gradient);
        return paint;
    }

    private Paint getStrokeLinePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white_alpha30));
        return paint;
    }

    public final ArrayList getPathPoints() {
        ArrayList<Point> points = new ArrayList<>();
        // Left
        if (leftPoint != null) {
            points.add(new Point(leftPoint.x, gradientBottom));
            points.add(leftPoint);
        } else {
            points.add(new Point(currentPoint.x, gradientBottom));
        }

        // Center
        if (currentPoint != null) {
            points.add(currentPoint);
        }

        // Right
        if (rightPoint != null) {
            points.add(rightPoint);
            points.add(new Point(rightPoint.x, gradientBottom));
        } else {
            points.add(new Point(currentPoint.x, gradientBottom));
        }
        return points;
    }

    public final void computePoints(int[] newTemperatures) {
        // Example with height 200: topMargin 20, textMaxHeight 40, range 60 and offset 120; with
        // max 30 and min 20, ratio is 6. So 30 maps to y=120, 20 maps to y=180 (the same as
        // gradientBottom) and 25 maps to y=150.
        int span = Math.abs(minTemperature - maxTemperature);
        double range = viewHeight * 0.3;
        float scale = (float) range;
        float offset = (float) (topMargin + textMaxHeight + range);
        // When every temperature is equal, ratio is 0 and every point sits at y=offset instead of
        // dividing by zero.
        float ratio = span != 0 ? scale / span : 0;

        int currentY = (int) (offset - (newTemperatures[pointIndex] - maxTemperature) * ratio);
        currentPoint = new Point(viewWidth / 2, currentY);

        // Compute left point if any.
        if (pointIndex >= 1) {
            int temp = newTemperatures[pointIndex - 1];
            int y = (int) (offset - (temp - maxTemperature) * ratio);
            // The neighbour point sits at the view edge, halfway in height between the two
            // readings, so adjacent columns meet at the same y. In RTL layouts the earlier reading
            // goes on the right edge.
            leftPoint = new Point(isRTL ? viewWidth : 0, (y + currentY) / 2);
        }

        // Compute right point if any.
        if (pointIndex < pointCount - 1) {
            int temp = newTemperatures[pointIndex + 1];
            int y = (int) (offset - (temp - maxTemperature) * ratio);
            rightPoint = new Point(isRTL ? 0 : viewWidth, (y + currentY) / 2);
        }

        // This equals the bottom of the curve band, 0.9 × height, which is where the lowest
        // temperature is placed.
        gradientBottom = (int) (topMargin + textMaxHeight + curveHeight);
    }

    public final void drawGradientArea(Canvas canvas, ArrayList list) {
        if (list.size() > 0) {
            Paint gradientAreaPaint = getGradientAreaPaint();
            Path path = new Path();
            // The path starts at the first point and then also lines to it again; the extra
            // segment has zero length. A FILL paint closes the shape when it is drawn.
            path.moveTo((float) ((Point) list.get(0)).x, (float) ((Point) list.get(0)).y);
            for (Point point : (ArrayList<Point>) list) {
                path.lineTo((float) point.x, (float) point.y);
            }
            canvas.drawPath(path, gradientAreaPaint);
        }
    }

    public final void drawStrokeLine(Canvas canvas, ArrayList list) {
        Paint strokeLinePaint = getStrokeLinePaint();
        Path path = new Path();
        // The list must be non-empty; onDraw checks its size before calling.
        path.moveTo((float) ((Point) list.get(0)).x, (float) ((Point) list.get(0)).y);
        for (Point point : (ArrayList<Point>) list) {
            path.lineTo((float) point.x, (float) point.y);
        }
        canvas.drawPath(path, strokeLinePaint);
    }

    public final void drawCurrentTemperature(Canvas canvas) {
        if (currentPoint != null) {
            canvas.drawCircle((float) currentPoint.x, (float) currentPoint.y, this.density * 3.0F, pointFillPaint);
            canvas.drawCircle((float) currentPoint.x, (float) currentPoint.y, this.density * 5.0F, pointHaloPaint);

            // draw temperature
            String temp = NumberFormat.getInstance().format(temperatures[pointIndex]);
            float textSize = getResources().getDimension(R.dimen.hourly_chart_temperature_text_size_in_pixel);
            Rect textBounds = new Rect();

            // The text size shrinks one pixel at a time, always at least once, until the label's
            // height fits within textMaxHeight.
            do {
                --textSize;
                textPaint.setTextSize(textSize);
                textPaint.getTextBounds(temp, 0, temp.length(), textBounds);
            } while (textBounds.height() > textMaxHeight);

            float textHeight = textBounds.height() / 2;
            // The label is centred horizontally on the point. Its baseline sits about one text
            // height above the dot, since the integer half-height is doubled.
            canvas.drawText(temp + "°", (float) (currentPoint.x - textBounds.width() / 2),currentPoint.y - 2.0F * textHeight, textPaint);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (context != null && temperatures != null) {
            // RTL is read from resources on every draw, so the neighbour points follow the current
            // layout direction.
            isRTL = context.getResources().getBoolean(R.bool.is_rtl);

            try {
                computePoints(temperatures);
                drawCurrentTemperature(canvas);

                ArrayList pathPoints = this.getPathPoints();
                if (pathPoints.size() > 0) {
                    drawGradientArea(canvas, pathPoints);
                }

                ArrayList strokePoints = new ArrayList();

                if (leftPoint != null) {
                    strokePoints.add(leftPoint);
                }

                if (currentPoint != null) {
                    strokePoints.add(currentPoint);
                }

                if (rightPoint != null) {
                    strokePoints.add(rightPoint);
                }

                if (strokePoints.size() > 0) {
                    drawStrokeLine(canvas, strokePoints);
                }
            } catch (Exception e) {
                Log.e("WeatherTimeErrorCode", "11008");
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = w;
        this.viewHeight = h;

        double padding = 0.1 * this.viewHeight;
        this.topMargin = padding;
        this.curveHeight = 0.6 * this.viewHeight;
        this.textMaxHeight = 0.2 * this.viewHeight;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        this.density = metrics.density;
    }
}
