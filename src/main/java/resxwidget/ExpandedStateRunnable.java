package resxwidget;

import com.google.android.material.appbar.AppBarLayout;
import com.teltario.commonresx.widget.AdjustableToolbarLayout;

import java.lang.ref.WeakReference;

import weatherutil.WeatherLog;

/**
 * Expands the parent app bar where the big title may show, and collapses it elsewhere.
 */
public final class ExpandedStateRunnable implements Runnable {
    private final AdjustableToolbarLayout layout;

    public ExpandedStateRunnable(AdjustableToolbarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.getParent() instanceof AppBarLayout) {
            ((AppBarLayout) layout.getParent()).setExpanded(
                    WeatherLog.isLogEnabled(new WeakReference<>(layout.getContext())), false);
        }
    }
}
