package com.teltario.weathertime.customView;

import android.content.Context;
import android.content.res.Resources;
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
 * Draws a filled translucent circle with the visibility value and a smaller unit. Centre and
 * radius come from onMeasure.
 */
public class VisibilityCircleView extends View {

    private static final String TAG = VisibilityCircleView.class.getSimpleName();

    private Paint paint = new Paint();

    float centerX = 200;
    float centerY = 200;
    float radius = 20;
    float strokeWidth = 10;
    private float textSize = 50f;
    private float margin = 0;

    private float visibilityValue = 0;
    private float unitSize = 30f;
    /**
     * Set only in onDraw. render and drawRing must run from there.
     */
    private Canvas canvas;

    public VisibilityCircleView(Context context) {
        super(context);
    }

    public VisibilityCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor loads resource dimensions. The others keep the field defaults.
        loadDimensions();
    }

    public VisibilityCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void loadDimensions() {
        strokeWidth = getResources().getDimension(R.dimen.circle_stroke);
        // Full circle_percent_size; the unit uses circle_unit_size.
        textSize = getResources().getDimension(R.dimen.circle_percent_size);
        margin = getResources().getDimension(R.dimen.circle_margin);
        unitSize = getResources().getDimension(R.dimen.circle_unit_size);
    }

    private void drawVisibility() {
        Paint bigText = new Paint();
        bigText.setAntiAlias(true);
        bigText.setColor(Color.WHITE);
        bigText.setStyle(Paint.Style.FILL);
        bigText.setTextSize(textSize);
        bigText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        Paint smallText = new Paint();
        smallText.setAntiAlias(true);
        smallText.setColor(Color.WHITE);
        smallText.setStyle(Paint.Style.FILL);
        smallText.setTextSize(unitSize);
        smallText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        String valueText;
        String unitText;
        Context context = getContext();
        valueText = ValueFormatter.format(visibilityValue);
        // Fallback used only when there is no context.
        unitText = " km";
        if (context != null) {
            Resources resources = context.getResources();
            unitText = resources.getString(R.string.visibility_unit);
        }

        Rect bounds = new Rect();
        bigText.getTextBounds(valueText, 0, valueText.length(), bounds);
        float w1 = bigText.measureText(valueText);
        float h1 = bounds.height() / 2;
        // The unit is measured with its own smaller paint, so the run stays centred.
        float w2 = smallText.measureText(unitText);

        // Baseline sits half the value's height below centre, centring the digits vertically.
        float textY = h1 + centerY ;
        float textStartX = centerX  - (w1/2) -(w2/2);
        canvas.drawText(valueText, textStartX, textY, bigText);
        canvas.drawText(unitText, textStartX + w1, textY, smallText);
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
        // Outer ring of width margin, its centre line 1.5 margins outside the fill.
        canvas.drawCircle(centerX, centerY, radius + margin * 3 / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(this.strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void render() {
        initPaint();
        // Adds half the stroke so the fill reaches the stroke's outer edge.
        drawRing(this.centerX, this.centerY, this.radius + this.strokeWidth / 2, this.strokeWidth);
        drawVisibility();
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
        // Radius comes from circle_height, not the measured size, cut to 60%.
        radius = getResources().getDimension(R.dimen.circle_height) / 2 - (strokeWidth / 2);
        radius = (float) (radius * 0.6);
        centerX = MeasureSpec.getSize(widthMeasureSpec) / 2;
        centerY = MeasureSpec.getSize(heightMeasureSpec) / 2;
    }

    /**
     * Does not redraw; the caller must invalidate.
     */
    public void setVisibilityValue(float visibilityValue) {
        this.visibilityValue = visibilityValue;
    }
}
