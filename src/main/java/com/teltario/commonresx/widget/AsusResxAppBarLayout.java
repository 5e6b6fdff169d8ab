/*
 * App bar whose initial expanded state comes from the expanded attribute or, failing that, from
 * defaultExpended combined with WeatherLog.isLogEnabled. It also attaches layout change and system
 * UI listeners, and through setDragCallbackFrom lets other classes install a DragCallback on its
 * coordinator behavior.
 */
package com.teltario.commonresx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.teltario.weathertime.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import viewlisteners.LayoutChangeListener;

import java.lang.ref.WeakReference;

import resxwidget.DragCallback;
import resxwidget.SystemUiListener;

import weatherutil.WeatherLog;

public class AsusResxAppBarLayout extends AppBarLayout {

    public static final int DEFAULT_EXPANDED = 0;

    /**
     * Field initializers run after super returns, so the constructor always reads true here;
     * setDefaultExpended later changes only the field and does not call setExpanded again.
     */
    public boolean defaultExpended = true;

    public AsusResxAppBarLayout(Context context, AttributeSet attrs) {
        // The same theme overlay wraps the context for the superclass and again for reading
        // attributes below, so both resolve against the appBarLayoutStyle theme.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.appBarLayoutStyle, R.style.Widget_Design_AppBarLayout), attrs);

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        MaterialThemeOverlay.wrap(context, attrs, R.attr.appBarLayoutStyle, R.style.Widget_Design_AppBarLayout),
                        attrs,
                        R.styleable.AppBarLayout,
                        R.attr.appBarLayoutStyle,
                        R.style.Widget_Design_AppBarLayout);
        boolean isFloatWindow = WeatherLog.isLogEnabled(new WeakReference<>(getContext()));

        // When the expanded attribute is present, it overrides the default. The default is expanded
        // only if defaultExpended and WeatherLog.isLogEnabled are both true.
        if (a.hasValue(R.styleable.AppBarLayout_expanded)) {
            // false is passed as animate, so the initial state is applied without animation.
            setExpanded(
                    a.getBoolean(R.styleable.AppBarLayout_expanded,
                            defaultExpended && isFloatWindow), false);
        } else {
            setExpanded(defaultExpended && isFloatWindow, false);
        }

        addOnLayoutChangeListener(new LayoutChangeListener(3, this));
        setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
    }

    /*=============================== PART: Instance Method ===============================*/
    private void setDragCallback(Boolean canDrag) {
        // Precondition: the layout params must be CoordinatorLayout.LayoutParams, and the behavior must
        // be an AppBarLayout.Behavior or null, otherwise the casts throw.
        AppBarLayout.BaseBehavior behavior =
                (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) getLayoutParams())
                        .getBehavior();
        // With no behavior on the layout params, nothing is set.
        if (behavior != null) {
            // canDrag reaches DragCallback unchanged, including null.
            behavior.setDragCallback(new DragCallback(canDrag));
        }
    }

    public void setDefaultExpended(boolean defaultExpended) {
        this.defaultExpended = defaultExpended;
    }

    /*=============================== PART: Static Method ===============================*/
    public static void setDragCallbackFrom(AsusResxAppBarLayout asusResxAppBarLayout, Boolean canDrag) {
        // Static access to the private setter, with the same layout params precondition.
        asusResxAppBarLayout.setDragCallback(canDrag);
    }
}
