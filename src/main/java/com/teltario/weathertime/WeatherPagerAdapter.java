/*
 * Supplies one WeatherPageView per saved city to a ViewPager. With more than one city it reports a
 * huge count and maps each position back by modulo, so swiping wraps around. With two or three
 * cities each city has two pages: originals at list indices 0 to n-1 and copies at n to 2n-1.
 * Since a view can have only one parent, this keeps neighbouring positions from needing the same
 * view. The refresh methods update both copies through that n + i offset, and the update views are
 * found by tags ending in the list index.
 */
package com.teltario.weathertime;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.commonui.syncprogress.SyncProgressTracker;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.DateTimeUtils;

import java.util.ArrayList;

public final class WeatherPagerAdapter extends PagerAdapter {
	final String TAG = "WeatherPagerAdapter";
	private Context mContext;
	/**
	 * Number of cities; the list holds this many pages, or twice as many when there are two or
	 * three cities.
	 */
	private int numViews = 1;
    private ArrayList<WeatherPageView> list;
    /**
     * While set, getItemPosition answers POSITION_NONE, so notifyDataSetChanged makes the pager
     * drop and re-create every page.
     */
    private boolean forceRefresh = false;
    /**
     * Stays false in this class; it is handed to each new page and to setUpdating.
     */
    private boolean locationMode = false;

    public WeatherPagerAdapter(Context context, int size) {
    	mContext = context;
    	numViews = size;
    	initPages(size);
    }

    // With two or three cities every page is created twice so the pager can wrap around.
    private void initPages(int size) {
        list = new ArrayList<WeatherPageView>();
        // The test is true for 2 or 3 cities and also for 0, which creates no pages at all.
        if (numViews <= 3 && numViews != 1) {
        	createPages(size, false);
        	// Copies are created with hidden set to true but with the same city numbers as the
        	// originals, so list[n + i] shows the same city as list[i].
        	createPages(size, true);
        } else {
        	createPages(size, false);
        }

    }
    private  void createPages(int size, boolean hidden) {
        for (int i = 0; i < size; i++) {
            // The third argument numbers cities from 1, so list index i passes i + 1.
            WeatherPageView lv = new WeatherPageView(mContext, numViews, i+1, locationMode, hidden);
            list.add(lv);
        }
    }

    private void showUpdatingInfo(int index) {
        // The tag uses the list index, so for the copy at n + i it is last_update_info followed by
        // n + i; a page without that view is skipped.
        TextView currentUpdate = (TextView)list.get(index).rootView.findViewWithTag("last_update_info" + index);
        if (currentUpdate != null) {
            WeatherStaticMethod.setUpdateTimeText(mContext, currentUpdate, mContext.getString(R.string.updating));
        }
    }

    /**
     * Shows the last_update text followed by the time and makes the update layout clickable again.
     * It then cancels the page's pull-sync tracking and hides its status bar, ending the sync that
     * PageSyncListener started.
     */
    private void showLastUpdate(int index, String time) {
        TextView lastUpdate = (TextView)list.get(index).rootView.findViewWithTag("last_update_info" + index);
        if (lastUpdate != null) {
            String lastUpdateTimeText = mContext.getString(R.string.last_update) + ": " + time;
            WeatherStaticMethod.setUpdateTimeText(mContext, lastUpdate, lastUpdateTimeText);
            View updateLayout = list.get(index).rootView.findViewWithTag("update_layout" + index);
            if (updateLayout != null) {
                updateLayout.setClickable(true);
            }
        }
        SyncProgressTracker mSyncProgressTracker = list.get(index).mSyncProgressTracker;
        if (mSyncProgressTracker != null) {
            mSyncProgressTracker.cancelMovementTracking();
            mSyncProgressTracker.hideSyncStatusBar();
        }
    }

    /**
     * Only the count changes here; the list keeps its old size until rebuildViews builds it again
     * for the new count.
     */
    public final void setNumViews(int numViews) {
        this.numViews = numViews;
    }

