package com.teltario.weathertime.customView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.teltario.weathertime.R;
import com.teltario.weathertime.util.ValueFormatter;

/**
 * Draws a filled translucent circle with a pressure value, unit and trend icon. Centre and radius
 * come from onMeasure.
 */
public class PressureCircleView extends View {

    private static final String TAG = PressureCircleView.class.getSimpleName();

    private Paint paint = new Paint();

    float centerX = 200;
    float centerY = 200;
    float radius = 20;
    float strokeWidth = 10;
    private float textSize = 50f;
    private float margin = 0;

    private int pressure = 0;
    private String trend = null;

    /**
     * Set only in onDraw. render and drawRing must run from there.
     */
    private Canvas canvas;

    public PressureCircleView(Context context) {
        super(context);
    }

    public PressureCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor loads resource dimensions. The others keep 10, 50 and 0.
        loadDimensions();
    }

    public PressureCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void loadDimensions() {
        strokeWidth = getResources().getDimension(R.dimen.circle_stroke);
        // Half of circle_percent_size, unlike the visibility view.
        textSize = getResources().getDimension(R.dimen.circle_percent_size) / 2;
        margin = getResources().getDimension(R.dimen.circle_margin);
    }

    private void drawPressure() {
        Paint percentText = new Paint();
        percentText.setAntiAlias(true);
        percentText.setColor(Color.WHITE);
        percentText.setStyle(Paint.Style.FILL);
        percentText.setTextSize(textSize);
        percentText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        String valueText;
        String unitText;
        Context context = getContext();
        valueText = ValueFormatter.format(pressure);
        // Fallback used only when there is no context.
        unitText = " \u33d4";
        if (context != null) {
            Resources resources = context.getResources();
            unitText = resources.getString(R.string.pressure_unit);
        }

        Rect bounds = new Rect();
        percentText.getTextBounds(valueText, 0, valueText.length(), bounds);
        float w1 = percentText.measureText(valueText);
        float h1 = bounds.height() / 2;
        float w2 = percentText.measureText(unitText);

        // Baseline sits a quarter of centerY below centre, plus half the text height. E.g. centerY
        // 200, text 40 tall gives 270.
        float textY = h1 + (centerY + (centerY / 4));
        // Value and unit are centred as one run of width w1 + w2.
        float textStartX = centerX  - (w1/2) -(w2/2);
        canvas.drawText(valueText, textStartX, textY, percentText);
        canvas.drawText(unitText, textStartX + w1, textY, percentText);

        int pressureResource = R.drawable.asus_ic_pressure_steady;
        // "F" shows the low icon and "R" the high one. Anything else, null included, shows steady.
        if ("F".equals(trend)) {
            pressureResource = R.drawable.asus_ic_pressure_low;
        } else if ("R".equals(trend)) {
            pressureResource = R.drawable.asus_ic_pressure_high;
        }
        Bitmap asusIc = BitmapFactory.decodeResource(getResources(), pressureResource);
        int iconStartX = (int) (centerX - (asusIc.getWidth() / 2.0F));
        // Two thirds of the icon sits above the centre line.
        int iconStartY = (int) (centerY - ((asusIc.getHeight() * 2) / 3.0F));
        canvas.drawBitmap(asusIc, iconStartX, iconStartY, null);
    }

    public void initPaint(){
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setTextSize(textSize);
    }

    public void drawRing(float centerX, float centerY, float radius, float strokeWidth) {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white_alpha30));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(margin);
        // Outer ring of width margin, its centre line 1.5 margins out. E.g. radius 50, margin 4
        // draws 54..58, leaving a 4 px gap.
        canvas.drawCircle(centerX, centerY, radius + margin * 3 / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(this.strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    /**
     * Does not redraw; the caller must invalidate.
     */
    public void setPressure(int pressure, String trend) {
       this.pressure = pressure;
       this.trend = trend;
    }

    public void render() {
        initPaint();
        // Adds half the stroke so the fill reaches the stroke's outer edge.
        drawRing(this.centerX, this.centerY, this.radius + this.strokeWidth / 2, this.strokeWidth);
        drawPressure();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            this.canvas = canvas;
            render();
        } catch (Exception e) {
            Log.e(TAG, "onDraw Error:"+e.getMessage());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Radius comes from circle_height, not the measured size, cut to 60%. E.g. 200 with stroke
        // 10 gives 95, then 57.
        radius = getResources().getDimension(R.dimen.circle_height) / 2 - (strokeWidth / 2);
        radius = (float) (radius * 0.6);
        centerX = MeasureSpec.getSize(widthMeasureSpec) / 2;
        centerY = MeasureSpec.getSize(heightMeasureSpec) / 2;
    }
}
