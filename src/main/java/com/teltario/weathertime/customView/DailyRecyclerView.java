/*
 * Shows daily forecast entries as a horizontal list with overscroll effects turned off. Every
 * constructor stores the context and runs initView, which attaches a horizontal
 * LinearLayoutManager and a DailyAdapter. After that, setData pushes a new list into that same
 * adapter.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltario.weathertime.db.data.ForecastInfo;

import java.util.List;

/*
 * 這個DailyRecyclerView 是控制Daily Weather的RecyclerView
 */
public class DailyRecyclerView extends RecyclerView {

    private Context context;

    private DailyAdapter adapter;

    private LayoutManager layoutManager;

    public DailyRecyclerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DailyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DailyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Set RecyclerView common properties
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The view's own size is declared not to depend on its items, so swapping data does not
        // force a relayout of the view itself.
        setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        adapter = new DailyAdapter(context);
        setAdapter(adapter);
    }

    /**
     * A null list is ignored, so the current rows stay. Any non-null list, even an empty one,
     * replaces the adapter items, and notifyDataSetChanged rebinds every row because no per-item
     * difference is computed.
     */
    public void setData(List<ForecastInfo> newItems) {
        if (adapter != null && newItems != null) {
            adapter.setItems(newItems);
            adapter.notifyDataSetChanged();
        }
    }
}
