/*
 * Builds and fills one swipeable weather page. The constructors inflate a layout, wire click and
 * touch listeners and add page indicators. The preview constructor then fills the page from a
 * CityWeatherInfo, while updateCity and updateCityForecast fill it from the weather database row
 * for a page number. Each fill converts stored Celsius values to the chosen unit, shows or hides
 * whole sections depending on whether a description exists, and hands sun, wind, AQI, UV, alert
 * and seven-day forecast data to setters that write into views found under rootView. Clicks open
 * the browser activity with a link type, and cross-page actions travel through static
 * WeatherTimeSettings fields, pageHandler messages and broadcasts carrying a CONTENT code.
 */
package com.teltario.weathertime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltario.commonui.syncprogress.SyncProgressTracker;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.accuWeather.address.MonitorSite;
import com.teltario.weathertime.analytics.AnalyticsTracker;
import com.teltario.weathertime.browser.BrowserActivity;
import com.teltario.weathertime.browser.BrowserLinkType;
import com.teltario.weathertime.browser.TagManagerHolder;
import com.teltario.weathertime.customView.CirclePercentView;
import com.teltario.weathertime.customView.CircleType;
import com.teltario.weathertime.customView.CustomCurveView;
import com.teltario.weathertime.customView.CustomScrollView;
import com.teltario.weathertime.customView.SunRiseAndSetView;
import com.teltario.weathertime.customView.TwoPathCurveView;
import com.teltario.weathertime.customView.WindDirection;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.data.WindDirectionAngle;
import com.teltario.weathertime.db.PSIUVAlertNotifyType;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.AlertInfo;
import com.teltario.weathertime.db.data.ForecastInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.UVInfo;
import com.teltario.weathertime.util.DateTimeUtils;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One instance per page. It owns rootView, and the setters below look up the views they write to
 * under that root. It also holds the page number, the tag-offset choice and the updating flag that
 * shape view tags and the update label.
 */
public final class WeatherPageView {
  final String TAG = "WeatherPageView";
  private LinearLayout currentLayout = null;
  /**
   * One-based page number. Indicators highlight pageIndex - 1, and database lookups, view tags and
   * broadcasts use pageIndex - 1 as the zero-based index.
   */
  int pageIndex;
  /**
   * Created only by the non-preview branch of initViews, so it stays null on preview pages.
   */
  public SyncProgressTracker mSyncProgressTracker;
  private SyncProgressTracker.SyncProgressTrackerListener syncListener;
  /**
   * When true, setLastUpdateInfo shows the updating text instead of a formatted time. updateCity
   * resets it from the row before that label is drawn, and setUpdating changes it from outside.
   */
  private boolean isUpdating;
  private LinearLayout textLayoutA = null;
  private LinearLayout textLayoutB = null;
  private LinearLayout textLayoutC = null;
  Context mContext;
  private int pageCount;
  private LinearLayout weatherInfoLayout = null;
  CustomScrollView settingsScrollView = null;
  /**
   * Static, so every page shares it, and each initViews call reloads it from the wind speed string
   * array. getWindUnitLabel reads it by the position a unit has in
   * WeatherTimeConstants.windSpeedUnits.
   */
  private static String[] windUnits;
  ImageView blurImage = null;
  Bitmap blurBitmap = null;
  RelativeLayout settingsLayout = null;
  private final int viewModeA = 1;
  private final int viewModeB = 2;
  ImageView maskImage = null;
  View rootView;
  /**
   * Weather code chosen by setCityWeather or setCityWeatherPreview. It must be set before
   * loadBackground runs, because that method indexes both bgNames and
   * WeatherTimeConstants.backgrounds with it.
   */
  int bgIndex = 0;
  private View customCircleBigLayout = null;
  float scrollOffset = 0.0F;
  private WeatherDbManager weatherDb = null;
  private float statusBarHeight;
  private float actionBarHeight;
  /**
   * Full path of the cached blurred background file chosen by the latest loadBackground call.
   */
  String bgPath = null;
  /**
   * The 36 file names of cached blurred backgrounds, indexed by bgIndex, the same index
   * loadBackground uses for WeatherTimeConstants.backgrounds; several codes share one file name.
   */
  private String[] bgNames = new String[] { "asus_bg_cloudy", "asus_bg_cloudy", "asus_bg_snow",
      "asus_bg_fog", "asus_bg_snow", "asus_bg_hazysunshine", "asus_bg_snow", "asus_bg_cloud",
      "asus_bg_cloudy", "asus_bg_snow", "asus_bg_rain", "asus_bg_snow", "asus_bg_thunder",
      "asus_bg_sunny", "asus_bg_cloud", "asus_bg_snow", "asus_bg_rain", "asus_bg_thunder",
      "asus_bg_rain", "asus_bg_snow", "asus_bg_rain", "asus_bg_snow", "asus_bg_snow",
      "asus_bg_sunny", "asus_bg_thunder", "asus_bg_windy", "asus_bg_night_sunny",
      "asus_bg_night_fog", "asus_bg_night_partly_cloudy", "asus_bg_night_sunny",
      "asus_bg_night_snow", "asus_bg_night_rain", "asus_bg_night_cloud", "asus_bg_night_rain",
      "asus_bg_thunder", "asus_bg_night_partly_cloudy" };

  /**
   * Constructor - Page View Item
   * 
   * @param context context of the hosting activity
   * @param pageSize number of pages
   * @param pageNum number of this page, starting at 1
   * @param isUpdate whether the page is updating
   * @param isOffset whether view tags are offset by the page count
   */
  public WeatherPageView(Context context, int pageSize, int pageNum,
      boolean isUpdate, boolean isOffset) {
    mContext = context;
    // Replaces the field default with a dimension in pixels; fitTextSize shrinks the wind label
    // until it fits this width.
    maxTextWidth = (int)mContext.getResources().getDimension(R.dimen.pager_wind_textsize_large_bound);
    // Must run before initViews, because initViews reads clickableArea to decide whether the large
    // touch listeners are attached.
    initClickableFlag();
    // pageCount and pageIndex are assigned before initViews, since addPageIndicators reads both to
    // draw the dots or the "(page/count)" text.
    pageCount = pageSize;
    tempUnit = WeatherStaticMethod.getTempUnit(context);
    pageIndex = pageNum;
    isUpdating = isUpdate;
    // With offsetTags set, view tags add pageCount to the index, so two pages built for the same
    // index get distinct tags.
    offsetTags = isOffset;
    LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rootView = inflater.inflate(R.layout.settings_weather, null);
    if (weatherDb == null) {
      weatherDb = WeatherDbManager.getInstance(mContext);
    }
    // The non-preview path also builds the sync progress tracker, which needs an Activity context.
    initViews(false);
  }

  boolean pageSwitching = true;
  private boolean clickableArea;

  /**
   * Initial views.
   */
  private void initViews(boolean isPreview) {
    // The action bar height and status bar dimension are kept in fields; the mask height is their
    // sum.
    actionBarHeight = WeatherStaticMethod.getActionBarHeight(mContext);
    statusBarHeight = mContext.getResources().getDimension(R.dimen.statusbar_default_height);
    TextView statusBarMaskView = (TextView)rootView.findViewById(R.id.actionbar_status_mask);
    // With a translucent status bar the mask covers both bars, e.g. 56 px plus 24 px gives an 80
    // px mask; otherwise the mask is removed from layout entirely.
    if (WeatherStaticMethod.isStatusBarTranslucent(mContext)) {
      int maskHeight = (int)(actionBarHeight + statusBarHeight);
      statusBarMaskView.setHeight(maskHeight);
    } else {
      statusBarMaskView.setVisibility(View.GONE);
    }

    currentLayout = (LinearLayout)rootView.findViewById(R.id.current_layout);
    weatherInfoLayout = (LinearLayout)rootView.findViewById(R.id.weather_info_layout);
    settingSubWeather = (LinearLayout)rootView.findViewById(R.id.setting_sub_weather);
    ImageView ivFace = (ImageView)rootView.findViewById(R.id.accuweather_img);
    // mOnClickListener is a field initializer, so it is already built when the constructor body
    // calls initViews; all these views share that one listener.
    ivFace.setOnClickListener(mOnClickListener);
    LinearLayout weatherTextLayout = (LinearLayout)rootView.findViewById(R.id.weather_text_layout);
    // weather_text_layout, alert_description_view and settings_btn may be missing from the
    // inflated layout, so they are wired only when found.
    if (weatherTextLayout != null) {
      weatherTextLayout.setOnClickListener(mOnClickListener);
    }
    TextView extendedText = (TextView)rootView.findViewById(R.id.detail_extended_forecast);
    extendedText.setOnClickListener(mOnClickListener);
    View alertDesView = rootView.findViewById(R.id.alert_description_view);
    if (alertDesView != null) {
      alertDesView.setOnClickListener(mOnClickListener);
    }

    settingsButton = (Button)rootView.findViewById(R.id.settings_btn);
    if (settingsButton != null) {
      settingsButton.setOnClickListener(mOnClickListener);
    }

    // The large-area gestures are attached only when the tag manager flag read by
    // initClickableFlag allows it.
    if (clickableArea) {
      rootView.findViewById(R.id.weather_info_layout).
          setOnTouchListener(new PageTouchListener(this, mContext)); 
      rootView.findViewById(R.id.forecast_info_layout).
         setOnTouchListener(new PageGestureDetector(this, mContext));
    }
    
    // In preview the indicators are built and the row is made INVISIBLE; the block below rebuilds
    // the indicators again, but the INVISIBLE state set here stays.
    if (isPreview) {
      currentLayout.removeAllViewsInLayout();
      addPageIndicators();
      currentLayout.setVisibility(View.INVISIBLE);
    }
    if (currentLayout != null) {
      currentLayout.removeAllViewsInLayout();
      addPageIndicators();
    }
    
    maskImage =  (ImageView)rootView.findViewById(R.id.mask_image);
    settingsLayout = (RelativeLayout)rootView.findViewById(R.id.settings_layout);
    settingsScrollView = (CustomScrollView)rootView.findViewById(R.id.settings_scrollview);
    blurImage =  (ImageView)rootView.findViewById(R.id.blur_image);
    // Preview pages skip the scroll dispatch listener and the sync tracker, so
    // mSyncProgressTracker stays null for them.
    if (!isPreview) {
        if (settingsScrollView != null) {
            settingsScrollView.setOnTouchListener(new TouchDispatchListener(this));
          }
        
        syncListener = new PageSyncListener(this);
        // The cast requires mContext to be an Activity on non-preview pages; any other Context
        // throws ClassCastException here.
        mSyncProgressTracker = new SyncProgressTracker(mContext, settingsLayout,
            syncListener,  ((Activity)mContext).getWindow());
        mSyncProgressTracker.setBackgroundColor(mContext.getResources().getColor(R.color.blue_statusbar));
        mSyncProgressTracker.setBarColor(Color.WHITE);
        String checkingMessage = mContext.getString(R.string.updating);
        mSyncProgressTracker.setCheckingMessage(checkingMessage);
        String syncStartedMessage = mContext.getString(R.string.refreshBtn);
        mSyncProgressTracker.setSyncMessage(syncStartedMessage);
        mSyncProgressTracker.setMessageColor(Color.WHITE);
        }
    customCircleBigLayout = rootView.findViewById(R.id.custom_circle_big_layout);
    // Reloaded on every page; the array order must match WeatherTimeConstants.windSpeedUnits for
    // getWindUnitLabel to pick the right label.
    windUnits = mContext.getResources().getStringArray(R.array.wind_speed_menu);
  }

  /**
   * Read the "large_area_clickable" flag from the tag manager container.
   */
  private void initClickableFlag() {
    // Defaults to true, so large-area clicks stay on when the container holder or its container is
    // not available.
    clickableArea = true;
    ContainerHolder containerHolder = TagManagerHolder.getInstance(mContext).getContainerHolder();
    if (containerHolder != null) {
      Container container = containerHolder.getContainer();
      if (container != null) {
        clickableArea = container.getBoolean("large_area_clickable");
      }
    }
  }

