package com.teltario.commonresx.widget;

import appbar.AppBarLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.teltario.weathertime.R;
import com.google.android.material.appbar.AppBarLayout$BaseBehavior;
import com.google.android.material.appbar.AppBarLayout$Behavior;

import coordinator.CoordinatorParams;

import themeoverlay.ThemeUtils;

import viewlisteners.LayoutChangeListener;

import java.lang.ref.WeakReference;

import theming.ThemeEnforcement;

import resxwidget.DragCallback;
import resxwidget.SystemUiListener;

import weatherutil.WeatherLog;

import appbarstyle.AppBarStyleable;

/**
 * App bar whose initial expanded state comes from a styled attribute or from defaultExpended.
 */
public class AsusResxAppBarLayout extends AppBarLayout {

    public static final int DEFAULT_EXPANDED = 0;

    /**
     * Read only in the constructor, so setDefaultExpended does not change the initial state.
     */
    public boolean defaultExpended = true;

    public AsusResxAppBarLayout(Context context, AttributeSet attrs) {
        // The superclass and the attribute lookup both use the wrapped context.
        super(ThemeUtils.wrapContext(context), attrs);

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        ThemeUtils.wrapContext(context),
                        attrs,
                        AppBarStyleable.attrs,
                        R.attr.appBarLayoutStyle,
                        R.style.Widget_Design_AppBarLayout);
        boolean isFloatWindow = WeatherLog.isLogEnabled(new WeakReference<>(getContext()));

        // When attribute index 4 is present, it overrides the default. The default is expanded
        // only if defaultExpended and WeatherLog.isLogEnabled are both true.
        if (a.hasValue(4)) {
            setExpanded(
                    a.getBoolean(4,
                            defaultExpended && isFloatWindow), false, true);
        } else {
            setExpanded(defaultExpended && isFloatWindow, false, true);
        }

        addOnLayoutChangeListener(new LayoutChangeListener(3, this));
        setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
    }

    /*=============================== PART: Instance Method ===============================*/
    private void setDragCallback(Boolean canDrag) {
        // Precondition: the layout params must be CoordinatorParams, and the behavior must be an
        // AppBarLayout$Behavior or null, otherwise the casts throw.
        AppBarLayout$BaseBehavior behavior =
                (AppBarLayout$Behavior) ((CoordinatorParams) getLayoutParams())
                        .behavior;
        // A null behavior leaves the drag callback unset.
        if (behavior != null) {
            behavior.o = new DragCallback(canDrag);
        }
    }

    public void setDefaultExpended(boolean defaultExpended) {
        this.defaultExpended = defaultExpended;
    }

    /*=============================== PART: Static Method ===============================*/
    public static void setDragCallbackFrom(AsusResxAppBarLayout asusResxAppBarLayout, Boolean canDrag) {
        asusResxAppBarLayout.setDragCallback(canDrag);
    }
}
