package resxwidget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A MainSwitchBar's saved switch state and visibility. */
public final class SwitchBarSavedState extends View.BaseSavedState {
    public boolean checked;
    public boolean visible;

    public SwitchBarSavedState(Parcelable superState) {
        super(superState);
    }

    SwitchBarSavedState(Parcel in) {
        super(in);
        checked = in.readInt() != 0;
        visible = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(checked ? 1 : 0);
        out.writeInt(visible ? 1 : 0);
    }

    public static final Parcelable.Creator<SwitchBarSavedState> CREATOR = new Parcelable.Creator<SwitchBarSavedState>() {
        @Override
        public SwitchBarSavedState createFromParcel(Parcel in) {
            return new SwitchBarSavedState(in);
        }

        @Override
        public SwitchBarSavedState[] newArray(int size) {
            return new SwitchBarSavedState[size];
        }
    };
}
