package resxwidget;

import android.view.ViewTreeObserver;

import com.teltario.commonresx.widget.AdjustableToolbarLayout;

/**
 * Keeps an AdjustableToolbarLayout's record of the visible part of its target view current.
 */
public final class TargetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final AdjustableToolbarLayout layout;

    public TargetLayoutListener(AdjustableToolbarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        if (layout.targetView != null) {
            layout.targetView.getLocalVisibleRect(layout.visibleRect);
        }
    }
}