    public final void refreshPage(int position) {
        // Positions outside 0 to numViews-1 are ignored; the copy at numViews + position is given
        // the same city index.
        if(position >= 0 && position < numViews) {
        	if (numViews <= 3 && numViews != 1) {
	            list.get(position).updateCity(position);
	            list.get(numViews + position).updateCity(position);
        	} else {
	            list.get(position).updateCity(position);
        	}
        }
    }

    public final void updateWeatherInfo(int position) {
        if(position >= 0 && position < numViews) {
            // The value from getCityKey is compared with "true", ignoring case, to decide between
            // the updating text and the last update time.
            NewCityWeatherInfo cityWeatherInfo = WeatherDbManager.getInstance(mContext).getCityWeather(position);
            String isUpdating = null;
            // Without a database record, timestamp stays 0 and that is what formatDateLabel
            // receives.
            long timestamp = 0L;
            String cityName = null;
            String cityID = null;
            if (cityWeatherInfo != null) {
                isUpdating = cityWeatherInfo.getCityKey();
                timestamp = cityWeatherInfo.getTimestamp();
                cityName = cityWeatherInfo.getCityName();
                cityID = cityWeatherInfo.getCityId();
            }
            String tempString;
            if (!TextUtils.isEmpty(isUpdating) && isUpdating.equalsIgnoreCase("true")) {
                if (numViews <= 3 && numViews != 1) {
                    showUpdatingInfo(position);
                    showUpdatingInfo(numViews + position);
                } else {
                    showUpdatingInfo(position);
                }
            } else {
                tempString = DateTimeUtils.formatDateLabel(mContext, timestamp);
                // A city with a name but no id (empty or the text "null") shows no_weather_info
                // instead of the date.
                if (!TextUtils.isEmpty(cityName) && !"null".equalsIgnoreCase(cityName)) {
                    if (TextUtils.isEmpty(cityID) || "null".equalsIgnoreCase(cityID)) {
                        tempString = mContext.getString(R.string.no_weather_info);
                    }
                }
                if (numViews <= 3 && numViews != 1) {
                    showLastUpdate(position, tempString);
                    showLastUpdate(numViews + position, tempString);
                } else {
                    showLastUpdate(position, tempString);
                }
            }
        }
    }

    /**
     * There is no bounds check here, so position must be a valid city index. The method hides the
     * alert description and shows high/low on the original page and, when present, on its copy.
     */
    public final void resetPageState(int position) {
        if (numViews <= 3 && numViews != 1) {
	        list.get(position).setAlertDescriptionVisible(false);
	        list.get(position).setHighLowVisible(true);
	        list.get(numViews + position).setAlertDescriptionVisible(false);
	        list.get(numViews + position).setHighLowVisible(true);
        } else {
	        list.get(position).setAlertDescriptionVisible(false);
	        list.get(position).setHighLowVisible(true);
        }
    }

    /**
     * Only detaches the view; the page object stays in list and keeps its content for the next
     * instantiateItem.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    @Override
    public void finishUpdate(View container) {}

    /**
     * Drops all current pages and creates fresh ones for numViews, so any content held by the old
     * pages is lost.
     */
    public final void rebuildViews() {
        Log.v("WeatherPagerAdapter", "updateAllListView");
        list.clear();
        list = null;
            initPages(numViews);
    }

    public final int getNumViews() {
        return numViews;
    }

    /**
     * Calls updateCity for every city on both copies, whereas reloadAllPages below calls
     * updateCityForecast instead.
     */
    public final void refreshAllPages() {
        for (int i = 0; i < numViews; i++) {
        	if (numViews <= 3 && numViews != 1) {
	            list.get(i).updateCity(i);
	            list.get(numViews + i).updateCity(i);
        	} else {
            	list.get(i).updateCity(i);
        	}
        }
    }

    public final void reloadAllPages() {
        for (int i = 0; i < numViews; i++) {
        	Log.v("WeatherPagerAdapter", "mNumViews = "+ numViews);
        	if (numViews <= 3 && numViews != 1) {
	            list.get(i).updateCityForecast(i);
	            list.get(numViews + i).updateCityForecast(i);
        	} else {
            	list.get(i).updateCityForecast(i);
        	}
        }
    }

