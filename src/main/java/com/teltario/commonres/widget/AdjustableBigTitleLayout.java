/*
 * Reports how many lines the title occupies, read from a child TextView with the platform title id
 * and exposed to other classes through getTitleLineCount.
 */
package com.teltario.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewlisteners.LayoutChangeListener;

public class AdjustableBigTitleLayout extends LinearLayout {

    public AdjustableBigTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Hands every layout bounds change to a LayoutChangeListener built from 1 and this layout.
        addOnLayoutChangeListener(new LayoutChangeListener(1, this));
    }

    /*=============================== PART: Instance Method ===============================*/
    private int getLineCountWithReflection() {
        // A child with android.R.id.title must exist; otherwise findViewById returns null and
        // getLineCount throws.
        TextView titleTextView = findViewById(android.R.id.title);
        return titleTextView.getLineCount();
    }

    /*=============================== PART: Static Method ===============================*/
    public static int getTitleLineCount(AdjustableBigTitleLayout adjustableBigTitleLayout) {
        return adjustableBigTitleLayout.getLineCountWithReflection();
    }
}
