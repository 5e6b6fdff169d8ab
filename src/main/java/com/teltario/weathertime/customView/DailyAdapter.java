package com.teltario.weathertime.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.db.data.ForecastInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of DailyRecyclerView per forecast day: its date and its high and low temperatures.
 */
public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.DayHolder> {

    private final Context context;

    private List<ForecastInfo> items = new ArrayList<ForecastInfo>();

    public DailyAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ForecastInfo> items) {
        this.items = items;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(context).inflate(R.layout.daily_forecast_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        ForecastInfo day = items.get(position);
        holder.date.setText(day.getDate());
        holder.high.setText(day.getHighTemperature());
        holder.low.setText(day.getLowTemperature());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView high;
        final TextView low;

        DayHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.daily_date);
            high = (TextView) itemView.findViewById(R.id.daily_high);
            low = (TextView) itemView.findViewById(R.id.daily_low);
        }
    }
}
