/*
 * Supplies spinner rows that each show the same city name next to one link-type label from the
 * given array. Rows are reused through a SpinnerViewHolder kept as the view's tag. The two
 * TextViews are looked up on first use and cached in the holder.
 */
package com.teltario.weathertime.browser;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teltario.weathertime.R;

public final class CitySpinnerAdapter extends ArrayAdapter<String>
{
    private String cityName = "";
    private LayoutInflater mInflater;
    
    public CitySpinnerAdapter(Context context1, String[] linkType, String cityNameFrom)
    {
        super(context1, 0, linkType);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        mInflater = (LayoutInflater)context1.getSystemService("layout_inflater");
        cityName = cityNameFrom;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SpinnerViewHolder holder;
        Exception e;
        View view = null;
        
        try {
        	// A recycled view already carries its holder in its tag. A new view gets a fresh
        	// holder attached, so later reuse finds it.
        	if(convertView != null)
        	{
	        	view = convertView;
	        	holder = (SpinnerViewHolder)view.getTag();
        	}
        	else
        	{
        		 view = mInflater.inflate(R.layout.browser_spinner_item, null);
        		 holder = new SpinnerViewHolder(this, view);
	        	 view.setTag(holder);
        	}
        	
            String linktype = getItem(position);
            // Empty text, or the literal "null" in any case, skips the update, and the TextView
            // keeps whatever text it already had.
            if((!TextUtils.isEmpty(cityName)) && (!("null".equalsIgnoreCase(cityName))))
            {
                if(holder.cityNameView == null)
                	holder.cityNameView = (TextView)holder.itemView.findViewById(R.id.spinner_cityname);
                holder.cityNameView.setText(cityName);
            }
            
            if((!TextUtils.isEmpty(linktype)) && (!("null".equalsIgnoreCase(linktype))))
            {
                if(holder.linkTypeView == null)
                	holder.linkTypeView = (TextView)holder.itemView.findViewById(R.id.spinner_linktype);
                holder.linkTypeView.setText(linktype);
            }
        }
        catch(Exception ex)
        {
            e = ex;
            Log.e("WeatherSpinnerAdapter", (new StringBuilder("Error type:")).append(e.getMessage()).toString());
        }
        return view;
    }
}