  /**
   * Add page indicator dots, or a "(page/count)" text when there are too many pages.
   */
  private void addPageIndicators() {
    // From 1 to 7 pages, one dot each; otherwise a text label, e.g. page 3 of 9 shows "(3/9)".
    // Preview pages keep pageCount 0 and take the text branch with "(0/0)".
    if (pageCount <= 7 && pageCount > 0) {
      for (int i = 0; i < pageCount; i++) {
        ImageView indicator = new ImageView(mContext);
        // pageIndex is one-based while i is zero-based, so page 1 highlights the first dot.
        if (i == pageIndex - 1) {
          indicator.setImageResource(R.drawable.nod_pages_hilight);
        } else {
          indicator.setImageResource(R.drawable.nod_pages);
        }
        // Half the offset goes on each side, so adjacent dots end up one full offset apart.
        float offset = mContext.getResources().getDimension(R.dimen.pager_current_imageview_X_offset);
        indicator.setPadding((int)offset / 2, 0, (int)offset / 2, 0);
        currentLayout.addView(indicator, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      }
    } else {
      TextView pageText = new TextView(mContext);
      String text = "(" + pageIndex + "/" + pageCount + ")";
      int whiteColor = mContext.getResources().getColor(R.color.white);
      WeatherStaticMethod.setTextAndColor(pageText, text,
          mContext.getResources().getDimension(R.dimen.pager_textsize_updatetime_text), whiteColor);
      currentLayout.addView(pageText);
      float offset = mContext.getResources().getDimension(R.dimen.pager_current_textview_Y_offset);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(0, (int)offset, 0, 0);
      // Replaces the row's own layout params with full width and a top margin, so the text label
      // sits lower than the dots would.
      currentLayout.setLayoutParams(params);
    }
  }

  /**
   * Returns how far the current time has moved from sunrise to sunset as a fraction from 0 to 1.
   * Times outside that window, empty input and any parse error all give 0.
   */
  private static float computeSunPosition(String sunrise, String sunset, String timeZoneOffsets) {
    float result = 0f; // value from 0 ~ 1
    if (!TextUtils.isEmpty(sunrise) && !TextUtils.isEmpty(sunset)) {
      try {
        SimpleDateFormat timeZoneFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat inputClockFormat;
        SimpleDateFormat inputFullFormat;
        // Any "m" from an AM/PM marker selects 12-hour parsing for sunrise, sunset and the current
        // clock; otherwise 24-hour parsing is used.
        if (sunrise.toLowerCase().contains("m")) {
          inputClockFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
          inputFullFormat = new SimpleDateFormat ("yyyy-MM-dd hh:mm aa", Locale.ENGLISH);
        } else {
          inputClockFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
          inputFullFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        }

        // "0" means the device time zone; any other value such as "-5" or "+5.5" becomes a
        // "GMT±hh:mm" zone after splitUtcOffset splits the unsigned part into hour and minute
        // strings.
        if (!timeZoneOffsets.equals("0")) {
          String sign = timeZoneOffsets.startsWith("-") ? "-" : "+";
          String[] timeZone = DateTimeUtils.splitUtcOffset(sign.equals("-")
              ? timeZoneOffsets.substring(1) : timeZoneOffsets);
          TimeZone curTimeZone = TimeZone.getTimeZone("GMT".concat(sign).concat(timeZone[0])
              .concat(":").concat(timeZone[1]));
          inputClockFormat.setTimeZone(curTimeZone);
          timeZoneFormat.setTimeZone(curTimeZone);
        }

        String datePrefix = "";
        // A value shorter than 9 characters holds only a clock time, so today's date in the chosen
        // zone is prefixed to make it parseable by the full format.
        if (sunrise.length() < 9) {
          datePrefix = timeZoneFormat.format(new Date()) + " ";
        }
        String curTime = inputClockFormat.format(new Date());
        Date sunriseDate = inputFullFormat.parse(datePrefix + sunrise);
        Date sunsetDate = inputFullFormat.parse(datePrefix + sunset);
        // A sunset not after sunrise is taken as falling on the next day, so 86,400,000 ms (24
        // hours) are added.
        if (!sunriseDate.before(sunsetDate)) {
          sunsetDate.setTime(sunsetDate.getTime() + 86400000L);
        }
        Date curDate = inputFullFormat.parse(timeZoneFormat.format(new Date()) + " " + curTime);

        // Example: sunrise 06:00, sunset 18:00, now 12:00 gives (6 h) / (12 h) = 0.5; at 19:00 the
        // test fails and 0 is returned.
        if (!curDate.after(sunsetDate) && !curDate.before(sunriseDate)) {
          double rate = sunsetDate.getTime() - sunriseDate.getTime();
          result = (float) ((curDate.getTime() - sunriseDate.getTime()) / rate);
        }
      } catch (Exception e) {
        Log.e("WeatherTimeErrorCode", "11006");
        Log.e("WeatherTimeErrorCode", "11004");
        Log.e("WeatherPageView", "computeSunRiseLocation Error Type:" + e.getMessage());
      }
    }
    return result;
  }

  /**
   * Chooses whether tags use index + pageCount instead of index; set once by the constructor.
   */
  private boolean offsetTags = false;

  /**
   * Update RealFeel temperature text.
   * @param value RealFeel temperature
   */
  private void setRealFeel(int value) {
    // The caller passes an already converted value; the view shows the RealFeel title, the number,
    // the degree symbol and the unit.
    setTemperatureText(value,
        mContext.getResources().getString(R.string.real_feel),
        R.id.realfeel_temp_text);
    // The clickable RealFeel area gets its listener only when large-area clicks are enabled.
    if (clickableArea) {
    rootView.findViewById(R.id.click_area_realfeel).
        setOnClickListener(new RealFeelClickListener(this));
  }
  }

  /**
   * Created on the constructing thread, so blurUpdater posts run on that thread's looper.
   */
  Handler handler = new Handler();
  Runnable blurUpdater = new BlurImageUpdater(this);

  final View.OnClickListener mOnClickListener =
      new PageClickListener(this);

  /**
   * Receives the delayed messages 0, 1 or 2 posted by handlePendingSwitch.
   */
  Handler pageHandler = new PageHandler(this);

  /**
   * Compared with equals("C") in the preview constructor and equalsIgnoreCase("F") elsewhere;
   * refreshed from settings in both constructors and in updateCity.
   */
  private String tempUnit ;
 
  /**
   * Becomes true after the first updateCity and is reported by isInitialized.
   */
  private boolean mInit = false;

  /**
   * Preview constructor: fills a page from a CityWeatherInfo without the database row. pageCount
   * and pageIndex stay 0, and initViews runs in preview mode, so there are no sync tracker and no
   * scroll dispatch listener.
   */
  public WeatherPageView(Context context, CityWeatherInfo cityInfo) {
    Log.v(TAG, "Preview Page");
    mContext = context;
    maxTextWidth = (int)mContext.getResources().getDimension(R.dimen.pager_wind_textsize_large_bound);
    initClickableFlag();
    tempUnit = WeatherStaticMethod.getTempUnit(context);
    LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rootView = inflater.inflate(R.layout.settings_weather, null);
    if (weatherDb == null) {
      weatherDb = WeatherDbManager.getInstance(mContext);
    }
    initViews(true);
    // cityWeather being non-null is what onPageSelected later uses to tell a preview page from a
    // database page.
    cityWeather = cityInfo;
    int currentTemp = 0;
    int currentRealFeelTemp = 0;
    int todayHigh = 0;
    int todayLow = 0;
    String windDirection = "";
    String rain = "";
    String rainProbability = "";
    String snow = "";
    String snowProbability = "";
    String ice = "";
    String iceProbability = "";

    // Message 0 carries current conditions; setCityWeatherPreview reads messages 1 to 7 as the
    // forecast days.
    List<Message> messages = cityInfo.getMessages();
    String description;
    String windSpeed;
    String sunset;
    String timeZone;
    String sunrise;
    String uvIndex;
    String humidity;
    if (messages != null && messages.size() > 0) {
      pageUrl = messages.get(0).getUrl();
      float realFeelTemp = WeatherStaticMethod.toFloat(messages.get(0).getUvIndex());
      float currentTempValue = WeatherStaticMethod.toFloat(messages.get(0).getPressure());
      float todayHighValue = WeatherStaticMethod.toFloat(messages.get(0).getTempHigh());
      float todayLowValue = WeatherStaticMethod.toFloat(messages.get(0).getTempLow());
      WeatherStaticMethod.toFloat(messages.get(0).getTempHigh());
      WeatherStaticMethod.toFloat(messages.get(0).getTempLow());
      // Values arrive in Celsius; with unit "C" they are only rounded, otherwise each one is
      // converted by celsiusToFahrenheit.
      if (tempUnit.equals("C")) {
        currentRealFeelTemp = WeatherStaticMethod.roundToInt(realFeelTemp);
        currentTemp = WeatherStaticMethod.roundToInt(currentTempValue);
        todayHigh = WeatherStaticMethod.roundToInt(todayHighValue);
        todayLow = WeatherStaticMethod.roundToInt(todayLowValue);
      } else {
        currentRealFeelTemp = WeatherStaticMethod.celsiusToFahrenheit(realFeelTemp);
        currentTemp = WeatherStaticMethod.celsiusToFahrenheit(currentTempValue);
        todayHigh = WeatherStaticMethod.celsiusToFahrenheit(todayHighValue);
        todayLow = WeatherStaticMethod.celsiusToFahrenheit(todayLowValue);
      }
      // The text that decides whether sections are shown comes from getWindDirection of message 0;
      // the other display values come from the getters below and are passed to the setters under
      // these local names.
      description = messages.get(0).getWindDirection();
      "".equals(cityInfo.getCityName());
      humidity = messages.get(0).getFeelsLike();
      messages.get(0).getVisibility();
      windSpeed = messages.get(0).getCloudCover();
      messages.get(0).getPressure();
      timeZone = messages.get(0).getHumidity();
      sunrise = messages.get(0).getSunrise();
      sunset = messages.get(0).getMoonset();
      windDirection = messages.get(0).getDewPoint();
      uvIndex = messages.get(0).getSunset();
      rain = messages.get(0).getAlertLevel();
      rainProbability = messages.get(0).getAlertUrl();
      snow = messages.get(0).getAlertStart();
      snowProbability = messages.get(0).getAlertSource();
      ice = messages.get(0).getAlertEnd();
      iceProbability = messages.get(0).getAlertNote();
    } else {
      description = "";
      timeZone = "0";
      uvIndex = "";
      humidity = "";
      sunrise = "";
      windSpeed = "";
      sunset = "";
    }
    // An empty description or the literal "null" hides every weather section instead of filling
    // them.
    if (!description.equals("") && !"null".equals(description)) {
      showAllSections();
      setWeatherText(description, currentTemp);
      setHighLow(todayHigh, todayLow);
      setRealFeel(currentRealFeelTemp);
      setDateText(timeZone, 1);
      setAlertLayout(rain, rainProbability, snow, snowProbability, ice, iceProbability, humidity);
      setWindInfo(windSpeed, windDirection);
      // A weather icon value of 0 makes the sun times use the device time zone ("0") instead of
      // the message's zone.
      if (cityInfo.getWeatherIcon() == 0) {
        setPrecipInfo(sunrise, sunset, "0");
      } else {
        setPrecipInfo(sunrise, sunset, timeZone);
      }
      setUvIndex(uvIndex);
      // Reached only when messages had entries, because an empty list sets description to "" and
      // takes the else branch.
      AQIInfo aqi = messages.get(0).getAqi();
      if (aqi != null) {
        // The city id is copied into the AQI record so setAqi can pass it to findNearestAirSite.
        aqi.setLocationId(cityInfo.getCityId());
      }
      setAqi(aqi, cityInfo.getPostalCode(), cityInfo.getLocationKey());
      // Without an AQI value, setAqi has already hidden the AQI layout and shown the big circles,
      // so they are filled here.
      if (aqi == null || TextUtils.isEmpty(aqi.getAqiValue())) {
        setCirclePrecipValues(rain, rainProbability, snow, snowProbability, ice, iceProbability,
            humidity, windSpeed, windDirection);
      }
      showHourlyLink();
      AlertInfo alert = messages.get(0).getAlert();
      setAlert(alert);
      // A null database row means an active alert's description is shown whenever notifications
      // are allowed.
      setAlertNotify(alert, null);
    } else {
      hideAllSections();
    }

    // Runs whether or not sections were shown, so the icon, background and forecast rows come from
    // the city data even when current conditions are missing.
    setCityWeatherPreview(cityInfo);
  }

  /**
   * Check if location permission has been denied permanently.
   * 
   * @param context context used to read the preferences
   * @return true if the permission was denied
   */
  private static boolean isPermissionDenied(Context context) {
    // MODE_MULTI_PROCESS makes the preferences reread from disk, so a flag written by another
    // process is seen; a missing flag counts as not denied.
    SharedPreferences pref = context.getSharedPreferences(
        "PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
    return pref != null ? pref.getBoolean("DENY_PERMISSION", false) : false;
  }

  /**
   * Temperature saved for the BlurLoader thread started by loadBackground when the cached file is
   * absent.
   */
  int pendingTemp; 

  /**
   * Load the blurred background image from the files folder, or start a loader thread when it is missing.
   */
  private void loadBackground(int currentTemp) {
      // settingsScrollView must already exist; the pull-offset listener is set again on every
      // load.
      settingsScrollView.setScrollListener(new PullOffsetListener(this));
      // Phones, landscape tablets and other tablets read from separate folders under the app files
      // directory.
      if (WeatherStaticMethod.isPhoneScreen(mContext)) {
        // A freezing temperature with a sunny background code switches to the snow image, matching
        // the layout background chosen by the callers.
        if (currentTemp < 0 && WeatherTimeConstants.backgrounds[bgIndex] ==
             R.drawable.asus_bg_sunny) {
          bgPath = mContext.getFilesDir().getPath() + "/WeatherTime/Phone/asus_bg_snow";
        } else {
          bgPath = mContext.getFilesDir().getPath() + "/WeatherTime/Phone/" + bgNames[bgIndex];
        }
      } else if (WeatherStaticMethod.isLandscape(mContext)) {
        if (currentTemp < 0 && WeatherTimeConstants.backgrounds[bgIndex] ==
             R.drawable.asus_bg_sunny) {
          bgPath = mContext.getFilesDir().getPath() + "/WeatherTime/Pad/Land/asus_bg_snow";
        } else {
          bgPath = mContext.getFilesDir().getPath() + "/WeatherTime/Pad/Land/" + bgNames[bgIndex];
        }
      } else if (currentTemp < 0 && WeatherTimeConstants.backgrounds[bgIndex] ==
           R.drawable.asus_bg_sunny) {
        bgPath = mContext.getFilesDir().getPath() + "/WeatherTime/Pad/asus_bg_snow";
      } else {
        bgPath = mContext.getFilesDir().getPath() + "/WeatherTime/Pad/" + bgNames[bgIndex];
      }
      File imgFile = new File(bgPath);
      // A cached file is decoded synchronously at reduced size; a null bitmap leaves whatever
      // image blurImage already had.
      if (imgFile.exists()) {
    	blurBitmap = decodeSampledBitmap(bgPath);
        if(blurBitmap != null) {
          blurImage.setImageBitmap(blurBitmap);
         }
      } else {
        // Without a cached file the temperature is stored first, so it is in place before the
        // loader thread starts.
        pendingTemp =  currentTemp;
        Thread thread = new Thread(new BlurLoader(this));
           thread.start();
       }
    }

  /**
   * The week array holds 7 labels followed by 7 day-of-week codes, so weekend days in the RealFeel
   * row get the weekend color.
   */
  private void setRealFeelWeek(String[] stringWeek) {
    setDivider(mContext.getResources().getString(R.string.real_feel),
        R.id.realfeel_divider, true, mContext.getResources()
        .getDimension(R.dimen.settings_realfeeltitle_detail_maxwidth));
    View weekView = rootView.findViewById(R.id.forecast_realfeel_week);
    int whiteColor = mContext.getResources().getColor(R.color.white);
    float textSize = mContext.getResources().getDimension(R.dimen.settings_textsize_realfeelweek);
    setForecastTexts(weekView, stringWeek, textSize, whiteColor, true);
  }

  /**
   * Default used only until a constructor replaces it with the dimension value.
   */
  private int maxTextWidth = 76;

  /**
   * Shrink the text size until the label fits the maximum width.
   * 
   * @param label text to measure
   * @param textSize starting text size
   * @return the fitting text size
   */
  private float fitTextSize(String label, float textSize) {
    // Each pass measures with a fresh default Paint and drops 2 px until the label fits. Example:
    // a limit of 76 with widths 90, 84, 78, 72 at sizes 30, 28, 26, 24 returns 24.
    while (true) {
      Paint paint = new Paint();
      paint.setTextSize(textSize);
      float textWidth = paint.measureText(label);
      // A zero width, e.g. for an empty label, stops the loop at once with the starting size.
      boolean bigger = textWidth > 0.0F;
      if (!bigger || textWidth <= maxTextWidth) {
        break;
      }
      textSize -= 2.0F;
    }
    return textSize;
  }

  /**
   * Rounded solid rectangle used for each state of the hyperlink background.
   */
  private static Drawable createRoundedBackground(float radius, int color) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setCornerRadius(radius);
    drawable.setColor(color);
    return drawable;
  }

  /**
   * Returns a raw stream of the snow background drawable; the caller owns the stream and must
   * close it.
   */
  static InputStream openBackgroundStream(WeatherPageView pageView, int resId) {
    return pageView.mContext.getResources().openRawResource(R.drawable.asus_bg_snow);
  }

  /**
   * Open the application details settings of this app.
   */
  static void openAppSettings(WeatherPageView pageView, Context context) {
    // Opens this app's details screen in system settings; any failure is only logged.
    try {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      // NEW_TASK lets the settings screen start from a Context that is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addCategory("android.intent.category.DEFAULT");
      intent.setData(Uri.parse("package:" + context.getPackageName()));
      context.startActivity(intent);
    } catch (Exception e) {
      Log.v("WeatherPageView", "Open setting exception: " + e.toString());
    }
  }

  /**
   * Save the bitmap as PNG into the given file.
   */
  static void saveBitmap(WeatherPageView pageView, Bitmap bitmap, File file) {
    // A null file is only logged; nothing is written.
    if (file == null) {
      Log.v("WeatherPageView", "Cannot create file, check storage permission");
    } else {
      try {
        // createTempFile needs the directory to exist, so the parent folders are made first.
        file.getParentFile().mkdirs();
        // Written beside the target and renamed when complete: a page built meanwhile sees the
        // file exist only once it is whole, and decodes it instead of a half-written PNG.
        File part = File.createTempFile(file.getName(), ".part", file.getParentFile());
        FileOutputStream stream = new FileOutputStream(part);
        // PNG is lossless, so the quality value 90 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        stream.flush();
        stream.close();
        part.renameTo(file);
      } catch (FileNotFoundException e) {
        Log.e("WeatherTimeErrorCode", "11001");
        Log.v("WeatherPageView", "File not found: " + e.getMessage());
      } catch (IOException e) {
        Log.e("WeatherTimeErrorCode", "11002");
        Log.v("WeatherPageView", "Error accessing file: " + e.getMessage());
      }
    }
  }

  /**
   * Set update information text.
   * 
   * @param index page index used for the view tag
   * @param cityWeather weather data of the city, may be null
   */
  private void setLastUpdateInfo(int index, NewCityWeatherInfo cityWeather) {
    // Tags let other code find this label by name, e.g. index 0 with 3 pages and offsetTags gives
    // "last_update_info3", otherwise "last_update_info0".
    TextView lastupdatetime = (TextView)rootView.findViewById(R.id.last_update_info);
    if (offsetTags) {
      lastupdatetime.setTag("last_update_info" + (pageCount + index));
    } else {
      lastupdatetime.setTag("last_update_info" + index);
    }
    // While updating, the label shows the updating text instead of the time.
    if (!isUpdating) {
      String lastUpdate = mContext.getString(R.string.last_update);
      // A null row leaves the timestamp at 0, and that is still formatted as the date label.
      long timeStamp = 0;
      String noDataString = null;
      String accuId = null;
      if (cityWeather != null) {
        timeStamp = cityWeather.getTimestamp();
        noDataString = cityWeather.getCityName();
        accuId = cityWeather.getCityId();
      }
      String lastUpdateTime = DateTimeUtils.formatDateLabel(mContext, timeStamp);
      // A row with a city name but an empty or "null" city id has no weather yet, so the no-info
      // text replaces the time.
      if (!TextUtils.isEmpty(noDataString)
          && !"null".equalsIgnoreCase(noDataString)
          && (TextUtils.isEmpty(accuId) || "null".equalsIgnoreCase(accuId))) {
        lastUpdateTime = mContext.getString(R.string.no_weather_info);
      }
      // The final text is the last-update title, ": " and either the formatted time or the no-info
      // text.
      lastUpdate = new StringBuilder(lastUpdate).append(": ")
          .append(lastUpdateTime).toString();
      WeatherStaticMethod.setUpdateTimeText(mContext, lastupdatetime, lastUpdate);
    } else {
      String updating = mContext.getString(R.string.updating);
      WeatherStaticMethod.setUpdateTimeText(mContext, lastupdatetime, updating);
    }
  }

  /**
   * Set a titled temperature text.
   * @param value temperature
   * @param titleText title shown before the temperature
   * @param id text view id
   */
  private void setTemperatureText(int value, String titleText, int id) {
    // Produces e.g. "Low 12" followed by the degree symbol and "C"; a missing view id is skipped.
    TextView realfeel = (TextView)rootView.findViewById(id);
    if (realfeel != null) {
      StringBuilder builder = new StringBuilder(titleText);
      builder.append(" ").append(value + WeatherTimeConstants.degreeSymbol + tempUnit);
      realfeel.setText(builder.toString());
    }
  }

  /**
   * Show Hyperlink layout background appearance
   * 
   * @param view view to style
   */
  private void applyHyperlinkStyle(View view) {
    // Colors come from the tag manager container; without a container the view keeps its layout
    // styling.
    Container container = TagManagerHolder.getInstance(mContext).getContainer();
    if (container != null) {
      String bgNormalColor = container.getString("hyperlink.bg_color");
      String bgPressColor = container.getString("hyperlink.bg_color_pressed");
      String fontColor = container.getString("hyperlink.font_color");
      float radius = mContext.getResources().getDimension(R.dimen.hyperlink_button_radius);
      try {
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first matching state, so the pressed state must come before
        // the enabled one or it would never show.
        background.addState(new int[] { android.R.attr.state_pressed },
            createRoundedBackground(radius, Color.parseColor(bgPressColor)));
        background.addState(new int[] { android.R.attr.state_enabled },
            createRoundedBackground(radius, Color.parseColor(bgNormalColor)));
        if (view instanceof TextView) {
          TextView textView = (TextView)view;
          textView.setTextColor(Color.parseColor(fontColor));
        }
        view.setBackground(background);
      } catch (Exception e) {
        Log.w(TAG, e.toString());
      }
    }
  }

  /**
   * Set text/color to forecast weekday holder.
   * 
   * @param target container of the forecast text views
   * @param texts texts, followed by the day-of-week codes
   * @param textSize text size
   * @param defaultColor text color
   * @param updateForecast whether weekend days get the weekend color
   */
  private void setForecastTexts(View target, String[] texts,
      float textSize, int defaultColor, boolean updateForecast) {
    // Fills seven text views with texts[0..6]; when updateForecast is true it also reads
    // texts[7..13] as day codes, so the array then needs 14 entries.
    int[] ids = new int[] { R.id.forecast_1, R.id.forecast_2,
        R.id.forecast_3, R.id.forecast_4, R.id.forecast_5,
        R.id.forecast_6, R.id.forecast_7, };
    int i = 0;
    while (i < 7) {
      TextView textView = (TextView)target.findViewById(ids[i]);
      int color = defaultColor;
      // Day codes "1" and "7" get the weekend color.
      if (updateForecast && (texts[i + 7].equalsIgnoreCase("1")
          || texts[i + 7].equalsIgnoreCase("7"))) {
        color = mContext.getResources().getColor(R.color.blue_weekend);
      }
      WeatherStaticMethod.setTextAndColor(textView, texts[i], textSize, color);
      ++i;
    }
  }

  /**
   * Passes the preview data (null on database pages), the page number and both link types to the
   * browser activity; a failed start is logged only.
   */
  private void openBrowser(BrowserLinkType linkType, String adLinkType) {
    try {
      final Intent intent = new Intent(mContext, BrowserActivity.class);
      intent.putExtra("CITYWEATHERINFO", cityWeather);
      intent.putExtra("PAGENUM", pageIndex);
      intent.putExtra("LINKTYPE", linkType);
      intent.putExtra("ADLINKTYPE", adLinkType);
      mContext.startActivity(intent);
    } catch (Exception e) {
      Log.e(TAG, "Start browser activity error");
    }
  }

  /**
   * In this class it is assigned only by the preview constructor; onPageSelected and openBrowser
   * treat it as the preview data.
   */
  CityWeatherInfo cityWeather = null;
  /**
   * Nearest air monitoring site, set by setAqi for the PSI variant and read by onPsiClick for its
   * address.
   */
  private MonitorSite monitorSite = null;

  /**
   * Address of the page data, taken from message 0 in preview or from the row in updateCity.
   */
  String pageUrl = "";

  /**
   * Set the information for city weather preview.
   * @param cityWeatherInfo weather data of the previewed city
   */
  private void setCityWeatherPreview(CityWeatherInfo cityWeatherInfo) {
    // success becomes true only when messages exist; it then selects weekday names in the message
    // zone instead of the device zone.
    boolean success = false;
    String timeZone = "";
    int[] highTemps = new int[7];
    int[] lowTemps = new int[7];
    int[] highRealFeelTemps = new int[7];
    int[] lowRealFeelTemps = new int[7];
    String[] forecastDays = new String[7];
    String iconCode = "";
    String dayNightFlag = "";
    String cityName = cityWeatherInfo.getCityName();
    // This value only decides whether a sunny background is replaced by the snow one.
    int currentTemp = WeatherStaticMethod.toInt(cityWeatherInfo.getLocalTime());
    List<Message> messages = cityWeatherInfo.getMessages();
    if (messages != null && messages.size() > 0) {
      // Zone string for weekday names, read from getHumidity of message 0.
      timeZone = messages.get(0).getHumidity();
      messages.get(0).getHumidity();
      iconCode = messages.get(0).getVisibility();
      dayNightFlag = messages.get(0).getTimeOfDay();
      WeatherStaticMethod.toFloat(messages.get(0).getTempHigh());
      WeatherStaticMethod.toFloat(messages.get(0).getTempLow());
      if (tempUnit.equals("C")) {
        // Forecast days start at messages index 1 because index 0 holds current conditions; days
        // the feed does not cover get the 999 marker, shown as "--".
        for (int j = 0; j < 7; j++) {
          int i = j + 1;
          if (i >= messages.size()) {
            highTemps[j] = lowTemps[j] = highRealFeelTemps[j] = lowRealFeelTemps[j] = 999;
            continue;
          }
          float high = WeatherStaticMethod.toFloat(messages.get(i).getTempHigh());
          float low = WeatherStaticMethod.toFloat(messages.get(i).getTempLow());
          float realFeelHigh = WeatherStaticMethod.toFloat(messages.get(i).getObservedTime());
          float realFeelLow = WeatherStaticMethod.toFloat(messages.get(i).getLocalTime());
          highTemps[j] = WeatherStaticMethod.roundToInt(high);
          lowTemps[j] = WeatherStaticMethod.roundToInt(low);
          highRealFeelTemps[j] = WeatherStaticMethod.roundToInt(realFeelHigh);
          lowRealFeelTemps[j] = WeatherStaticMethod.roundToInt(realFeelLow);
        }
      } else {
        for (int j = 0; j < 7; j++) {
          int i = j + 1;
          if (i >= messages.size()) {
            highTemps[j] = lowTemps[j] = highRealFeelTemps[j] = lowRealFeelTemps[j] = 999;
            continue;
          }
          float high = WeatherStaticMethod.toFloat(messages.get(i).getTempHigh());
          float low = WeatherStaticMethod.toFloat(messages.get(i).getTempLow());
          float realFeelHigh = WeatherStaticMethod.toFloat(messages.get(i).getObservedTime());
          float realFeelLow = WeatherStaticMethod.toFloat(messages.get(i).getLocalTime());
          highTemps[j] = WeatherStaticMethod.celsiusToFahrenheit(high);
          lowTemps[j] = WeatherStaticMethod.celsiusToFahrenheit(low);
          highRealFeelTemps[j] = WeatherStaticMethod.celsiusToFahrenheit(realFeelHigh);
          lowRealFeelTemps[j] = WeatherStaticMethod.celsiusToFahrenheit(realFeelLow);
        }
      }
      // Icon codes come from messages 1 to 7; days beyond the list get "0".
      for (int i = 0; i < 7; i++) {
        forecastDays[i] = i + 1 < messages.size() ? messages.get(i + 1).getDayIcon() : "0";
      }
      success = true;
    }

    // Without a usable city name the icon, background and forecast rows are left as they were.
    if (!TextUtils.isEmpty(cityName) && !"null".equals(cityName)) {
      // The same code selects the page icon and, through bgIndex, the blurred and full
      // backgrounds.
      int weatherCode = WeatherStaticMethod.getAqiIconRes(iconCode, dayNightFlag, 0);
      bgIndex = weatherCode;
      ImageView imgView = (ImageView)rootView.findViewById(R.id.weather_icon); 
      if (imgView != null) {
        imgView.setImageDrawable(mContext.getResources().getDrawable(WeatherTimeConstants.weatherIcons[weatherCode]));
      }
      loadBackground(currentTemp);
      RelativeLayout layout = (RelativeLayout)rootView.findViewById(R.id.settings_layout);
      // An OutOfMemoryError while loading the full-size background is logged, and the layout keeps
      // its current background.
      try{
        if (currentTemp < 0 && WeatherTimeConstants.backgrounds[weatherCode] ==
            R.drawable.asus_bg_sunny) {
          layout.setBackground(mContext.getResources().getDrawable(R.drawable.asus_bg_snow));
        } else { 
          layout.setBackground(mContext.getResources().getDrawable(WeatherTimeConstants.backgrounds[weatherCode]));
        }
      } catch (OutOfMemoryError oome) {
        Log.e(TAG, "out of memroy");
      }
        
      // time starts at 0, so the current time is always used for the weekday names.
      long time = 0;
      if (time <= 0) {
        time = System.currentTimeMillis();
      }
      String[] forecastDayOfWeek;
      if (!success) {
        forecastDayOfWeek = DateTimeUtils.getWeekdayNames(time);
      } else {
        forecastDayOfWeek = DateTimeUtils.getWeekdayNamesInZone(timeZone, time);
      }
      // The RealFeel week, forecast temperatures, weekday icons and both curves all use the same
      // seven-entry arrays, so the columns line up.
      setRealFeelWeek(forecastDayOfWeek);
      setForecastTemperatures(highTemps, lowTemps);
      setForecastWeek(forecastDayOfWeek, forecastDays);
      setTemperatureCurve(highTemps, lowTemps);
      setRealFeelCurve(highRealFeelTemps, lowRealFeelTemps);
    }
  }

  /**
   * Set air quality text and index icon.
   * 
   * @param aqi air quality data
   * @param postalCode postal code of the city
   * @param locationKey location key of the city
   */
  private void setAqi(AQIInfo aqi, String postalCode, String locationKey) {
    // Fills the AQI block when the record has a value; otherwise hides it and switches to the big
    // circle layout.
    View aqiLayout = rootView.findViewById(R.id.aqi_layout);
    if (aqi != null && !TextUtils.isEmpty(aqi.getAqiValue())) {
      TextView siteName = (TextView)rootView.findViewById(R.id.site_name);
      View clickableView = aqiLayout.findViewById(R.id.click_area_aqi);
      // An update time of 13 selects the PSI variant, with its title, a link arrow, the monitoring
      // site name and a click target.
      if (aqi.getUpdateTime() == 13L) {
        String titleName = mContext.getResources().getString(R.string.psi);
        float right = mContext.getResources().getDimension(R.dimen.settings_realfeeltitle_detail_maxwidth);
        setDivider(titleName, R.id.aqi_divider, true, right);
        // The site found here is kept in monitorSite for onPsiClick.
        monitorSite = WeatherStaticMethod.findNearestAirSite(mContext, aqi.getLocationId(), postalCode, locationKey);
        String aqiSite = aqi.getSiteName();
        if (!TextUtils.isEmpty(aqiSite)) {
          siteName.setVisibility(View.VISIBLE);
          siteName.setText(mContext.getString(R.string.site) + ": " + aqiSite);
        }
        if (clickableArea) {
          clickableView.setOnClickListener(new ForecastButtonClickListener(this));
        }
      } else {
        String titleName = mContext.getResources().getString(R.string.aqi);
        float right = mContext.getResources().getDimension(R.dimen.settings_realfeeltitle_detail_maxwidth);
        setDivider(titleName, R.id.aqi_divider, false, right);
        siteName.setVisibility(View.GONE);
      }
      // An empty value shows as "0".
      String value = aqi.getAqiValue();
      if (TextUtils.isEmpty(value)) {
        value = "0";
      }
      TextView aqiValue = (TextView)clickableView.findViewById(R.id.aqi_value);
      aqiValue.setText(value);
      // The level picks one of the AQI icons, so it is clamped to 0..6; e.g. level 9 shows icon 6,
      // level -1 shows icon 0.
      int index = aqi.getAqiLevel();
      // fillAqiDescription returns the record with description and implication texts filled in,
      // and those texts are shown below.
      aqi = WeatherStaticMethod.fillAqiDescription(aqi, mContext);
      TextView tv_description1 = (TextView)clickableView.findViewById(R.id.aqi_description_1);
      tv_description1.setText(aqi.getAqiDescription());
      TextView tv_recommend = (TextView)clickableView.findViewById(R.id.aqi_recommend);
      tv_recommend.setText(aqi.getAqiImplications());
      if (index < 0) {
        index = 0;
      }
      if (index > 6) {
        index = 6;
      }
      aqi.setAqiLevel(index);
      ImageView aqiLevel =  (ImageView)clickableView.findViewById(R.id.aqi_level);
      Drawable drawable = mContext.getResources().getDrawable(WeatherTimeConstants.settingsAqiIcons[index]);
      aqiLevel.setBackgroundDrawable(drawable);
      value = aqi.getAqiValue();
      if (TextUtils.isEmpty(value)) {
        value = "0";
      }
      aqiValue = (TextView)rootView.findViewById(R.id.aqi_value);
      aqiValue.setText(value);
      aqi.getAqiLevel();
      String aqiPmUnit = mContext.getResources().getString(R.string.aqi_unit);
      String aqiCoUnit = mContext.getString(R.string.aqi_co_unit);
      // Missing values show as "-- " so the unit still follows after a space.
      String pm10Value = aqi.getPm10Value();
      if (TextUtils.isEmpty(pm10Value)) {
        pm10Value = "-- ";
      }
      TextView pm10ValueTv = (TextView)rootView.findViewById(R.id.pm10_value);
      pm10ValueTv.setText(pm10Value + aqiPmUnit);
      String pm25Value = aqi.getPm25Value();
      if (TextUtils.isEmpty(pm25Value)) {
        pm25Value = "-- ";
      }
      TextView pm25ValueTv = (TextView)rootView.findViewById(R.id.pm25_value);
      pm25ValueTv.setText(pm25Value + aqiPmUnit);
      String no2Value = aqi.getNo2Value();
      if (TextUtils.isEmpty(no2Value)) {
        no2Value = "-- ";
      }
      TextView no2ValueTv = (TextView)rootView.findViewById(R.id.no2_value);
      String so2Value = aqi.getSo2Value();
      if (TextUtils.isEmpty(so2Value)) {
        so2Value = "-- ";
      }
      TextView so2ValueTv = (TextView)rootView.findViewById(R.id.so2_value);
      String o3Value = aqi.getO3Value();
      if (TextUtils.isEmpty(o3Value)) {
        o3Value = "-- ";
      }
      TextView o3ValueTv = (TextView)rootView.findViewById(R.id.o3_value);
      String coValue = aqi.getCoValue();
      if (TextUtils.isEmpty(coValue)) {
        coValue = "-- ";
      }
      TextView coValueTv = (TextView)rootView.findViewById(R.id.co_value);
      // The PSI variant switches the gas units and hides their sub-unit views; PM10 and PM2.5 were
      // already written with the PM unit above, so they keep it.
      if (aqi.getUpdateTime() == 13L) {
        aqiCoUnit = mContext.getString(R.string.aqi_ppm_unit);
        aqiPmUnit = mContext.getString(R.string.aqi_ppb_unit);
        View o3 = rootView.findViewById(R.id.o3_unit_sub);
        View co = rootView.findViewById(R.id.co_unit_sub);
        View so2 = rootView.findViewById(R.id.so2_unit_sub);
        View no2 = rootView.findViewById(R.id.no2_unit_sub);
        o3.setVisibility(View.GONE);
        co.setVisibility(View.GONE);
        so2.setVisibility(View.GONE);
        no2.setVisibility(View.GONE);
      }
      o3ValueTv.setText(o3Value + aqiPmUnit);
      coValueTv.setText(coValue + aqiCoUnit);
      so2ValueTv.setText(so2Value + aqiPmUnit);
      no2ValueTv.setText(no2Value + aqiPmUnit);
      // PM2.5 concentration is banded into an index from 1 to 10, e.g. 30 gives 3 and 71 or more
      // gives 10.
      int pm25d = WeatherStaticMethod.toInt(pm25Value);
      int pm25;
      if (pm25d < 12) {
        pm25 = 1;
      } else if (pm25d >= 12 && pm25d < 24) {
        pm25 = 2;
      } else if (pm25d >= 24 && pm25d < 36) {
        pm25 = 3;
      } else if (pm25d >= 36 && pm25d < 42) {
        pm25 = 4;
      } else if (pm25d >= 42 && pm25d < 48) {
        pm25 = 5;
      } else if (pm25d >= 48 && pm25d < 54) {
        pm25 = 6;
      } else if (pm25d >= 54 && pm25d < 59) {
        pm25 = 7;
      } else if (pm25d >= 59 && pm25d < 65) {
        pm25 = 8;
      } else if (pm25d >= 65 && pm25d < 71) {
        pm25 = 9;
      } else if (pm25d >= 71) {
        pm25 = 10;
      } else {
        pm25 = 0;
      }
      
      final int[] pm25DescriptionIds = new int[] {
          R.string.pm25level_1, R.string.pm25level_2,
          R.string.pm25level_3, R.string.pm25level_4,};
      
      // (index - 0.1) / 3 truncated groups the index into four descriptions: 1..3 gives 0, 4..6
      // gives 1, 7..9 gives 2 and 10 gives 3, capped by the clamp.
      int pm25DescritionId = (int)((float)(pm25 - 0.1) / 3.0F);
      pm25DescritionId = pm25DescritionId > 3 ? 3 : 
          pm25DescritionId < 0 ? 0 : pm25DescritionId; 
      TextView pm25IndexTv = (TextView)rootView.findViewById(R.id.pm25_index);
      String pm25Description = mContext.getString(R.string.pm25_index)
          + ": " + pm25 + " (" + mContext.getString(pm25DescriptionIds[pm25DescritionId]) + ")";
      pm25IndexTv.setText(pm25Description);
      TextView tv_publishedtime = (TextView)rootView.findViewById(R.id.last_updatetime);
      // A missing publish time shows as "--:--" before formatting.
      String publishedTime = aqi.getPublishDate();
      if (TextUtils.isEmpty(publishedTime)) {
        publishedTime = "--:--";
      }
      tv_publishedtime.setText(mContext.getString(R.string.published_time)
          + ": " + DateTimeUtils.formatReleaseDateTime(publishedTime, mContext));
    } else {
      // Without AQI data the big circles replace the small circle row; setAlertLayout, called
      // earlier by both callers, had made the small row visible.
      aqiLayout.setVisibility(View.GONE);
      if (customCircleBigLayout != null) {
        customCircleBigLayout.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.custom_circle_layout).setVisibility(View.GONE);
      }
    }
  }

