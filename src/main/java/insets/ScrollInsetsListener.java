package insets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a scrolling container's last row above the navigation bar: its bottom padding follows the
 * bottom system-window inset, and the content scrolls through the padding.
 */
public final class ScrollInsetsListener implements OnApplyWindowInsetsListener {
    private final Activity activity;
    private final ViewGroup container;
    private final int basePadding;

    public ScrollInsetsListener(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        this.basePadding = container.getPaddingBottom();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        container.setClipToPadding(false);
        container.setPadding(container.getPaddingLeft(), container.getPaddingTop(),
                container.getPaddingRight(), basePadding + insets.getSystemWindowInsetBottom());
        return insets;
    }
}
