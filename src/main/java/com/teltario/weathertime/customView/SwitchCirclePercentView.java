package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.teltario.weathertime.R;

/**
 * Adds a switch icon over the parent's circle.
 */
public class SwitchCirclePercentView extends CirclePercentView {

    public SwitchCirclePercentView(Context context) {
        super(context);
    }

    public SwitchCirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw the switch button icon at the upper right of the circle
        float offset = radius * 3/4;

        Bitmap asusIc = BitmapFactory.decodeResource(getResources(), R.drawable.asus_btn_change);

        // An icon as wide as the radius is shrunk to a square 5/6 of it. Smaller icons keep their
        // own size.
        if (asusIc.getWidth() >= radius) {
            int size =(int) (radius * 5f /6);
            asusIc = Bitmap.createScaledBitmap(asusIc, size, size, false);
        }

        int startX = (int) (centerX + offset - (asusIc.getWidth() / 2.0F));
        int startY = (int) (centerY - offset - (asusIc.getHeight() / 2.0F));

        canvas.drawBitmap(asusIc, startX, startY, null);
    }
}
