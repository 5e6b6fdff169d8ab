package resxwidget;

import android.view.View;
import android.view.WindowInsets;

import com.teltario.commonresx.widget.AdjustableToolbarLayout;

/**
 * Runs the insets listener set on an AdjustableToolbarLayout, then the layout's own handling.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    private final AdjustableToolbarLayout layout;
    public final int kind;

    public InsetsListener(AdjustableToolbarLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        if (layout.applyWindowInsetsListener != null) {
            insets = layout.applyWindowInsetsListener.onApplyWindowInsets(v, insets);
        }
        return AdjustableToolbarLayout.applySuperWindowInsets(layout, insets);
    }
}
