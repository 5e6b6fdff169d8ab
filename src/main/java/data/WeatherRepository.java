package data;

import android.content.Context;

/**
 * The app's weather repository, one per process. Only getInstance is called yet (the update
 * frequency screen opens it).
 */
public final class WeatherRepository {
    private static WeatherRepository instance;

    public final Context context;

    private WeatherRepository(Context context) {
        this.context = context;
    }

    public static synchronized WeatherRepository getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherRepository(context.getApplicationContext());
        }
        return instance;
    }
}
