/*
 * Feeds a spinner whose rows each show the same city name beside one link-type string from the
 * array. getView inflates browser_spinner_item for each new row and keeps a Holder in the view's
 * tag, so recycled rows skip inflation; bindItemView then fills the two text views, which the
 * Holder looks up lazily and caches.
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

public class BrowserSpinnerAdapter extends ArrayAdapter<String> {

    private LayoutInflater mInflater;
    private String mCityname ="";

    public BrowserSpinnerAdapter(Context context, String[] objects, String cityname) {
        // Resource id 0 is passed because getView inflates its own row layout instead of relying
        // on ArrayAdapter's.
        super(context, 0, objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCityname = cityname;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null; 
        // Any exception is only logged, and convertView is returned as it stands, which stays null
        // if inflating a fresh row threw.
        try {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.browser_spinner_item, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                // A recycled row already carries the Holder set when it was created, so the cast
                // assumes every convertView came from this adapter.
                holder = (Holder) convertView.getTag();
            }
            bindItemView(position, holder);
        } catch (Exception e) {
           Log.e("WeatherSpinnerAdapter", "Error type:"+e.getMessage());
        }
        return convertView;
    }

    void bindItemView(int position, Holder holder) {
   	
        String linkType = getItem(position);
      
        //Set City Name
        if (!TextUtils.isEmpty(mCityname) && !"null".equalsIgnoreCase(mCityname)) {
	        final TextView cityView = holder.getVCityName();
	        cityView.setText(mCityname);
        }        

        //Set Link Type
        if (!TextUtils.isEmpty(linkType) && !"null".equalsIgnoreCase(linkType)) {
            final TextView LinkView = holder.getVLinkType();
            LinkView.setText(linkType);
        }      
    }

    final class Holder {
        View v;
      
        TextView vCityName;
        TextView vLinkType;

        public Holder(View _v) {
            v = _v;
        }
   
        public TextView getVCityName() {
            // The lookup runs once per row view; later binds of the recycled row reuse the cached
            // reference.
            if (vCityName == null) {
            	vCityName = (TextView) v.findViewById(R.id.spinner_cityname);
            }
            return vCityName;
        }      
        
        public TextView getVLinkType() {
            if (vLinkType == null) {
                vLinkType = (TextView) v.findViewById(R.id.spinner_linktype);
            }
            return vLinkType;
        }
        
    }

}
