package base;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat base of the settings screens. The screens also name it common.BaseActivity and
 * common.BaseSettingsActivity.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Window set-up, called after super.onCreate: lets the screen paint the system bars, whose
     * colours TemperatureConverter.applySystemBars then sets.
     */
    public void setupWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
