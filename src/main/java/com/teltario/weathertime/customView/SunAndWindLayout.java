/*
 * Shows two wind images inside this constraint layout, finding them among its children by id and
 * starting their vector animations when the caller asks for it.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.teltario.weathertime.R;

public class SunAndWindLayout extends ConstraintLayout {
    ImageView  bigWindView;
    ImageView  smallWindView;
    Drawable windDrawable;
    Drawable smallWindDrawable;

    public SunAndWindLayout(Context context) {
        super(context);
    }

    public SunAndWindLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SunAndWindLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after the children exist, for example once inflation has finished, because
     * findViewById returns null before then. Each image that is present gets a drawable loaded
     * from the same resource, and its animation starts only when that drawable is an
     * AnimatedVectorDrawable.
     */
    public void bindWindViews() {
        bigWindView = findViewById(R.id.windBigView);
        smallWindView = findViewById(R.id.windSmallView);

        // A missing view is skipped, so a layout that holds only one of the two wind images still
        // works.
        if (bigWindView!=null) {
            windDrawable = getResources().getDrawable(R.drawable.asus_weather_ic_wind_l, null);
            bigWindView.setImageDrawable(windDrawable);
            if (windDrawable instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) windDrawable).start();
            }
        }
        if (smallWindView!=null) {
            smallWindDrawable = getResources().getDrawable(R.drawable.asus_weather_ic_wind_l);
            smallWindView.setImageDrawable(smallWindDrawable);
            if (smallWindDrawable instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) smallWindDrawable).start();
            }
        }
    }

    public void stopWind() {
    }


}
