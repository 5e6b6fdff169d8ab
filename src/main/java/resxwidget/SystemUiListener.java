package resxwidget;

import android.view.View;

import com.teltario.commonresx.widget.AsusResxAppBarLayout;

/**
 * When the system bars show or hide, the app bar lays out again for the new room.
 */
public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    private final AsusResxAppBarLayout appBarLayout;

    public SystemUiListener(AsusResxAppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        appBarLayout.requestLayout();
    }
}
