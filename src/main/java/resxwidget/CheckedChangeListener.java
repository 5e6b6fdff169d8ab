package resxwidget;

/** Told when a MainSwitchBar's switch changes. */
public interface CheckedChangeListener {
    void onBarCheckedChanged(boolean isChecked);
}
