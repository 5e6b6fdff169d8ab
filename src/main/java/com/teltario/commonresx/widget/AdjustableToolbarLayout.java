/*
 * Extends the collapsing toolbar so that, on layout, it finds the view named by the toolbarId
 * attribute and attaches a TargetLayoutListener to its tree observer, removing it on detach. It
 * also reads the title's line count by reflection into private Material fields. Any insets
 * listener the caller sets is stored, an InsetsListener is installed in its place, and that
 * wrapper gets a static route to the superclass insets handling.
 */
package com.teltario.commonresx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ThemeEnforcement;

import viewlisteners.LayoutChangeListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import resxwidget.ExpandedStateRunnable;
import resxwidget.InsetsListener;
import resxwidget.TargetLayoutListener;

import weatherutil.WeatherLog;

public class AdjustableToolbarLayout extends CollapsingToolbarLayout {

    private static final String TAG = "AdjustableToolbarLayout";

    public final int targetViewId;
    public View targetView;
    /**
     * Filled once, with the target's local visible rect, the first time onLayout finds the target.
     */
    public Rect visibleRect;
    /**
     * Null means not registered; onLayout registers at most one while this stays non-null, and
     * detaching clears it so a later layout registers again.
     */
    public TargetLayoutListener globalLayoutListener;
    public View.OnApplyWindowInsetsListener applyWindowInsetsListener;

    public AdjustableToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.targetView = null;
        this.visibleRect = null;
        this.globalLayoutListener = null;

        addOnLayoutChangeListener(new LayoutChangeListener(2, this));

        // The target id comes from the toolbarId attribute. -1 means no target was set.
        targetViewId = ThemeEnforcement.obtainStyledAttributes(
                getContext(),
                attrs,
                com.teltario.weathertime.R.styleable.CollapsingToolbarLayout,
                // material 1.2.1 has no collapsingToolbarLayoutStyle attribute: the style alone
                0,
                com.teltario.weathertime.R.style.Widget_Design_CollapsingToolbar)
                .getResourceId(com.teltario.weathertime.R.styleable.CollapsingToolbarLayout_toolbarId, -1);
        this.visibleRect = new Rect();
    }

    /*=============================== PART: Instance Method ===============================*/
    private int getLineCountWithReflection() {
        try {
            // getSuperclass is taken from the runtime class, so for a subclass of this layout the
            // field is not found and the method returns 0.
            Field f = this.getClass().getSuperclass().getDeclaredField("collapsingTextHelper");
            f.setAccessible(true);
            Object collapsingTextHelper = f.get(this);

            f = collapsingTextHelper.getClass().getDeclaredField("textLayout");
            f.setAccessible(true);
            Object staticLayout = f.get(collapsingTextHelper);

            Method m = staticLayout.getClass().getDeclaredMethod("getLineCount");
            return (int) m.invoke(staticLayout);
        } catch (Exception e) {
            // Missing fields, a null helper or layout, and a failed invoke all end here, so
            // callers get 0 lines instead of an exception.
            return 0;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        // Only a live observer is cleared; when it is dead the field keeps its value, and onLayout
        // then registers no new listener.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
    }

    @Override
    public final void onLayout(boolean changed, int i, int i2, int i3, int i4) {
        super.onLayout(changed, i, i2, i3, i4);
        try {
            // Looked up on each layout until found: with id -1 or no match, findViewById returns
            // null, getLocalVisibleRect throws, the catch logs it and the next layout retries.
            if (targetView == null) {
                targetView = findViewById(targetViewId);
                targetView.getLocalVisibleRect(visibleRect);
            }

            View view = targetView;
            if (view != null && globalLayoutListener == null) {
                globalLayoutListener = new TargetLayoutListener(this);

                view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
            return;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return;
        }
    }

    @Override
    public void setOnApplyWindowInsetsListener(View.OnApplyWindowInsetsListener listener) {
        applyWindowInsetsListener = listener;
        // Even a null listener installs the wrapper; the 0 goes to InsetsListener as given.
        super.setOnApplyWindowInsetsListener(new InsetsListener(this, 0));
    }

    @Deprecated
    public void setToolbarExpandedState(View view) {
        if (getParent() instanceof AppBarLayout) {
            // Posted, so the runnable runs after the current pass; without an AppBarLayout parent
            // nothing is posted.
            post(new ExpandedStateRunnable(this));
        }
        // The view's nested scrolling follows WeatherLog.isLogEnabled for this context, whether or
        // not a runnable was posted.
        view.setNestedScrollingEnabled(WeatherLog.isLogEnabled(new WeakReference<>(getContext())));
    }

    @Deprecated
    public void setExpandedTitleByDefault(boolean expanded) {
    }

    private WindowInsets superOnApplyWindowInsets(WindowInsets insets) {
        return super.onApplyWindowInsets(insets);
    }

    /*=============================== PART: Static Method ===============================*/
    public static int getTitleLineCount(AdjustableToolbarLayout adjustableToolbarLayout) {
        return adjustableToolbarLayout.getLineCountWithReflection();
    }

    // Gives the insets listener access to the superclass handling of the insets.
    public static WindowInsets applySuperWindowInsets(AdjustableToolbarLayout adjustableToolbarLayout,
            WindowInsets insets) {
        return adjustableToolbarLayout.superOnApplyWindowInsets(insets);
    }
}