    /**
     * Acts only on the first city's page and its copy, hiding their permission views;
     * startAnimations shows them again. Neither does anything with zero cities.
     */
    public final void stopAnimations() {
    	if (numViews > 0) {
	        if (numViews <= 3 && numViews != 1) {
		        list.get(0).hidePermissionViews();
		        list.get(numViews).hidePermissionViews();
	        } else {
	        	list.get(0).hidePermissionViews();
	        }
    	}
    }

    public final void startAnimations() {
    	if (numViews > 0) {
	        if (numViews <= 3 && numViews != 1) {
	        	list.get(0).updatePermissionViews();
	            list.get(numViews).updatePermissionViews();
	        } else {
	            list.get(0).updatePermissionViews();
	        }
    	}
    }

    /**
     * The null check makes repeated calls harmless.
     */
    public final void clearPages() {
        if(list != null) {
            list.clear();
            list = null;
        }
    }

    public final void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    // A large count lets the pager scroll endlessly through the cities.
    @Override
    public int getCount() {
    	if (numViews > 1)
    		return 10000;
    	// A count of 1 or 0 is returned as is, so a single city does not wrap.
    	return numViews;
    }

    @Override
    public int getItemPosition(Object object) {
        return forceRefresh ? POSITION_NONE : super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        int index;
        try {
            if (numViews <= 3 && numViews != 1) {
            	// With 3 cities, position 7 gives 7 % 6 = 1, the original of city 1. Position 10
            	// gives 4, the copy of the same city, since 4 % 3 = 1.
            	index = position % (numViews * 2);
                ((ViewPager) container).addView(list.get(index).rootView, 0);
                // The database lookup uses the city position, so copy pages read their original city.
                NewCityWeatherInfo cityWeatherInfo = WeatherDbManager.getInstance(mContext).getCityWeather(position % numViews);
                String isUpdating = null;
                if (cityWeatherInfo != null) {
                	isUpdating = cityWeatherInfo.getCityKey();
                }
                // While the city is updating, the tagged update icon runs infinite_rotate, cleared
                // first so the rotation starts again from the beginning.
                if (!TextUtils.isEmpty(isUpdating) && isUpdating.equalsIgnoreCase("true")) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.infinite_rotate);
                    // The tag suffix is the list index, matching the tags read by showUpdatingInfo
                    // and showLastUpdate.
                    ImageView updateIcon = (ImageView)this.list.get(index).rootView.findViewWithTag("update_icon" + index);
                    if (updateIcon != null) {
                        updateIcon.clearAnimation();
                        updateIcon.startAnimation(loadAnimation);
                    }
                }

                // Only pages not yet initialized are filled in, so a page reattached after
                // destroyItem keeps its current content.
                if(!list.get(index).isInitialized()) {
                    list.get(index).setUpdating(locationMode);
                    
                    list.get(index).updateCity(position % numViews);
                }
                
                return list.get(index).rootView;
            } else {
            	// With one city or four and more there is one page per city. For example, 5 cities
            	// and position 12 give index 2.
            	index = position % numViews;
                ((ViewPager) container).addView(list.get(index).rootView, 0);
                NewCityWeatherInfo cityWeatherInfo = WeatherDbManager.getInstance(mContext).getCityWeather(index);
                String isUpdating = null;
                if (cityWeatherInfo != null) {
                	isUpdating = cityWeatherInfo.getCityKey();
                }
                if (!TextUtils.isEmpty(isUpdating) && isUpdating.equalsIgnoreCase("true")) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.infinite_rotate);
                    ImageView updateIcon = (ImageView)this.list.get(index).rootView.findViewWithTag("update_icon" + index);
                    if (updateIcon != null) {
                        updateIcon.clearAnimation();
                        updateIcon.startAnimation(loadAnimation);
                    }
                }

                if(!list.get(index).isInitialized()) {
                    list.get(index).setUpdating(locationMode);
                    
                    list.get(index).updateCity(index);
                }
                return list.get(index).rootView;
            }
        } catch (Exception e) {
            // After any exception, the original page of the same city is returned as the key
            // object.
            return list.get(position % numViews).rootView;
        }
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as the key, so comparing the two by
        // identity is enough.
        return view == ((View) object);
    }

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, and restoreState ignores whatever it is given.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
