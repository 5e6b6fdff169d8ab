package citylist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltario.weathertime.db.data.NewCityWeatherInfo;

/**
 * One row of CityListBaseActivity (the screens also name it citylist.ItemViewHolder and
 * base.ListItemHolder).
 */
public abstract class ListItemHolder extends RecyclerView.ViewHolder {
    public ListItemHolder(View itemView) {
        super(itemView);
    }

    /** Shows the city at this row; position is the city's place in the list. */
    public abstract void bind(NewCityWeatherInfo city, int position);
}
