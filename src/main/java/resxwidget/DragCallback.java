package resxwidget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Lets the user drag the app bar, or not.
 */
public final class DragCallback extends AppBarLayout.Behavior.DragCallback {
    private final Boolean canDrag;

    public DragCallback(Boolean canDrag) {
        this.canDrag = canDrag;
    }

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return canDrag;
    }
}
