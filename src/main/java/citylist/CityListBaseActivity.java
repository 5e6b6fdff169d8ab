package citylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;

import data.WeatherRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the saved cities that the city-list screens share (they also name it
 * citylist.BaseListActivity and base.BaseListActivity): one row per city in page order, made by
 * the screen's holder, under the screen's title and menu. The menu's add item runs launchSearch.
 */
public abstract class CityListBaseActivity extends AppCompatActivity {
    private WeatherRepository repository;
    private final List<NewCityWeatherInfo> cities = new ArrayList<NewCityWeatherInfo>();
    private final CityAdapter adapter = new CityAdapter();

    public abstract ListItemHolder createItemHolder(LayoutInflater layoutInflater, ViewGroup parent);

    public abstract int getMenuResId(boolean oneHanded);

    public abstract String getTitleText();

    /** The add action; a screen that adds cities starts the search here. */
    public void launchSearch() {
    }

    /** Screens call this before super.onCreate, so the repository is made on first use. */
    public WeatherRepository getRepository() {
        if (repository == null) {
            repository = WeatherRepository.getInstance(this);
        }
        return repository;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        setTitle(getTitleText());
        refreshList();
    }

    /** Reads the saved cities again (a city added by the search shows up) and rebinds the rows. */
    public void refreshList() {
        cities.clear();
        cities.addAll(getRepository().getCities());
        adapter.notifyDataSetChanged();
    }

    /** The row of the saved city with this id, or -1 when the list does not hold it. */
    public int positionOf(String cityId) {
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityId() != null && cities.get(i).getCityId().equals(cityId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This version has no one-handed mode.
        getMenuInflater().inflate(getMenuResId(false), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_city) {
            launchSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final class CityAdapter extends RecyclerView.Adapter<ListItemHolder> {
        @Override
        public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(ListItemHolder holder, int position) {
            holder.bind(cities.get(position), position);
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }
}
