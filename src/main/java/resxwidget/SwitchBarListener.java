package resxwidget;

import com.teltario.commonresx.widget.MainSwitchBar;

/** Keeps the bar's background in step with its switch. */
public final class SwitchBarListener implements CheckedChangeListener {
    private final MainSwitchBar switchBar;

    public SwitchBarListener(MainSwitchBar switchBar) {
        this.switchBar = switchBar;
    }

    @Override
    public void onBarCheckedChanged(boolean isChecked) {
        switchBar.setChecked(isChecked);
    }

}
