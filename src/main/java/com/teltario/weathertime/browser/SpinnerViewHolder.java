/*
 * Caches a spinner row's view and its two TextViews for CitySpinnerAdapter. The TextViews start
 * null and are filled on first use.
 */
package com.teltario.weathertime.browser;

import android.view.View;
import android.widget.TextView;

final class SpinnerViewHolder
{
    TextView cityNameView;
    TextView linkTypeView;
    View itemView;
    final CitySpinnerAdapter adapter;

    public SpinnerViewHolder(CitySpinnerAdapter citySpinnerAdapter, View view)
    {
        super();
        adapter = citySpinnerAdapter;
        itemView = view;
    }
}
