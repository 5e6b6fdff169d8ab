/*
 * Binds the attraction list held statically on CityAttractionsActivity to list rows. For each
 * position, getView looks up the entry at that position. An entry whose list index equals one of
 * the four ad positions gets the activity's pre-built ad view if that ad has loaded, or its empty
 * placeholder if not. Every other entry gets a newly inflated row filled from the attraction.
 * AttractionsLoaderThread fills the list, so the adapter reads it again on every call.
 */
package com.teltario.weathertime.tripAdvisor;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.accuWeather.address.Attraction;

public final class AttractionsAdapter extends BaseAdapter {

    /**
     * Built with this adapter, so a sort-order toggle can reach the activity through it and
     * rebuild the list.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new SortOrderChangeListener(this);

    final CityAttractionsActivity activity;

    public AttractionsAdapter(CityAttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null shared list, as before any load, gives an empty list view.
        if (CityAttractionsActivity.attractionList != null) {
            return CityAttractionsActivity.attractionList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows read the shared list directly in getView, so no item object is handed out.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Attraction attraction = null;
        // The loader thread can change the list between getCount and getView, so an out-of-range
        // position gets a blank attraction instead of throwing.
        if (CityAttractionsActivity.attractionList != null && CityAttractionsActivity.attractionList.size() > position) {
            attraction = CityAttractionsActivity.attractionList.get(position);
        } else {
            attraction = new Attraction();
        }
        int listIndex = (attraction != null) ? attraction.getListIndex() : -1;
        View view = convertView;
        // Ad slots are matched by the stored list index, not by row position, because the loader
        // inserts ad entries at clamped positions; convertView is never reused.
        if (listIndex == activity.primaryContentAdPosition) {
            view = activity.primaryContentAdLoaded ? activity.primaryContentAdView : activity.primaryContentEmptyView;
        } else if (listIndex == activity.secondaryContentAdPosition) {
            view = activity.secondaryContentAdLoaded ? activity.secondaryContentAdView : activity.secondaryContentEmptyView;
        } else if (listIndex == activity.primaryAppInstallAdPosition) {
            view = activity.primaryAppInstallAdLoaded ? activity.primaryAppInstallAdView : activity.primaryAppInstallEmptyView;
        } else if (listIndex == activity.secondaryAppInstallAdPosition) {
            view = activity.secondaryAppInstallAdLoaded ? activity.secondaryAppInstallAdView : activity.secondaryAppInstallEmptyView;
        } else {
            view = activity.mInflater.inflate(R.layout.attraction_item_type, null);
            view.setTag(position);
            // An entry with no name keeps the inflated layout's default contents.
            if (attraction != null && !TextUtils.isEmpty(attraction.getName())) {
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView ranking = (TextView) view.findViewById(R.id.raking);
                RatingBar rating = (RatingBar) view.findViewById(R.id.rating);
                TextView type = (TextView) view.findViewById(R.id.source);
                TextView reviews = (TextView) view.findViewById(R.id.reviews);
                ImageView photo = (ImageView) view.findViewById(R.id.city_img);
                name.setText(attraction.getName());
                ranking.setText(attraction.getRankingString());
                rating.setRating(WeatherStaticMethod.toFloat(attraction.getRating()));
                type.setText(attraction.getType());
                String review_txt = attraction.getNumReviews();
                int len = review_txt != null ? review_txt.length() : 0;
                // For a five-digit count such as 12345, count is (5-1)/3 = 1 and pos is 2, which
                // gives 12,345; a null or empty value gives count 0, so the loop is skipped.
                int count = (len - 1) / 3;
                // insert a thousands separator every three digits
                for (int i = 0; i < count; i++) {
                    int pos = (review_txt.length() - ((i + 1) * 3));
                    review_txt = String.format("%s,%s", review_txt.substring(0, pos), review_txt.substring(pos));
                }
                reviews.setText(String.format("%s %s", review_txt, activity.mContext.getString(R.string.reviews)));
                Bitmap loadedImage = attraction.getPhoto();
                if (loadedImage != null) {
                    // Converts 120 density-independent pixels to whole pixels, rounding half up;
                    // at density 2.0 this is 240.5, cast to 240, and it is used for both width and
                    // height.
                    int width = (int) (120 * activity.mContext.getResources().getDisplayMetrics().density + 0.5f);
                    photo.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                    photo.setImageBitmap(loadedImage);
                }
            }
        }
        return view;
    }
}
