package common;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.menu.setting.WeatherSelectCurrentLocationManuallyActivity;

import citylist.ListItemHolder;

/**
 * A row of the current-location chooser: the city's name and a radio that is checked on the
 * chooser's checkIndex row; a tap checks this row.
 */
public final class CityEditViewHolder extends ListItemHolder implements View.OnClickListener {
    private final WeatherSelectCurrentLocationManuallyActivity activity;
    private final TextView title;
    private final RadioButton radio;
    private int position;

    public CityEditViewHolder(WeatherSelectCurrentLocationManuallyActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.radio = (RadioButton) itemView.findViewById(R.id.radio_bottom);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(NewCityWeatherInfo city, int position) {
        this.position = position;
        title.setText(city.getCityName());
        radio.setChecked(position == activity.checkIndex);
    }

    @Override
    public void onClick(View view) {
        activity.checkIndex = position;
        activity.refreshList();
    }
}
