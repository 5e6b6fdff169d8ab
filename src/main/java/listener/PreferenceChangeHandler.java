package listener;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.teltario.weathertime.menu.WeatherSettingsPrefs;
import com.teltario.weathertime.menu.WeatherUpdateFrequency;

/**
 * The update-frequency boxes behave as radio buttons: the chosen one is checked, the others
 * cleared, and its interval stored.
 */
public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    public final int kind;
    private final WeatherUpdateFrequency activity;

    public PreferenceChangeHandler(int kind, WeatherUpdateFrequency activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        float hours = hoursOf(preference.getKey());
        if (hours > 0) {
            activity.clearFrequencyChecks();
            ((CheckBoxPreference) preference).setChecked(true);
            WeatherSettingsPrefs.setUpdateFrequency(hours, activity);
        }
        // The box was set here, so the preference leaves its state alone.
        return false;
    }

    static float hoursOf(String key) {
        switch (key) {
            case "thirty_minutes": return 0.5f;
            case "one_hour": return 1f;
            case "two_hours": return 2f;
            case "four_hours": return 4f;
            case "eight_hours": return 8f;
            case "twelve_hours": return 12f;
            case "manual": return 1000f;
            default: return 0f;
        }
    }
}