  /**
   * Set alert text according to alert content, or hide the alert layout when there is no valid alert.
   * 
   * @param alert alert data
   */
  private void setAlert(AlertInfo alert) {
    // An alert counts only with a non-empty id and an end time, in epoch seconds, that has not yet
    // passed.
    View alertLayout = rootView.findViewById(R.id.alert_layout);
    if (alert != null && !TextUtils.isEmpty(alert.getAlertId())
        && System.currentTimeMillis() <= alert.getEpochEndTime() * 1000L) {
      String alertTitle = mContext.getResources().getString(R.string.weather_alert);
      float titleMaxWidth = mContext.getResources().getDimension(R.dimen.settings_realfeeltitle_detail_maxwidth);
      setDivider(alertTitle, R.id.alert_divider, true, titleMaxWidth);
      TextView summary = (TextView)rootView.findViewById(R.id.alert_summary_tv);
      summary.setText(alert.getSummary());
      TextView alertStatus = (TextView)rootView.findViewById(R.id.alert_status_tv);
      StringBuilder builder = new StringBuilder(mContext.getResources().getString(R.string.alert_status));
      builder.append(alert.getStatus());
      alertStatus.setText(builder.toString());
      // The whole alert block opens the alert page on click.
      alertLayout.setOnClickListener(new DailyButtonClickListener(this));
    } else if (alertLayout != null) {
      alertLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Chooses between showing the alert description and showing the high/low temperatures, and
   * clears a stored notify time once an alert has expired.
   */
  private void setAlertNotify(AlertInfo alert, NewCityWeatherInfo dbcurrent) {
    // When shouldNotify declines, the description is hidden whatever alert data exists.
    if (!WeatherStaticMethod.shouldNotify(mContext,
        PSIUVAlertNotifyType.ALERTNOTIFY, System.currentTimeMillis())) {
      setAlertDescriptionVisible(false);
      setHighLowVisible(true);
    } else if (alert != null && alert.getAlertId() != null
        && System.currentTimeMillis() <= alert.getEpochEndTime() * 1000L) {
      TextView tv_content = (TextView)rootView.findViewById(R.id.alert_des_tv);
      tv_content.setText(alert.getDescription());
      // A row with a non-zero create time keeps the description hidden even for an active alert.
      if (dbcurrent != null && dbcurrent.getCreateTime() != 0L) {
        setAlertDescriptionVisible(false);
        setHighLowVisible(true);
      } else {
        setAlertDescriptionVisible(true);
        setHighLowVisible(false);
      }
    } else {
      setAlertDescriptionVisible(false);
      setHighLowVisible(true);
      // For an expired alert on a row whose city type is not 0, the alert notify time is reset to
      // 0 in the database.
      if (dbcurrent != null && alert != null && alert.getAlertId() != null
          && System.currentTimeMillis() > alert.getEpochEndTime() * 1000L
          && dbcurrent.getCityType() != 0 && weatherDb != null) {
        weatherDb.saveAlertNotify(dbcurrent.getCityId(), PSIUVAlertNotifyType.ALERTNOTIFY, 0L);
      }
    }
  }

  /**
   * Requires alert_description_view in the layout; it is looked up without a null check.
   */
  public final void setAlertDescriptionVisible(boolean visible) {
    View alertDesLayout = rootView.findViewById(R.id.alert_description_view);
    if (visible) {
      alertDesLayout.setVisibility(View.VISIBLE);
    } else {
      alertDesLayout.setVisibility(View.GONE);
    }
  }


  /**
   * On tablets the high/low layout stays visible even when hidden is requested; only the RealFeel
   * line is hidden there.
   */
  public final void setHighLowVisible(boolean visible) {
    View mainTempLayout = rootView.findViewById(R.id.high_low_temperature_view);
    TextView realFeelLayout = (TextView) rootView.findViewById(R.id.realfeel_temp_text);
    if (visible) {
      mainTempLayout.setVisibility(View.VISIBLE);
      realFeelLayout.setVisibility(View.VISIBLE);
    } else {
      if (WeatherStaticMethod.isPhoneScreen(mContext)) {
        mainTempLayout.setVisibility(View.GONE);
      }
      realFeelLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the icon, backgrounds and seven-day rows from a database row; it does nothing unless the
   * row has a weather code and a city id that are not empty or "null".
   */
  private void setCityWeather(NewCityWeatherInfo cityWeatherInfo) {
    if (cityWeatherInfo != null) {
      String iconCode = cityWeatherInfo.getWeatherCode();
      if (!TextUtils.isEmpty(iconCode) && !"null".equalsIgnoreCase(iconCode) 
          && !"null".equalsIgnoreCase(cityWeatherInfo.getCityId())
          && !TextUtils.isEmpty(cityWeatherInfo.getCityId())) {
        List<ForecastInfo> forecastDatas = cityWeatherInfo.getForecastList();
        int locationType = cityWeatherInfo.getCityType();
        String cityAccuName = cityWeatherInfo.getCityName();
        long currentDate = cityWeatherInfo.getTimestamp();
        // Zone string for weekday names, read from getConditionIcon.
        String timeZone = cityWeatherInfo.getConditionIcon();
        float high = 0;
        float low = 0;
        float rlHigh = 0;
        float rlLow = 0;
        int[] highTemps = new int[7];
        int[] lowTemps = new int[7];
        int[] highRealFeelTemps = new int[7];
        int[] lowRealFeelTemps = new int[7];
        String[] forecastDays = new String[7];
        String[] forecastNights = new String[7];
        // The current temperature is read from getPressure and only decides whether sunny is
        // replaced by snow.
        int currentTemp = WeatherStaticMethod.toInt(cityWeatherInfo.getPressure());
        // The row's getCityLocalName value is passed as the day/night argument when the icon code
        // is mapped.
        int weatherCode = WeatherStaticMethod.getAqiIconRes(iconCode,
            cityWeatherInfo.getCityLocalName(), 0);
        bgIndex = weatherCode;
        ImageView imgView = (ImageView)rootView.findViewById(R.id.weather_icon);
        if (imgView != null) {
          imgView.setImageDrawable(mContext.getResources().getDrawable(WeatherTimeConstants.weatherIcons[weatherCode]));
        }
        loadBackground(currentTemp);
        RelativeLayout layout = (RelativeLayout)rootView.findViewById(R.id.settings_layout);
        try {
          if (currentTemp < 0 && WeatherTimeConstants.backgrounds[weatherCode] ==
              R.drawable.asus_bg_sunny) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.asus_bg_snow));
          } else {
            layout.setBackground(mContext.getResources().getDrawable(WeatherTimeConstants.backgrounds[weatherCode]));
          }
        } catch (OutOfMemoryError oome) {
          Log.e(TAG, "set BG_PICTURE out of memory!");
        }
        if (forecastDatas != null && forecastDatas.size() > 0) {
          WeatherStaticMethod.toFloat(forecastDatas.get(0).getHighTemperature());
          WeatherStaticMethod.toFloat(forecastDatas.get(0).getLowTemperature());
          tempUnit.equalsIgnoreCase("F");
          int size = forecastDatas.size();
          // The day offset of the row's timestamp shifts the window, e.g. offset 0 reads entries
          // 1..7 and offset 1 reads entries 2..8.
          int offset = DateTimeUtils.getDayOffset(currentDate);
          for (int j = 0; j < 7; j++) {
            boolean missing;
            int i = j + 1 + offset;
            // Days outside the list get the 999 marker and icon "0", which later show as "--" and
            // the unknown icon.
            if (i < size && i >= 0) {
              high = WeatherStaticMethod.toFloat(forecastDatas.get(i)
                  .getHighTemperature());
              low = WeatherStaticMethod.toFloat(forecastDatas.get(i)
                  .getLowTemperature());
              rlHigh = WeatherStaticMethod.toFloat(forecastDatas.get(i)
                  .getRealFeelHighTemperature());
              rlLow = WeatherStaticMethod.toFloat(forecastDatas.get(i)
                  .getRealFeelLowTemperature());
              highRealFeelTemps[j] = WeatherStaticMethod.roundToInt(rlHigh);
              lowRealFeelTemps[j] = WeatherStaticMethod.roundToInt(rlLow);
              highTemps[j] = WeatherStaticMethod.roundToInt(high);
              lowTemps[j] = WeatherStaticMethod.roundToInt(low);
              forecastDays[j] = forecastDatas.get(i).getDayIcon();
              forecastNights[j] = forecastDatas.get(i).getNightIcon();
              missing = false;
            } else {
              missing = true;
              highRealFeelTemps[j] = 999;
              lowRealFeelTemps[j] = 999;
              highTemps[j] = 999;
              lowTemps[j] = 999;
              forecastDays[j] = "0";
              forecastNights[j] = "0";
            }
            // Conversion runs only for days with data, so the 999 markers survive for the "--"
            // check in setForecastTemperatures.
            if (tempUnit.equalsIgnoreCase("F") && !missing) {
              highRealFeelTemps[j] = WeatherStaticMethod.celsiusToFahrenheit(rlHigh);
              lowRealFeelTemps[j] =  WeatherStaticMethod.celsiusToFahrenheit(rlLow);
              highTemps[j] =  WeatherStaticMethod.celsiusToFahrenheit(high);
              lowTemps[j] = WeatherStaticMethod.celsiusToFahrenheit(low);
            }
          }

          if (!TextUtils.isEmpty(cityAccuName) && !"null".equals(cityAccuName)) {
            long date = System.currentTimeMillis();
            String[] forecastDayOfWeek;
            // City type 0 uses the device zone for weekday names; other types use the row's zone
            // string.
            if (locationType == 0) {
              forecastDayOfWeek = DateTimeUtils.getWeekdayNames(date);
            } else {
              forecastDayOfWeek = DateTimeUtils.getWeekdayNamesInZone(timeZone, date);
            }
            setRealFeelWeek(forecastDayOfWeek);
            setForecastTemperatures(highTemps, lowTemps);
            setForecastWeek(forecastDayOfWeek, forecastDays);
            setTemperatureCurve(highTemps, lowTemps);
            setRealFeelCurve(highRealFeelTemps, lowRealFeelTemps);
          }
        }
      }
    }
  }

  /**
   * Set wind prompt text by wind speed unit.
   * @param str wind speed in km/h
   */
  private String formatWindSpeed(String str) {
    // Input is km/h, e.g. "20" gives "12.4" for mph (divided by 1.61), "5.56" for m/s (divided by
    // 3.6) and "20.0" for km/h; any other unit keeps the raw text. Parse errors are logged and
    // keep the raw text.
    String value = str;
    String windSpeedUnit = WeatherStaticMethod.getWindSpeedUnit(mContext);
    if (windSpeedUnit.equals("mph")) {
      try {
        double currentValue = WeatherStaticMethod.toDouble(str) / 1.61;
        value = new DecimalFormat("0.0").format(currentValue);
      } catch (NumberFormatException ne) {
        Log.e(TAG, "NumberFormatException");
      } catch (IllegalArgumentException ie) {
        Log.e(TAG, "IllegalArgumentException");
      }
    } else {
      if (windSpeedUnit.equals("m/s")) {
        try {
          double currentValue = WeatherStaticMethod.toDouble(str) / 3.6;
          value = new DecimalFormat("0.00").format(currentValue);
        } catch (NumberFormatException ne) {
          Log.e(TAG, "NumberFormatException");
        } catch (IllegalArgumentException ie) {
          Log.e(TAG, "IllegalArgumentException");
        }
      } else {
        if (windSpeedUnit.equals("km/h")) {
          DecimalFormat df = new DecimalFormat("0.0");
          try {
            value = df.format(WeatherStaticMethod.toDouble(str));
          } catch (NumberFormatException ne) {
            Log.e(TAG, "NumberFormatException");
          } catch (IllegalArgumentException ie) {
            Log.e(TAG, "IllegalArgumentException");
          }
        }
      }
    }

    // Zero in either decimal separator collapses to "0", e.g. "0,00" under a comma locale.
    if (value.equalsIgnoreCase("0.0") || value.equalsIgnoreCase("0.00")
        || value.equalsIgnoreCase("0,0") || value.equalsIgnoreCase("0,00")) {
      value = "0";
    }
    // For CN, TW, HK and JP the unit label follows the number directly; elsewhere a space
    // separates them.
    String languagePack = Locale.getDefault().getCountry();
    if (!TextUtils.isEmpty(languagePack)
        && ("CN".equalsIgnoreCase(languagePack)
            || "TW".equalsIgnoreCase(languagePack)
            || "HK".equalsIgnoreCase(languagePack) || "JP"
              .equalsIgnoreCase(languagePack))) {
      StringBuilder builder = new StringBuilder(value);
      builder.append(getWindUnitLabel(windSpeedUnit));
        value = builder.toString();
    } else {
      StringBuilder builder = new StringBuilder(value);
      builder.append(" ").append(getWindUnitLabel(windSpeedUnit));
        value = builder.toString();
    }

    return value;
  }

  /**
   * The curve view is found inside the RealFeel click area and redrawn with the new highs and
   * lows.
   */
  private void setRealFeelCurve(int[] highs, int[] lows) {
    CustomCurveView customCurveView = (CustomCurveView)rootView.findViewById(R.id.click_area_realfeel)
        .findViewById(R.id.realfeel_curve);
    customCurveView.setData(highs, lows);
    customCurveView.invalidate();
  }

  /**
   * The temperature curve is redrawn with the same arrays shown in the forecast text rows.
   */
  private void setTemperatureCurve(int[] highs, int[] lows) {
    TwoPathCurveView curveView = (TwoPathCurveView)rootView.findViewById(R.id.path_curve);
    mContext.getResources().getDimension(R.dimen.curveView_Y_Offset);
    curveView.setTemperatures(highs, lows);
    curveView.invalidate();
  }

  /**
   * Get the wind unit label.
   * 
   * @param windSpeedUnit wind speed unit setting
   * @return label of the unit, the first one if the unit is unknown
   */
  private String getWindUnitLabel(String windSpeedUnit) {
    // Only the first three known units are searched; an unknown unit falls back to index 0 of the
    // localized labels.
    int unitIndex = -1;
    String[] allUnits = WeatherTimeConstants.windSpeedUnits;
    for (int i = 0; i < 3; i++) {
      if (windSpeedUnit.equals(allUnits[i])) {
        unitIndex = i; 
        break;
      }
    }
    if (unitIndex == -1) {
      unitIndex = 0;
    }
    return windUnits[unitIndex];
  }

  /**
   * Update UV level and description of uv index.
   * @param uvStr UV index
   */
  private void setUvIndex(String uvStr) {
    // Sets the divider, icon and the two texts for the UV block.
    int uvNumStr = WeatherStaticMethod.toInt(uvStr);
    String title = mContext.getResources()
        .getString(R.string.uv_level);
    float maxDetailWidth = mContext.getResources().getDimension(
        R.dimen.settings_uvtitle_detail_maxwidth);
    setDivider(title, R.id.uv_divider, true, maxDetailWidth);
    View uvLayout = rootView.findViewById(R.id.click_area_uv);
    ImageView uvLevel = (ImageView)uvLayout.findViewById(R.id.asus_uv_level);
    final int UVICONS[] = new int[] { R.drawable.asus_uv_0,
        R.drawable.asus_uv_1, R.drawable.asus_uv_2, R.drawable.asus_uv_3, 
        R.drawable.asus_uv_4, R.drawable.asus_uv_5, R.drawable.asus_uv_6, 
        R.drawable.asus_uv_7, R.drawable.asus_uv_8, R.drawable.asus_uv_9, 
        R.drawable.asus_uv_10, R.drawable.asus_uv_11, R.drawable.asus_uv_12,};
    TextView realTitle = (TextView)uvLayout.findViewById(R.id.uv_value);
    // The raw text is shown as given, while the clamped number picks the icon from the 13
    // drawables for 0..12.
    realTitle.setText(uvStr);
    if (uvNumStr > 12) {
      uvNumStr = 12;
    }
    if (uvNumStr < 0) {
      uvNumStr = 0;
    }
    int uvIconsId = UVICONS[uvNumStr];
    uvLevel.setImageDrawable(mContext.getResources().getDrawable(uvIconsId));
    UVInfo uvinfo = new UVInfo();
    uvinfo.setLevel(uvNumStr);
    final int[] UVDETAIL = new int[] { R.string.uv_description_1,
        R.string.uv_description_2, R.string.uv_description_3,
        R.string.uv_description_4, R.string.uv_description_5, };
    final int[] UVRECOMMEND = new int[] { R.string.uv_recommend_1,
        R.string.uv_recommend_2, R.string.uv_recommend_3,
        R.string.uv_recommend_4, R.string.uv_recommend_5, };
    // Description bands: 0..2 gives 0, 3..5 gives 1, 6..7 gives 2, 8..10 gives 3 and 11..12 gives
    // 4; e.g. index 7 uses the third description and recommendation.
    int titlerealrange = 0;
    if (uvNumStr >= 3) {
      if (uvNumStr >= 3 && uvNumStr < 6) {
        titlerealrange = 1;
      } else {
        if (uvNumStr >= 6 && uvNumStr < 8) {
          titlerealrange = 2;
        } else {
          if (uvNumStr >= 8 && uvNumStr < 11) {
            titlerealrange = 3;
          } else {
              if (uvNumStr >= 11) {
              titlerealrange = 4;
            }
          }
        }
      }
    }
    uvinfo.setDescription(mContext.getString(UVDETAIL[titlerealrange]));
    uvinfo.setRecommendation(mContext.getString(UVRECOMMEND[titlerealrange]));
    TextView tv_description = (TextView)uvLayout.findViewById(R.id.uv_description);
    tv_description.setText(uvinfo.getDescription());
    TextView tv_recommend = (TextView)uvLayout.findViewById(R.id.uv_recommend);
    tv_recommend.setText(uvinfo.getRecommendation());
    // The whole UV area opens the hourly page when large-area clicks are enabled.
    if (clickableArea) {
        uvLayout.setOnClickListener(new HourlyButtonClickListener(this));
      }
  }

  /**
   * The low value is written before the high; each uses the current tempUnit.
   */
  private void setHighLow(int highTemp, int lowTemp) {
    String highString = mContext.getResources().getString(R.string.high);
    setTemperatureText(lowTemp, mContext.getResources().getString(R.string.low), R.id.low_text);
    setTemperatureText(highTemp, highString, R.id.high_text);
  }

  /**
   * Set a section divider title and its optional link arrow.
   */
  private void setDivider(String title, int dividerId, boolean showArrow, float arrowMaxWidth) {
    // Sets a section title and configures its link arrow; the arrow's text and click target depend
    // on which divider id is passed.
    LinearLayout divider = (LinearLayout)rootView.findViewById(dividerId);
    if (divider != null) {
      TextView titleView = (TextView)divider.findViewById(R.id.divider_title);
      titleView.setText(title);
      TextView arrowView = (TextView)divider.findViewById(R.id.divider_title_arrow);
      // Styling is applied even when the arrow is hidden below.
      applyHyperlinkStyle(arrowView);
      if (showArrow) {
        arrowView.setVisibility(View.VISIBLE);
        // The UV title gets its own width limit; every other divider uses the sun title limit.
        if (dividerId == R.id.uv_divider) {
          titleView.setMaxWidth((int)mContext.getResources().getDimension(R.dimen.settings_uvtitle_maxwidth));
        } else {
          titleView.setMaxWidth((int)mContext.getResources().getDimension(R.dimen.settings_suntitle_maxwidth));
        }
        arrowView.setMaxWidth((int)arrowMaxWidth);
        if (dividerId == R.id.realfeel_divider) {
          String[] linkTypes = mContext.getResources().getStringArray(R.array.browser_link_type);
          // The RealFeel arrow uses the eighth link type name, or an empty text if the array has
          // fewer than 8 entries.
          arrowView.setText(linkTypes.length >= 8 ? linkTypes[7] : "");
          arrowView.setOnClickListener(new RealFeelHelpClickListener(this));
        } else if (dividerId == R.id.uv_divider) {
          arrowView.setText(mContext.getResources().getString(R.string.uv_forecast));
          arrowView.setOnClickListener(new HourlyClickListener(this));
        } else if (dividerId == R.id.aqi_divider) {
          arrowView.setText(mContext.getResources().getString(R.string.details));
          arrowView.setOnClickListener(new ForecastClickListener(this));
        } else if (dividerId == R.id.alert_divider) {
          arrowView.setText(mContext.getResources().getString(R.string.details));
          arrowView.setOnClickListener(new DailyClickListener(this));
        } else {
          // Dividers not named above, such as the sun divider, get the day/night text and open the
          // sunset page.
          arrowView.setText(mContext.getResources().getString(R.string.day_night));
          arrowView.setOnClickListener(new SunsetButtonClickListener(this));
        }
      } else {
        arrowView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Set value and title of a circle percent view.
   */
  private void setCirclePercent(String value, String title, CircleType type, int circleId,
      int titleId, boolean big) {
    // Fills one circle and its title; any error, e.g. a missing view, is logged and leaves the
    // circle unchanged.
    try {
      // A "%" sign is stripped before parsing, e.g. "65%" gives 65, and an empty value gives 0.
      float percent = !TextUtils.isEmpty(value) ? WeatherStaticMethod.toFloat(value.replace("%", "")) : 0.0F;
      float titleSize = mContext.getResources().getDimension(R.dimen.settings_textsize_circle_title);
      CirclePercentView circleView = (CirclePercentView)rootView.findViewById(circleId);
      circleView.setPercent(percent);
      circleView.setType(type);
      // Big circles replace the percent, unit and stroke sizes and use a larger title size.
      if (big) {
        circleView.setPercentTextSize(mContext.getResources().getDimension(R.dimen.circle_percent_size_big));
        circleView.setUnitTextSize(mContext.getResources().getDimension(R.dimen.circle_unit_size_big));
        circleView.setStrokeWidth(mContext.getResources().getDimension(R.dimen.circle_stroke_big));
        titleSize = mContext.getResources().getDimension(R.dimen.settings_textsize_circle_title_big);
      }
      TextView titleView = (TextView)rootView.findViewById(titleId);
      titleView.setText(title);
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
      circleView.invalidate();
    } catch (Exception e) {
      Log.e("WeatherTimeErrorCode", "11005");
      Log.e("WeatherTimeErrorCode", "11003");
      Log.e("WeatherPageView", "setCirclePercent Error Type:" + e.getMessage());
    }
  }

  /**
   * Pick the precipitation type with the highest probability.
   */
  private static WeatherType getWeatherType(String rainProbability,
      String snowProbability, String iceProbability) {
    // The type with the highest probability wins; on ties rain beats snow, and ice must be
    // strictly higher, e.g. 40/40/40 gives RAIN and 10/30/30 gives SNOW.
    int rain = WeatherStaticMethod.toInt(rainProbability);
    int snow = WeatherStaticMethod.toInt(snowProbability);
    int ice = WeatherStaticMethod.toInt(iceProbability);
    WeatherType type = WeatherType.RAIN;
    int highest = rain;
    if (snow > rain) {
      type = WeatherType.SNOW;
      highest = snow;
    }
    return ice > highest ? WeatherType.ICE : type;
  }

  /**
   * Fill the small humidity, precipitation and probability circles.
   */
  private void setAlertLayout(String rain, String rainProbability, String snow,
      String snowProbability, String ice, String iceProbability, String humidity) {
    // Switches to the small circle row before filling it.
    if (customCircleBigLayout != null) {
      customCircleBigLayout.setVisibility(View.GONE);
      rootView.findViewById(R.id.custom_circle_layout).setVisibility(View.VISIBLE);
    }
    mContext.getString(R.string.humidity);
    setCirclePercent(humidity, mContext.getString(R.string.humidity), CircleType.HUMIDITY,
        R.id.custom_circle_hudimity, R.id.custom_circle_hudimity_title, false);
    String precipTitle = mContext.getString(R.string.precip_rain);
    String probabilityTitle = mContext.getString(R.string.probability_rain);
    CircleType precipType = CircleType.PRECIPITATIONRAIN;
    String probability = rainProbability;
    String precip;
    // The winning type selects the titles, the probability and the precipitation amount for the
    // two circles.
    switch (getWeatherType(rainProbability, snowProbability, iceProbability)) {
      case RAIN:
        precipTitle = mContext.getString(R.string.precip_rain);
        probabilityTitle = mContext.getString(R.string.probability_rain);
        precip = rain;
        break;
      case SNOW:
        precipTitle = mContext.getString(R.string.precip_snow);
        probabilityTitle = mContext.getString(R.string.probability_snow);
        precipType = CircleType.PRECIPITATIONSNOW;
        probability = snowProbability;
        precip = snow;
        break;
      case ICE:
        precipTitle = mContext.getString(R.string.precip_ice);
        probabilityTitle = mContext.getString(R.string.probability_ice);
        probability = iceProbability;
        precip = ice;
        break;
      default:
        precip = rain;
        break;
    }
    setCirclePercent(precip, precipTitle, precipType, R.id.custom_circle_precip,
        R.id.custom_circle_precip_title, false);
    setCirclePercent(probability, probabilityTitle, CircleType.PROBABILITY,
        R.id.custom_circle_chanceofrain, R.id.custom_circle_chanceofrain_title, false);
  }

  /**
   * Fill the big circles with humidity, wind, precipitation and probability.
   */
  private void setCirclePrecipValues(String rain, String rainProbability, String snow,
      String snowProbability, String ice, String iceProbability, String humidity,
      String windSpeed, String windDirection) {
    // Used when there is no AQI value; it fills the big humidity, wind, precipitation and
    // probability circles, and needs custom_circle_big_layout in the layout.
    if (customCircleBigLayout != null) {
      setCirclePercent(humidity, mContext.getString(R.string.humidity), CircleType.HUMIDITY,
          R.id.custom_circle_hudimity_big, R.id.custom_circle_hudimity_title_big, true);
      float titleSize = mContext.getResources().getDimension(R.dimen.settings_textsize_circle_title_big);
      float labelSize = mContext.getResources().getDimension(R.dimen.circle_percent_size_big);
      // The needle angle comes from the direction text, which is also drawn on the view.
      double direction = WindDirectionAngle.getAngle(windDirection);
      WindDirection windView = (WindDirection)rootView.findViewById(R.id.wind_image_big);
      windView.setAngle(direction);
      windView.setDirectionText(windDirection);
      windView.setTextSize(labelSize);
      TextView windTitle = (TextView)rootView.findViewById(R.id.custom_circle_winds_title_big);
      String label = formatWindSpeed(windSpeed);
      windTitle.setText(mContext.getResources().getString(R.string.wind) + "\n" + label);
      windTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
      windView.invalidate();
      String precipTitle = mContext.getString(R.string.precip_rain);
      String probabilityTitle = mContext.getString(R.string.probability_rain);
      CircleType precipType = CircleType.PRECIPITATIONRAIN;
      String probability = rainProbability;
      String precip;
      switch (getWeatherType(rainProbability, snowProbability, iceProbability)) {
        case RAIN:
          precipTitle = mContext.getString(R.string.precip_rain);
          probabilityTitle = mContext.getString(R.string.probability_rain);
          precip = rain;
          break;
        case SNOW:
          precipTitle = mContext.getString(R.string.precip_snow);
          probabilityTitle = mContext.getString(R.string.probability_snow);
          precipType = CircleType.PRECIPITATIONSNOW;
          probability = snowProbability;
          precip = snow;
          break;
        case ICE:
          precipTitle = mContext.getString(R.string.precip_ice);
          probabilityTitle = mContext.getString(R.string.probability_ice);
          probability = iceProbability;
          precip = ice;
          break;
        default:
          precip = rain;
          break;
      }
      setCirclePercent(precip, precipTitle, precipType, R.id.custom_circle_precip_big,
          R.id.custom_circle_precip_title_big, true);
      setCirclePercent(probability, probabilityTitle, CircleType.PROBABILITY,
          R.id.custom_circle_chanceofrain_big, R.id.custom_circle_chanceofrain_title_big, true);
    }
  }

  /**
   * Update forecast high and low temperatures.
   */
  private void setForecastTemperatures(final int[] highs, final int[] lows) {
    // A day shows "--" only when both high and low carry the 999 marker; otherwise the numbers are
    // written as plain integers.
    final String[] stringHigh = new String[7];
    final String[] stringLow = new String[7];
    for (int i = 0; i < 7; i++) {
      if (lows[i] == highs[i] && lows[i] == 999) {
        stringHigh[i] = "--";
        stringLow[i] = "--";
      }
      else {
        stringHigh[i] = Integer.toString(highs[i]);
        stringLow[i] = Integer.toString(lows[i]);
      }
    }
    int whiteColor = mContext.getResources().getColor(R.color.white);
    float textSize  = mContext.getResources()
        .getDimension(R.dimen.settings_textsize_temprature);
    setForecastTexts(rootView.findViewById(R.id.forecast_temperature_high), stringHigh, textSize, whiteColor, false);
    setForecastTexts(rootView.findViewById(R.id.forecast_temperature_low), stringLow, textSize, whiteColor, false);
  }

  /**
   * Writes the weekday labels with weekend coloring, then one icon per day from the icon codes.
   */
  private void setForecastWeek(String[] todayIndays, String[] todayInicns) {
    final int[] iconResId = { R.id.weathericon_1, R.id.weathericon_2,
      R.id.weathericon_3, R.id.weathericon_4, R.id.weathericon_5,
      R.id.weathericon_6, R.id.weathericon_7, };
    View forecastWeek = rootView.findViewById(R.id.forecast_week);
    int whiteColor = mContext.getResources().getColor(R.color.white);
    setForecastTexts(forecastWeek, todayIndays, mContext.getResources()
        .getDimension(R.dimen.settings_textsize_week), whiteColor, true);
    for (int i = 0; i < 7; i++) {
      // For days 6 and 7, an empty or "null" icon reuses day 5's code; the caller's array is
      // changed in place.
      if (i >= 5 && (TextUtils.isEmpty(todayInicns[i]) || "null".equals(todayInicns[i]))) {
        todayInicns[i] = todayInicns[4];
      }
      ImageView imageView = (ImageView)rootView.findViewById(iconResId[i]);
      // Codes that cannot be mapped give -1 and the unknown weekday icon.
      int weatherCode = WeatherStaticMethod.getDefaultAqiIcon(todayInicns[i], -1);
      if (weatherCode >= 0) {
        imageView.setImageDrawable(mContext.getResources().getDrawable(
            WeatherTimeConstants.weekIcons[weatherCode]));
      } else {
        imageView.setImageDrawable(mContext.getResources().getDrawable( 
            R.drawable.asus_ep_weather_unknown_week));
      }
    }
  }

  /**
   * Decodes a downscaled copy of the image file; a missing file returns null.
   */
  private static Bitmap decodeSampledBitmap(String pathName) {
    Bitmap bmp = null;
    try{
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The first pass reads only the dimensions without allocating pixels.
      options.inJustDecodeBounds = true;
      FileInputStream fis = new FileInputStream(pathName);
      BitmapFactory.decodeStream(fis, null, options);
      try {
        fis.close();
      } catch (IOException e) {
         Log.e("WeatherTimeErrorCode", "11002");
        e.printStackTrace();
      }
      int width = options.outWidth;
      int height = options.outHeight;
      int inSampleSize = 1;
      // Halving continues while both halves stay at least 70 px, e.g. 1080x1920 stops at 135x240
      // with a factor of 8.
      while(width/2 >= 70 && height/2 >= 70) {
        width /= 2;
        height /= 2;
        inSampleSize *= 2;
      }
      options = new BitmapFactory.Options();
      // The factor is then doubled, so that example decodes at 1/16, about 67x120.
      options.inSampleSize = inSampleSize*2;
      FileInputStream fis1 = new FileInputStream(pathName);
      bmp = BitmapFactory.decodeStream(fis1, null, options);
      try {
        fis1.close();
      } catch (IOException e) {
        Log.e("WeatherTimeErrorCode", "11002");
        e.printStackTrace();
      }
    } catch (FileNotFoundException e) {
      Log.e("WeatherTimeErrorCode", "11001");
      e.printStackTrace();
    }
    return bmp;
  }

  /**
   * Convert 24-hour time format to 12.
   * 
   * @param time time as "HH:mm"
   * @return time with AM/PM suffix
   */
  private static String to12HourFormat(String time) {
    // Expects "H:mm" or "HH:mm", e.g. "13:05" gives "1:05 PM", "12:00" gives "12:00 PM" and
    // "00:15" gives "0:15 AM"; without a colon the substring call throws, and empty or null input
    // is returned unchanged.
    if (!TextUtils.isEmpty(time)) {
      int index = time.indexOf(":");
      String hour = time.substring(0, index);
      if (hour.length() > 1 && hour.startsWith("0")) {
        hour = hour.substring(1);
      }
      String minute = time.substring(index);
      String periodicString = null;
      int hourInt = WeatherStaticMethod.toInt(hour);
      if (hourInt >= 13) {
        hourInt -= 12;
        hour = Integer.toString(hourInt);
        periodicString = hour + minute + " PM";
      } else if (hourInt == 12) {
        periodicString = hour + minute + " PM";
      } else {
        periodicString = hour + minute + " AM";
      }
      time = periodicString;
    }
    return time;
  }

  /**
   * Update sunrise and sunset information.
   * @param sunrise sunrise time
   * @param sunset sunset time
   * @param currTime time zone offset, "0" for the local time zone
   * @param isLocal whether the sun view is refreshed
   */

  private void setSunTimes(String sunrise, String sunset, String currTime, boolean isLocal) {
    // Sets the sun section title, moves the sun marker to the computed fraction and writes the
    // sunrise and sunset labels in the user's time format.
    String title = mContext.getResources().getString(R.string.daytime);
    float maxWidth = mContext.getResources().getDimension(R.dimen.settings_suntitle_detail_maxwidth);
    setDivider(title, R.id.sun_divider, true, maxWidth);
    // Empty values or values containing "null" become "", so the labels show only their titles.
    if (TextUtils.isEmpty(sunrise) || sunrise.contains("null")) {
      sunrise =  "";
    }
    if (TextUtils.isEmpty(sunset) || sunset.contains("null")) {
      sunset = "";
    }
    if (clickableArea) {
        rootView.findViewById(R.id.click_area_sunset).setOnClickListener(new SunsetClickListener(this));
      }
    SunRiseAndSetView sunView = (SunRiseAndSetView)rootView.findViewById(R.id.sun_view);
    float rate = computeSunPosition(sunrise, sunset, currTime);
    sunView.setProgress(rate);
    // The sun view is reset only for the refresh from updateCityForecast; other callers pass
    // false.
    if (isLocal) {
      sunView.reset();
    }
    sunView.invalidate();
    // When a system format is available the times are parsed and reformatted with it; otherwise
    // the app's 12/24 setting decides.
    DateFormat dateFormat = DateTimeUtils.getTimeFormat(mContext, null);
    String timeFormat = null;
    sunrise = trimDatePart(sunrise);
    sunset = trimDatePart(sunset);
    if (dateFormat != null) {
      try{
        // Times are re-parsed as "hh:mm aa" when they carry AM/PM markers, otherwise as 24-hour
        // "HH:mm", for the system format; on failure the raw strings are kept and only logged.
        SimpleDateFormat rawFormatter = sunrise.toLowerCase().contains("m")
            ? new SimpleDateFormat("hh:mm aa", Locale.ENGLISH) : new SimpleDateFormat("HH:mm");
        Date sunriseDate = rawFormatter.parse(sunrise);
        Date sunsetDate = rawFormatter.parse(sunset);
        sunrise = dateFormat.format(sunriseDate);
        sunset = dateFormat.format(sunsetDate);
      } catch (Exception e) {
        Log.e("WeatherTimeErrorCode", "11004");
        Log.e("WeatherPageView", "setSunRiseAndSet Error Type:" + e.getMessage());
      }
    } else {
      // Only the "12" setting converts; any other value keeps the 24-hour text.
      timeFormat = DateTimeUtils.getTimeFormatSetting(mContext);
      if (timeFormat != null && timeFormat.equalsIgnoreCase("12")) {
        sunrise = to12HourFormat(sunrise);
        sunset = to12HourFormat(sunset);
      }
    }
    TextView tv_sunrise = (TextView)rootView.findViewById(R.id.sunrise_text);
    // A non-empty time gets one trailing space so it reads as time, space, label.
    if(!sunrise.isEmpty()) {
      sunrise.replace(" ", "");
      sunrise = sunrise + " ";
    }
    String risestring
      = new StringBuilder(sunrise).append(mContext.getResources().getString(R.string.sunrise)).toString();
    tv_sunrise.setText(risestring);
    TextView tv_sunset = (TextView)rootView.findViewById(R.id.sunset_text);
    if(!sunset.isEmpty()) {
      sunset.replace(" ", "");
      sunset = sunset + " ";
    }
    String setstring =
         new StringBuilder(sunset).append(mContext.getResources().getString(R.string.sunset)).toString();
    tv_sunset.setText(setstring);
  }

    /**
     * A value longer than 11 characters that contains a space keeps only the part from the first
     * space on, e.g. a date, a space and a time leaves the space and the time.
     */
    private static String trimDatePart(String in) {
    String sunInfo = in;
    if (!TextUtils.isEmpty(sunInfo) && sunInfo.length() > 11 && sunInfo.contains(" ")) {
        int pos = sunInfo.indexOf(" ");
        sunInfo = sunInfo.substring(pos);
    }
    return sunInfo;
  }

  /**
   * Update wind direction image and wind display speed.
   * @param speedValue wind speed in km/h
   * @param dircetionString wind direction
   */
  private void setWindInfo(String speedValue, String dircetionString) {
    // The needle angle and direction text come from the same direction string.
    double direction = WindDirectionAngle.getAngle(dircetionString);
    WindDirection windView = (WindDirection)rootView.findViewById(R.id.wind_image);
    windView.setAngle(direction);
    windView.setDirectionText(dircetionString);
    TextView realTitle = (TextView)rootView.findViewById(R.id.custom_circle_winds_title);
    String label = formatWindSpeed(speedValue);
    StringBuilder builder = new StringBuilder(mContext.getResources().getString(R.string.wind));
    builder.append("\n").append(label);
    realTitle.setText(builder.toString());
    // The wind label is shrunk in 2 px steps until it fits maxTextWidth.
    float textSize = fitTextSize(label, mContext.getResources().getDimension(
        R.dimen.settings_textsize_circle_title));
    realTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    windView.invalidate();
  }

  /**
   * Refreshes the whole page from the database row for pageNum. The local variable shadows the
   * preview field, which stays untouched here.
   */
  public final void updateCity(int pageNum) {
    NewCityWeatherInfo cityWeather = weatherDb.getCityWeatherWithDetails(pageNum);
    // A pending cross-page action is handled first, before any view is filled.
    handlePendingSwitch(cityWeather, true);
    tempUnit = WeatherStaticMethod.getTempUnit(mContext);
    if (cityWeather != null) {
      pageUrl = cityWeather.getUrl();
      // The getCityKey value "true" marks the row as being updated, which changes the label set by
      // setLastUpdateInfo below.
      String hasDate = cityWeather.getCityKey();
      if (!TextUtils.isEmpty(hasDate) && hasDate.equalsIgnoreCase("true")) {
        isUpdating = true;
      } else {
        isUpdating = false;
      }

      // The row's getters are read under these local names and passed to the setters in the same
      // way as in the preview constructor.
      String description = cityWeather.getWindDirection();
      String timeZone = cityWeather.getConditionIcon();
      String humidity = cityWeather.getVisibility();
      String rain = cityWeather.getFluTip();
      String rainProbability = cityWeather.getFishingTip();
      String snow = cityWeather.getTravelTip();
      String snowProbability = cityWeather.getMosquitoTip();
      String ice = cityWeather.getPollenTip();
      String iceProbability = cityWeather.getTourismTip();
      String windSpeed = cityWeather.getUvIndex();
      String windDirection = cityWeather.getDewPoint();
      if (!TextUtils.isEmpty(description) && !"null".equals(description)) {
        showAllSections();
        int tempLow = 0;
        int tempHigh = 0;
        float tempLowValue = 0;
        float tempHighValue = 0;
        float currentTempValue = WeatherStaticMethod.toFloat(cityWeather.getPressure());
        float realFeelValueInfo = WeatherStaticMethod.toFloat(cityWeather.getDescription());
        int currentTemp = WeatherStaticMethod.roundToInt(currentTempValue);
        int realFeelValue = WeatherStaticMethod.roundToInt(realFeelValueInfo);
        List<ForecastInfo> forecastDatas = cityWeather.getForecastList();
        // The first forecast entry supplies today's high, low, sunrise and sunset.
        if (forecastDatas != null && forecastDatas.size() > 0) {
          tempLowValue = WeatherStaticMethod.toFloat(forecastDatas.get(0).getLowTemperature());
          tempHighValue = WeatherStaticMethod.toFloat(forecastDatas.get(0).getHighTemperature());
          tempLow = WeatherStaticMethod.roundToInt(tempLowValue);
          tempHigh = WeatherStaticMethod.roundToInt(tempHighValue);
          // City type 0 uses the device zone for sun times; other types use the row's zone string.
          if (cityWeather.getCityType() == 0) {
            setPrecipInfo(forecastDatas.get(0).getSunrise(), forecastDatas.get(0).getSunset(), "0");
          } else {
            setPrecipInfo(forecastDatas.get(0).getSunrise(), forecastDatas.get(0).getSunset(), timeZone);
          }
        }
        // Conversion replaces the rounded Celsius values computed above.
        if (tempUnit.equalsIgnoreCase("F")) {
          tempLow = WeatherStaticMethod.celsiusToFahrenheit(tempLowValue);
          tempHigh = WeatherStaticMethod.celsiusToFahrenheit(tempHighValue);
          currentTemp = WeatherStaticMethod.celsiusToFahrenheit(currentTempValue);
          realFeelValue = WeatherStaticMethod.celsiusToFahrenheit(realFeelValueInfo);
        }
        setHighLow(tempHigh, tempLow);
        setRealFeel(realFeelValue);
        setWeatherText(description, currentTemp);
        setDateText(timeZone, cityWeather.getCityType());
        setAlertLayout(rain, rainProbability, snow, snowProbability, ice, iceProbability, humidity);
        // Wind speed and direction are read again from the row here, while the big circles below
        // use the locals captured earlier.
        setWindInfo(cityWeather.getUvIndex(), cityWeather.getDewPoint());
        setUvIndex(cityWeather.getWeatherIcon());
        AQIInfo aqi = cityWeather.getAqiInfo();
        // The postal code and location key passed to setAqi come from getTemperatureLow and
        // getHumidity.
        setAqi(aqi, cityWeather.getTemperatureLow(), cityWeather.getHumidity());
        if (aqi == null || TextUtils.isEmpty(aqi.getAqiValue())) {
          setCirclePrecipValues(rain, rainProbability, snow, snowProbability, ice, iceProbability,
              humidity, windSpeed, windDirection);
        }
        showHourlyLink();
        AlertInfo alert = cityWeather.getAlertInfo();
        setAlert(alert);
        setAlertNotify(alert, cityWeather);
      } else {
        hideAllSections();
      }
    }
    // The refresh area is tagged with the zero-based index, e.g. "update_layout2" for page 3, plus
    // pageCount when offsetTags is set.
    View refreshView = rootView.findViewById(R.id.refresh_layout);
    if (refreshView != null) {
      if (offsetTags) {
        refreshView.setTag("update_layout" + (pageIndex - 1 + pageCount));
      } else {
        refreshView.setTag("update_layout" + (pageIndex - 1));
      }
    }
    // Runs after isUpdating was reset from the row, so the label reflects the current updating
    // state.
    setLastUpdateInfo(pageIndex - 1, cityWeather);
    setCityWeather(cityWeather);
    // Marks the page as filled at least once, even when the row was missing.
    mInit = true;
  }

  /**
   * Set weather prompt and current temperature.
   * @param weatherStr weather description
   * @param realFeelValue current temperature
   */
  private void setWeatherText(String weatherStr, int realFeelValue) {
    // With a separate description view the temperature line is just the number and unit; without
    // one it becomes e.g. "Sunny 25", the degree symbol and "C".
    String weatherPrompt = null;
    TextView tv = (TextView)rootView.findViewById(R.id.weather_text);
    if (tv != null) {
      weatherPrompt = new StringBuilder().append(realFeelValue)
          .append(WeatherTimeConstants.degreeSymbol).append(tempUnit)
          .toString();
      tv.setText(weatherStr);
    } else {
      weatherPrompt = new StringBuilder(weatherStr).append(" ")
          .append(realFeelValue).append(WeatherTimeConstants.degreeSymbol)
          .append(tempUnit).toString();
    }
    tv = (TextView)rootView.findViewById(R.id.weather_temperature_text);
    tv.setText(weatherPrompt);
  }
  
  /**
   * Passes false, so the sun view is not reset on this path.
   */
  private void setPrecipInfo(String sunrise, String sunset, String timeZone) {
    setSunTimes(sunrise, sunset, timeZone, false);
  }
  
  /**
   * City type 0 formats in the device zone; ", " is replaced with a single space, so "Weekday,
   * Month Day" becomes "Weekday Month Day".
   */
  private void setDateText(String timeZone, int locationType) {
    TextView realDateView = (TextView)rootView.findViewById(R.id.date_text);
    String formatDate = "";
    if (locationType == 0) {
      formatDate = DateTimeUtils.formatDateHeader(mContext, "");
    } else {
      formatDate = DateTimeUtils.formatDateHeader(mContext, timeZone);
    }
    if (!TextUtils.isEmpty(formatDate)) {
      String replace = ", ";
      String replacement = " ";
      formatDate = formatDate.replace(replace, replacement);
    }
    realDateView.setText(formatDate);
  }

  /**
   * Sends the app's weather action with CONTENT 130; it does nothing when there is no context.
   */
  private void sendRefreshBroadcast() {
    if (mContext != null) {
      Intent intent = new Intent();
      intent.setAction("com.teltario.weathertime.weatherIntentAction");
      intent.putExtra("CONTENT", 130);
      mContext.sendBroadcast(intent);
    }
  }

  /**
   * Makes the hourly link visible, clickable and styled by the tag manager colors.
   */
  private void showHourlyLink() {
    TextView hourlyText = (TextView)rootView.findViewById(R.id.hourly_text);
    hourlyText.setOnClickListener(mOnClickListener);
    hourlyText.setVisibility(View.VISIBLE);
    applyHyperlinkStyle(hourlyText);
  }

  /**
   * Show the weather sections and hide the permission hint.
   */
  private void showAllSections() {
    // Reverses hideAllSections: shows every weather section, restyles both links and hides the
    // permission hint and the settings button.
    View accuImage = rootView.findViewById(R.id.accuweather_img);
    accuImage.setVisibility(View.VISIBLE);
    applyHyperlinkStyle(accuImage);
    applyHyperlinkStyle((TextView)rootView.findViewById(R.id.detail_extended_forecast));
    rootView.findViewById(R.id.last_update_info).setVisibility(View.VISIBLE);
    rootView.findViewById(R.id.date_text).setVisibility(View.VISIBLE);
    if (settingSubWeather != null) {
      settingSubWeather.setVisibility(View.VISIBLE);
    }
    TextView permissionDescription = (TextView)rootView.findViewById(R.id.open_permission_des);
    if (permissionDescription != null) {
      permissionDescription.setVisibility(View.GONE);
    }
    if (settingsButton != null) {
      settingsButton.setVisibility(View.GONE);
    }
    rootView.findViewById(R.id.weather_info_layout).setVisibility(View.VISIBLE);
    rootView.findViewById(R.id.detail_divider_layout).setVisibility(View.VISIBLE);
    rootView.findViewById(R.id.custom_circle_layout).setVisibility(View.VISIBLE);
    rootView.findViewById(R.id.forecast_info_layout).setVisibility(View.VISIBLE);
    rootView.findViewById(R.id.realfeel_layout).setVisibility(View.VISIBLE);
    rootView.findViewById(R.id.uv_layout).setVisibility(View.VISIBLE);
    rootView.findViewById(R.id.sun_layout).setVisibility(View.VISIBLE);
    rootView.findViewById(R.id.aqi_layout).setVisibility(View.VISIBLE);
    View alertLayout = rootView.findViewById(R.id.alert_layout);
    if (alertLayout != null) {
      alertLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hide the weather sections when there is no weather data.
   */
  private void hideAllSections() {
    // The update label and date use INVISIBLE so they keep their space; the other sections use
    // GONE.
    rootView.findViewById(R.id.accuweather_img).setVisibility(View.GONE);
    rootView.findViewById(R.id.last_update_info).setVisibility(View.INVISIBLE);
    rootView.findViewById(R.id.date_text).setVisibility(View.INVISIBLE);
    ImageView weatherIcon = (ImageView)rootView.findViewById(R.id.weather_icon);
    if (weatherIcon != null) {
      weatherIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.asus_ep_weather_unknown_icon));
    }
    if (settingSubWeather != null) {
      settingSubWeather.setVisibility(View.GONE);
    }
    TextView permissionDescription = (TextView)rootView.findViewById(R.id.open_permission_des);
    if (permissionDescription != null) {
      // The permission hint and the settings button appear only when location permission is
      // missing and the stored deny flag is set.
      if (!WeatherStaticMethod.hasLocationPermission(mContext) && isPermissionDenied(mContext)) {
        permissionDescription.setVisibility(View.VISIBLE);
      } else {
        permissionDescription.setVisibility(View.GONE);
      }
    }
    if (settingsButton != null) {
      if (!WeatherStaticMethod.hasLocationPermission(mContext) && isPermissionDenied(mContext)) {
        settingsButton.setVisibility(View.VISIBLE);
      } else {
        settingsButton.setVisibility(View.GONE);
      }
    }
    rootView.findViewById(R.id.detail_divider_layout).setVisibility(View.GONE);
    rootView.findViewById(R.id.custom_circle_layout).setVisibility(View.GONE);
    rootView.findViewById(R.id.forecast_info_layout).setVisibility(View.GONE);
    rootView.findViewById(R.id.realfeel_layout).setVisibility(View.GONE);
    rootView.findViewById(R.id.uv_layout).setVisibility(View.GONE);
    rootView.findViewById(R.id.sun_layout).setVisibility(View.GONE);
    rootView.findViewById(R.id.aqi_layout).setVisibility(View.GONE);
    View alertLayout = rootView.findViewById(R.id.alert_layout);
    if (alertLayout != null) {
      alertLayout.setVisibility(View.GONE);
    }
    View alertDesView = rootView.findViewById(R.id.alert_description_view);
    if (alertDesView != null) {
      alertDesView.setVisibility(View.GONE);
    }
    rootView.findViewById(R.id.hourly_text).setVisibility(View.GONE);
  }

  /**
   * A lighter refresh that updates the date, the update label, the weekday labels and the sun
   * times without rewriting current conditions.
   */
  public final void updateCityForecast(int pageNum) {
    NewCityWeatherInfo cityWeather;
    cityWeather = weatherDb.getCityWeatherWithDetails(pageNum);
    String country = "";
    int locationType = 0;
    if (cityWeather != null) {
      country = cityWeather.getConditionIcon();
      locationType = cityWeather.getCityType();
    }
    // A null row leaves the zone empty and the type 0, so the date uses the device zone.
    setDateText(country, locationType);
    setLastUpdateInfo(pageIndex - 1, cityWeather);
    long currentDate = System.currentTimeMillis();
    String[] forecastDayOfWeek;
    if (locationType == 0) {
      forecastDayOfWeek = DateTimeUtils.getWeekdayNames(currentDate);
    } else {
      forecastDayOfWeek = DateTimeUtils.getWeekdayNamesInZone(country, currentDate);
    }
    View forecastWeek = rootView.findViewById(R.id.forecast_week);
    int whiteColor = mContext.getResources().getColor(R.color.white);
    // Weekday labels are rewritten with weekend coloring; the icons from the last full update
    // stay.
    setForecastTexts(forecastWeek, forecastDayOfWeek, mContext.getResources()
        .getDimension(R.dimen.settings_textsize_week), whiteColor, true);
    setRealFeelWeek(forecastDayOfWeek);
    if (cityWeather != null) {
      // Pending switches are handled here only when a row exists.
      handlePendingSwitch(cityWeather, true);
      List<ForecastInfo> forecastList = cityWeather.getForecastList();
      if (forecastList != null && forecastList.size() > 0) {
        if (cityWeather.getCityType() == 0) {
          // Passes true, so the sun view is reset before the new position is drawn.
          setSunTimes(forecastList.get(0).getSunrise(), forecastList.get(0).getSunset(), "0", true);
        } else {
          setSunTimes(forecastList.get(0).getSunrise(), forecastList.get(0).getSunset(), country, true);
        }
      }
    }
  }

  /**
   * Handle pending switch action.
   * 
   * @param cityWeather weather data of the city
   * @param isWorldCity unused flag
   */
  private void handlePendingSwitch(NewCityWeatherInfo cityWeather, boolean isWorldCity) {
    // Acts only on the page that WeatherTimeSettings.pendingPage names, and clears
    // hasPendingSwitch so the action runs once.
    if (WeatherTimeSettings.pendingPage == pageIndex && WeatherTimeSettings.hasPendingSwitch) {
      WeatherTimeSettings.hasPendingSwitch = false;
      if (cityWeather != null) {
        WeatherStaticMethod.toInt(cityWeather.getWeatherIcon());
      }
      // A target of -1 only clears the flag. Targets 0 to 2 post the matching message after 100
      // ms, and any other value posts message 1.
      if (-1 != WeatherTimeSettings.pendingTarget) {
        switch (WeatherTimeSettings.pendingTarget) {
          case 0:
              pageHandler.sendEmptyMessageDelayed(0, 100L);
            break;
          case 1:
              pageHandler.sendEmptyMessageDelayed(1, 100L);
            break;
          case 2:
            pageHandler.sendEmptyMessageDelayed(2, 100L);
            break;
          default:
              pageHandler.sendEmptyMessageDelayed(1, 100L);
            break;
        }
        // The current-location row (type 0) is stored under "currentlocation"; other rows use
        // their city id.
        String accuId = "";
        if (cityWeather != null && !TextUtils.isEmpty(cityWeather.getCityId())) {
          accuId = cityWeather.getCityId();
          if (cityWeather.getCityType() == 0) {
            accuId = "currentlocation";
          }
        }
        if (!TextUtils.isEmpty(accuId)) {
          // Target 1 records the UV alert time; target 0 records PSI or UV depending on
          // shouldNotify for the row's sunset time; target 2 records nothing but still broadcasts.
          if (1 == WeatherTimeSettings.pendingTarget) {
            weatherDb.saveAlertNotify(accuId, PSIUVAlertNotifyType.UVALERT,
                System.currentTimeMillis());
          } else {
            if (WeatherTimeSettings.pendingTarget == 0) {
              long date = cityWeather.getSunsetTime();
              boolean aqiRequest = WeatherStaticMethod.shouldNotify(mContext,
                  PSIUVAlertNotifyType.PSIALERT, date);
              if (!aqiRequest) {
                weatherDb.saveAlertNotify(accuId, PSIUVAlertNotifyType.UVALERT,
                    System.currentTimeMillis());
              } else {
                weatherDb.saveAlertNotify(accuId, PSIUVAlertNotifyType.PSIALERT, System.currentTimeMillis());
              }
            }
          }
          // The refresh broadcast is sent whenever a location id was found.
          sendRefreshBroadcast();
        }
      }
    }
  }

  /**
   * Stores the switching flag first, then posts the scroll runnable so it runs after the current
   * message; it must be called on a thread with a Looper.
   */
  public final void scrollToPage(final ScrollView scrollView, boolean flag) {
    pageSwitching = flag;
    Handler localHandler = new Handler();
    Runnable runnable = new AlertScrollRunnable(this, scrollView);
    localHandler.post(runnable);
  }

  /**
   * Called when this page is shown; refreshes the alert state and requests the current conditions.
   * 
   * @param scrollView scroll view of the page
   */
  public final void onPageSelected(ScrollView scrollView) {
    // The scroll runnable is posted, not run directly, so it runs after the current layout pass.
    Handler localHandler = new Handler();
    Runnable localRunnable = new PageScrollRunnable(this, scrollView);
    localHandler.post(localRunnable);
    if (cityWeather != null) {
      setAlertDescriptionVisible(false);
      setHighLowVisible(true);
    }
    // For database pages the alert notify time is stored under the location id and a refresh is
    // broadcast.
    if (cityWeather == null && weatherDb != null) {
      NewCityWeatherInfo dbcurrent = weatherDb.getCityWeather(pageIndex - 1);
      String locationId = "";
      if (dbcurrent != null) {
        if (dbcurrent.getCityType() == 0) {
          locationId = "currentlocation";
        } else {
          locationId = dbcurrent.getCityId();
        }
        if (!TextUtils.isEmpty(locationId)) {
          weatherDb.saveAlertNotify(locationId, PSIUVAlertNotifyType.ALERTNOTIFY,
              System.currentTimeMillis());
          sendRefreshBroadcast();
        }
      }
    }
    // Database pages also broadcast CONTENT 200 with their zero-based index.
    if (cityWeather == null) {
      Intent intent = new Intent();
      intent.setAction("com.teltario.weathertime.weatherIntentAction");
      intent.putExtra("NUMBERID", pageIndex - 1);
      intent.putExtra("CONTENT", 200);
      mContext.sendBroadcast(intent);
    }
  }

  /**
   * Open the AccuWeather page for the clicked item.
   */
  public final void onAccuLinkClick(boolean hourlyLink, String source) {
    // The source string picks the ad link type: "Accu_Detail" gives detail, "Accu_Sunset" gives
    // sunset, anything else gives realfeel.
    if (mContext != null) {
      AnalyticsTracker.sendEvent(mContext, "SpLinkClicked", "AccuWeatherClicked",
          source, null, "Weathertime_User");
    }
    String adLinkType = "realfeel";
    if (source.equalsIgnoreCase("Accu_Detail")) {
      adLinkType = "detail";
    } else if (source.equalsIgnoreCase("Accu_Sunset")) {
      adLinkType = "sunset";
    }

    // The hourly flag wins; otherwise realfeel opens the month outlook, and detail or sunset open
    // the extended forecast.
    if (hourlyLink) {
      openBrowser(BrowserLinkType.DAYNIGHTFORECAST, adLinkType);
    } else if ("realfeel".equalsIgnoreCase(adLinkType)) {
      openBrowser(BrowserLinkType.MONTHOUTLOOK, adLinkType);
    } else {
      openBrowser(BrowserLinkType.EXTENDEDFORECAST, adLinkType);
    }
  }

  public final View getRootView() {
    return rootView;
  }

  /**
   * Logs the logo click, then opens the current weather page.
   */
  public final void onAccuLogoClick() {
    if (mContext != null) {
      AnalyticsTracker.sendEvent(mContext, "SpLinkClicked", "AccuWeatherClicked",
          "Accu_Logo", null, "Weathertime_User");
    }
    openBrowser(BrowserLinkType.CURRENTWEATHER, "logo");
  }

  /**
   * Logs the UV click, then opens the UV index forecast.
   */
  public final void onUvClick() {
    if (mContext != null) {
      AnalyticsTracker.sendEvent(mContext, "SpLinkClicked", "AccuWeatherClicked",
          "Accu_UV", null, "Weathertime_User");
    }
    openBrowser(BrowserLinkType.UVINDEXFORECAST, "uv");
  }

  /**
   * The address comes from the monitoring site; outside Chinese locales "/tw/" becomes "/en/". An
   * invalid address falls back to the fixed weather site without the PSI analytics event.
   */
  public final void onPsiClick() {
    String psiUrl = "";
    if (monitorSite != null) {
      psiUrl = monitorSite.getTownshipName();
      if (!TextUtils.isEmpty(psiUrl)) {
        Locale locale = Locale.getDefault();
        if (!"zh".equalsIgnoreCase(locale.getLanguage())) {
          psiUrl = psiUrl.replace("/tw/", "/en/");
        }
      }
    }
    if (!WeatherStaticMethod.isValidUrl(psiUrl)) {
      psiUrl = "http://accuweather.com";
    } else if (mContext != null) {
      AnalyticsTracker.sendEvent(mContext, "SpLinkClicked", "EPAClicked",
          "EPA_PSI", null, "Weathertime_User");
    }
    BrowserLinkType linkType = BrowserLinkType.PSI;
    try {
      final Intent intent = new Intent(mContext, BrowserActivity.class);
      intent.putExtra("URL", psiUrl);
      intent.putExtra("LINKTYPE", linkType);
      intent.putExtra("ADLINKTYPE", "epa");
      mContext.startActivity(intent);
    } catch (Exception e) {
      Log.e(TAG, "Start browser activity error");
    }
  }

  /**
   * Logs the hourly click, then opens the hourly forecast.
   */
  public final void onHourlyClick() {
    if (mContext != null) {
      AnalyticsTracker.sendEvent(mContext, "SpLinkClicked", "AccuWeatherClicked",
          "Accu_Hourly", null, "Weathertime_User");
    }
    openBrowser(BrowserLinkType.HOURLYFORECAST, "hourly");
  }

  /**
   * Logs the alert click, then opens the alert page.
   */
  public final void onAlertClick() {
    if (mContext != null) {
      AnalyticsTracker.sendEvent(mContext, "SpLinkClicked", "AccuWeatherClicked",
          "Accu_Alert", null, "Weathertime_User");
    }
    openBrowser(BrowserLinkType.ALERT, "alert");
  }


  /**
   * Assigned in initViews; it stays null when the layout has no settings button, and every use
   * checks for that.
   */
  private Button settingsButton = null;

  private LinearLayout settingSubWeather = null;
  /**
   * Show the permission hint and settings button while the location permission is not granted.
   */
  public final void updatePermissionViews() {
    // Unlike hideAllSections, this checks only the permission, not the stored deny flag.
    TextView permissionDeniedDiscription = (TextView)rootView.findViewById(R.id.open_permission_des);
    if (permissionDeniedDiscription != null) {
        if (!WeatherStaticMethod.hasLocationPermission(mContext)) {
          permissionDeniedDiscription.setVisibility(View.VISIBLE);
        } else {
          permissionDeniedDiscription.setVisibility(View.GONE);
        }
    }
    if (settingsButton != null) {
        if (!WeatherStaticMethod.hasLocationPermission(mContext)) {
          settingsButton.setVisibility(View.VISIBLE);
        } else {
          settingsButton.setVisibility(View.GONE);
        }
      }
  }

  /**
   * Remove banner view after enabling location permission.
   */
  public final void hidePermissionViews() {
    // Hides the hint and the settings button without checking the permission again.
    TextView permissionDeniedDiscription = (TextView)rootView.findViewById(R.id.open_permission_des);
    if (permissionDeniedDiscription != null) {
      permissionDeniedDiscription.setVisibility(View.GONE);
    }
    if (settingsButton != null) {
      settingsButton.setVisibility(View.GONE);
    }
  }

  public final boolean isInitialized() {
    return mInit;
  }

  /**
   * Changes only the flag; the label follows on the next setLastUpdateInfo call.
   */
  public final void setUpdating(boolean isUpdate) {
    isUpdating = isUpdate;
  }
}
