package viewlisteners;

import android.view.View;

import com.teltario.commonres.widget.AdjustableBigTitleLayout;
import com.teltario.commonresx.widget.AdjustableToolbarLayout;
import com.teltario.commonresx.widget.AsusResxAppBarLayout;

import java.lang.ref.WeakReference;

import weatherutil.WeatherLog;

/**
 * Layout-change listener of the app-bar widgets. kind 1 (AdjustableBigTitleLayout) and 2
 * (AdjustableToolbarLayout): when the title wraps onto another number of lines, the parent lays
 * out again to fit it. kind 3 (AsusResxAppBarLayout): once laid out in its coordinator, the bar
 * may be dragged only where it may expand.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final View view;
    private int titleLines = -1;

    public LayoutChangeListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 1:
            case 2:
                int lines = kind == 1
                        ? AdjustableBigTitleLayout.getTitleLineCount((AdjustableBigTitleLayout) view)
                        : AdjustableToolbarLayout.getTitleLineCount((AdjustableToolbarLayout) view);
                if (titleLines != -1 && lines != titleLines && view.getParent() != null) {
                    view.getParent().requestLayout();
                }
                titleLines = lines;
                break;
            case 3:
                try {
                    AsusResxAppBarLayout.setDragCallbackFrom((AsusResxAppBarLayout) view,
                            WeatherLog.isLogEnabled(new WeakReference<>(view.getContext())));
                } catch (ClassCastException e) {
                    // not inside a CoordinatorLayout with the app-bar behavior: nothing to drag
                }
                break;
            default:
                break;
        }
    }
}
