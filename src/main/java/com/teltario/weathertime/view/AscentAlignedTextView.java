/*
 * TextView that, after each normal layout, runs layout again with a new top so that its text
 * ascent line matches that of the TextView given to setAscentTarget. Nothing moves until a target
 * is set and both views have a nonzero height.
 */
package com.teltario.weathertime.view;

import android.content.Context;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

public final class AscentAlignedTextView extends AppCompatTextView {
    public TextView ascentTarget;

    public AscentAlignedTextView(Context context, AttributeSet attrs) {
        super(context,attrs, 0);
        Objects.requireNonNull(context, "context");
    }

    @Override
    public final void layout(int left, int top, int right, int bottom) {
        super.layout(left, top, right, bottom);
        TextView ascentTarget = this.ascentTarget;
        if (ascentTarget != null && ascentTarget.getHeight() != 0) {
            if (getHeight() != 0) {
                // Shift this view vertically so its ascent line lines up with the target's
                float height = (float) ascentTarget.getMeasuredHeight();
                PrecomputedText.Params textMetricsParams = ascentTarget.getTextMetricsParams();
                TextPaint targetPaint = textMetricsParams.getTextPaint();
                // Measured height plus the negative ascent. For example, a target height of 100
                // and an ascent of -80 give 20, and an own height of 60 and an ascent of -50 give
                // 10, so top becomes round(20 - 10) = 10.
                float ascent = height + targetPaint.ascent();
                float height2 = (float) getMeasuredHeight();
                float ownAscent = (getTextMetricsParams().getTextPaint().ascent() + height2);
                // bottom is kept, so changing top also changes this view's height.
                super.layout(left, Math.round(ascent - ownAscent), right, bottom);
            }
        }
    }

    public final void setAscentTarget(TextView textView) {
        Objects.requireNonNull(textView, "target");
        this.ascentTarget = textView;
    }
}
