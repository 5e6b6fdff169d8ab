package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Scales the drawable to the view width anchored at the top, cropping the bottom. MATRIX scale
 * type is needed for setImageMatrix to apply.
 */
public class TopCropImageView extends AppCompatImageView {
    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);   //required
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);   //required
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);   //required
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean frameChanged = super.setFrame(l, t, r, b);

        Matrix matrix = getMatrix();
        float scaleFactorWidth;

        int containerWidth = getWidth();
        int containerHeight = getHeight();
        int imageWidth = 0;
        int imageHeight = 0;

        if (getDrawable() != null) {
            imageWidth = getDrawable().getIntrinsicWidth();
            imageHeight = getDrawable().getIntrinsicHeight();
        }

        // E.g. a 1080x1920 view: a 720x1280 image scales by 1.5 to exactly 1920 and fills. A
        // 720x1600 image would reach 2400, so only its top 1280 rows are shown.
        scaleFactorWidth = (float)containerWidth / (float)imageWidth;
        // A shorter image is stretched to the full height.
        if (scaleFactorWidth * (float)imageHeight <= containerHeight) {
            matrix.setRectToRect(new RectF(0, 0, imageWidth, imageHeight),
                    new RectF(0, 0, containerWidth, containerHeight),
                    Matrix.ScaleToFit.FILL);
        } else {
            // keep only the top part of the image that fits the width
            matrix.setRectToRect(new RectF(0, 0, imageWidth, containerHeight / scaleFactorWidth),
                    new RectF(0, 0, containerWidth, containerHeight),
                    Matrix.ScaleToFit.FILL);
        }
        setImageMatrix(matrix);

        return frameChanged;
    }
}
