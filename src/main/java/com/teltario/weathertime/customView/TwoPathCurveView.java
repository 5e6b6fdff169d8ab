/*
 * Draws seven daily temperature ranges as rounded vertical bars over horizontal dotted grid lines,
 * one line per axis value. setTemperatures scans the seven max/min pairs, skips days marked 999,
 * and picks a step (a multiple of 2.5 degrees) and a start value so that at most maxLabelCount
 * grid values cover the range, storing them in axisValues. onLayout records width and height;
 * onDraw derives pixels per degree from the first and last axis values, draws the grid, then calls
 * drawBars. setTemperatures must run before the first draw.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;

import java.io.InputStream;

public class TwoPathCurveView extends View {
    /**
     * Base grid step in degrees; stepMultiplier scales it, so 1 gives 2.5 and Fahrenheit's 2 gives
     * 5.
     */
    private static float unitScale = 2.5f;

    private int[] maxTemps;
    private int[] minTemps;

    private float[] axisValues;

    private float yScale;
    /**
     * Field initializers run after the View constructor, so getResources works here; yOffset is
     * the margin kept above the top grid line and below the bottom one.
     */
    private float yOffset = getResources().getDimension(R.dimen.curveView_Y_Offset);

    private int stepMultiplier = 1;

    private float mTextSize = getResources().getDimension(R.dimen.curveView_temperature_textsize);

    private float columnWidth;
    private int mWidth = 0;

    private float viewHeight;
    private float spacing = 0;
    /**
     * Upper bound on grid lines; init raises it to 8 when isPhoneScreen is false.
     */
    private int maxLabelCount = 6;
    /**
     * Days before startIndex or after endIndex are drawn as grey placeholder bars.
     */
    private int startIndex = 0;
    private int endIndex = 0;

    private Paint mPaint;

    public TwoPathCurveView(Context context) {
        super(context);
        init(context);
    }

    public TwoPathCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Bar width is 2·delta, a quarter of the column, from the integer column width: 102.9 px gives
     * 102/8 = 12. Grey bars get half-disc caps inside start..end; coloured bars get a disc at the
     * bottom, only when the bar spans at least 2·delta, and a disc in the circle colour at the
     * top, each centred delta inside its end.
     */
    private void drawBar(Canvas canvas, int centerX, int start, int end, boolean grey) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (grey) {
            p.setColor(getResources().getColor(R.color.white_alpha60));
        } else {
            p.setColor(getResources().getColor(R.color.blue_range));
        }
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);

        int delta = (int) columnWidth / 8;
        int newStart = start + delta;
        int newEnd = end - delta;

        int left = centerX - delta;

        int right = left + 2 * delta;
        if (grey) {
            canvas.drawArc(new RectF(left, start, right, start + 2 * delta), 180, 180, false, p);
            canvas.drawRect(new RectF(left, newStart, right, newEnd), p);
            canvas.drawArc(new RectF(left, end - 2 * delta, right, end), 0, 180, false, p);

        } else {
            if (newEnd >= newStart) {
                canvas.drawCircle(centerX, newEnd, delta, p);
            }
            canvas.drawRect(new RectF(left, newStart, right, newEnd), p);
            p.setColor(getResources().getColor(R.color.blue_range_circle));
            canvas.drawCircle(centerX, newStart, delta, p);

        }
    }

    /**
     * Floors t to a multiple of the step toward negative infinity: with step 2.5, 7 gives 5.0, and
     * -3 gives -5.0 because int division truncates -1.2 to -1 and the nonzero remainder moves it
     * down one.
     */
    private float roundToStep(int t) {
        float step = stepMultiplier * unitScale;
        int n = (int) (t / step);
        if (t < 0 && t % step != 0) {
            n = n - 1;
        }
        return n * step;
    }

    private void drawBars(Canvas canvas) {
        for (int drawCount = 0; drawCount < 7; drawCount++) {
            // Column centre: columnWidth 100 gives 50, 150, up to 650.
            int xNoOffset = (int) ((drawCount * 2 + 1) * columnWidth / 2);
            float max = axisValues[axisValues.length - 1];
            float min = axisValues[0];
            // Higher temperatures map to smaller y, with the top axis value at yOffset.
            float startY = (max - maxTemps[drawCount]) * yScale + yOffset;
            float endY = (max - minTemps[drawCount]) * yScale + yOffset;
            // Days outside startIndex..endIndex, or bars whose top or bottom would land above the
            // view, get a grey bar from one degree below the top axis value to one degree above
            // the bottom one.
            if (drawCount < startIndex || drawCount > endIndex || startY < 0 || endY < 0) {
                startY = yScale + yOffset;
                endY = (max - min - 1) * yScale + yOffset;
                drawBar(canvas, xNoOffset, (int) startY, (int) endY, true);
            } else {
                drawBar(canvas, xNoOffset, (int) startY, (int) endY, false);
            }
        }
    }

    private void init(Context context) {
        // Fahrenheit doubles the step to 5 degrees.
        String tu = WeatherStaticMethod.getTempUnit(context);
        if ("F".equalsIgnoreCase(tu)) {
            stepMultiplier = 2;
        }
        boolean phoneScreen = WeatherStaticMethod.isPhoneScreen(context);
        if (!phoneScreen) {
            maxLabelCount = 8;
        }

        setFocusable(true);
        setFocusableInTouchMode(true);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
    }

    /**
     * Both arrays need at least seven entries. A day with max and min both 999 is skipped;
     * startIndex ends one past the last such day and endIndex at the last valid day, and if that
     * puts startIndex past endIndex (say day 6 missing), startIndex falls back to 0.
     */
    public final void setTemperatures(int[] maxTemps, int[] minTemps) {
        this.maxTemps = maxTemps;
        this.minTemps = minTemps;
        // Reset here because the loop below may have raised the multiplier on an earlier call.
        stepMultiplier = "F".equalsIgnoreCase(WeatherStaticMethod.getTempUnit(getContext())) ? 2 : 1;
        startIndex = 0;
        endIndex = 0;
        int maxValue = -1000;
        int minValue = 1000;
        for (int i = 0; i < 7; i++) {
            if ((maxTemps[i] == minTemps[i]) && maxTemps[i] == 999) {
                startIndex = i + 1;
                continue;
            }
            if (maxTemps[i] > maxValue)
                maxValue = maxTemps[i];
            if (minTemps[i] < minValue)
                minValue = minTemps[i];
            endIndex = i;
        }

        if (startIndex > endIndex) {
            startIndex = 0;
        }

        // Rounds min down and max up to the step and counts grid values; above maxLabelCount it
        // raises the multiplier and retries, at most nine passes. Celsius 3..31 with 6 labels:
        // 2.5..32.5 gives 13, so the multiplier becomes 3; then 0..37.5 at 7.5 gives 6 and the
        // loop stops.
        int labelCount = 0;
        int count = 1;
        do {
            float rndMin = roundToStep(minValue);
            float step = stepMultiplier * unitScale;
            int relMax = (int) (maxValue / step);
            if (maxValue % step != 0)
                relMax++;
            float rndMax = relMax * step;
            if (rndMax > rndMin) {
                labelCount = (int) ((rndMax - rndMin) / (stepMultiplier * unitScale)) + 1;
                int labelDiff = labelCount / maxLabelCount;
                if (labelCount % maxLabelCount == 0)
                    labelDiff--;
                if (labelDiff > 0) {
                    stepMultiplier = stepMultiplier + labelDiff;
                }
            }
            count++;
        } while (labelCount > maxLabelCount && count < 10);

        float start = roundToStep(minValue);

        // labelCount stays 0 when the rounded max is not above the rounded min, as when every day
        // is 999 (max -1000, min 1000) or both round to the same value; the axis then starts at 0
        // with maxLabelCount values.
        if (labelCount == 0) {
            start = 0;
            labelCount = maxLabelCount;
        }
        float step = stepMultiplier * unitScale;
        float[] axis = new float[labelCount];

        for (int i = 0; i < labelCount; ++i) {
            axis[i] = i * step + start;
        }

        this.axisValues = axis;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Throws while axisValues is still null; the catch below logs it and the rest of the
            // frame is skipped.
            float max = axisValues[axisValues.length - 1];
            float min = axisValues[0];
            // Pixels per degree that put the first and last axis values yOffset inside the bottom
            // and top edges.
            yScale = (viewHeight - 2 * yOffset) / (max - min);
            InputStream stream = getResources().openRawResource(R.drawable.asus_line_point);
            BitmapDrawable d = new BitmapDrawable(stream);
            d.setTileModeX(Shader.TileMode.REPEAT);
            d.getBitmap();
            stream.close();

            Paint linePaint = new Paint();
            linePaint.setAntiAlias(true);
            int lineColor = getResources().getColor(R.color.white);
            linePaint.setColor(lineColor);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setTextSize(mTextSize);

            linePaint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));

            int labels = axisValues.length;
            max = axisValues[labels - 1];
            for (int i = 0; i < labels; ++i) {
                float labelPos = (max - axisValues[i]) * yScale + yOffset;
                // Clamped so no grid line falls below the view.
                if (labelPos > viewHeight)
                    labelPos = viewHeight;

                float width = mWidth;

                // draw dotted line
                float dot = getResources().getDimension(R.dimen.curveView_dotted_line);
                float lineDot = getResources().getDimension(R.dimen.curveView_dotted_line_margin);
                Paint linePaints = new Paint(Paint.ANTI_ALIAS_FLAG);
                linePaints.setStyle(Paint.Style.STROKE);
                int dottedLineColor = getResources().getColor(R.color.white_alpha50);
                linePaints.setColor(dottedLineColor);
                linePaints.setStrokeWidth(dot);
                linePaints.setPathEffect(new DashPathEffect(new float[] { dot, lineDot, dot, lineDot }, 1));
                Path path = new Path();
                path.moveTo(0, labelPos);
                path.lineTo(width, labelPos);
                canvas.drawPath(path, linePaints);
            }
            // Bars are drawn last so they sit above the grid.
            drawBars(canvas);
        } catch (Exception ex) {
            Log.e("WeatherTwoPathCurveView", "two path ondraw error");
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getMeasuredWidth();
        // Seven equal columns; columnWidth keeps its previous value while the width is zero.
        if (mWidth > 0)
            columnWidth = mWidth / 7f;

        viewHeight = getMeasuredHeight();
        // Overwritten in onDraw from the axis range before any use.
        yScale = viewHeight;
    }

}
