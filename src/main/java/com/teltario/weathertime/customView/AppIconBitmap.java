/*
 * Builds a weather launcher-icon bitmap entirely in the constructor. It paints the appicon_bg
 * drawable onto a new ARGB bitmap of that drawable's size, then adds a condition icon picked by
 * index from iconResIds, a large centred current temperature with a stepped drop shadow, and a
 * smaller high/low line near the bottom. fitTextSize and drawShadow read width, height and
 * iconMargin, so those are set before any text is drawn. A null weather object, or any exception
 * while drawing, falls back to drawDefaultIcon, and getBitmap2 hands out the result.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.db.data.ForecastInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;

import java.util.List;

public final class AppIconBitmap {
	
	final String TAG = "WeatherAppIconBitmap";
	
	private final String[] iconCodes = { "h", "l",	"q", "p", "n", "c",	"f", 
		        "v", "a", "g", "j", "u", "j", "k", "w", "t", "y", "z", 
		        "i", "o", "e", "r", "b", "d", "m", "x" };
	
	/**
	 * Indexed directly by the int from WeatherStaticMethod.getAqiIconRes, so that value must fall
	 * in 0..34 (35 entries); anything else throws ArrayIndexOutOfBoundsException, which the
	 * constructor's catch turns into the default icon.
	 */
	private final int[] iconResIds = {
		R.drawable.animation_appicon_cloudy, R.drawable.animation_appicon_dreary, R.drawable.animation_appicon_flurries, R.drawable.animation_appicon_fog,
		R.drawable.animation_appicon_freezingrain, R.drawable.animation_appicon_hazysunshine, R.drawable.animation_appicon_ice, R.drawable.animation_appicon_intermittentclouds,
		R.drawable.animation_appicon_mostlycloudy, R.drawable.animation_appicon_mostlycloudywithflurries, R.drawable.animation_appicon_mostlycloudywithshowers, R.drawable.animation_appicon_mostlycloudywithsnow,
		R.drawable.animation_appicon_mostlycloudywiththundershowers, R.drawable.animation_appicon_mostlysunny, R.drawable.animation_appicon_partlysunny, R.drawable.animation_appicon_partlysunnywithflurries,
		R.drawable.animation_appicon_partlysunnywithshowers, R.drawable.animation_appicon_partlysunnywiththundershowers, R.drawable.animation_appicon_rain, R.drawable.animation_appicon_rainandsnowmixed, 
		R.drawable.animation_appicon_shower, R.drawable.animation_appicon_sleet, R.drawable.animation_appicon_snow, R.drawable.animation_appicon_sunny,
		R.drawable.animation_appicon_thunderstorm, R.drawable.animation_appicon_windy, R.drawable.animation_appicon_night_clear, R.drawable.animation_appicon_night_hazymoonlight,
		R.drawable.animation_appicon_night_intermittentclouds, R.drawable.animation_appicon_night_mostlyclear, R.drawable.animation_appicon_night_mostlycloudywithsnow, R.drawable.animation_appicon_night_mostlycloudywithshowers,
		R.drawable.animation_appicon_night_partlycloudy, R.drawable.animation_appicon_night_partlycloudywithshowers, R.drawable.animation_appicon_night_partlycloudywiththunderstorms};

	private Context mContext;
	/**
	 * Intrinsic size of appicon_bg, set only when weather data is present; on the default-icon
	 * path both stay 0.
	 */
	private int width, height;
	private float iconMargin;
	
	private Bitmap mBitmap;
	
	
	/**
	 * Constructor
	 * @param context
	 * @param weatherInfo
	 */
	public AppIconBitmap(final Context context, final NewCityWeatherInfo weatherInfo) {
		mContext = context;
	    try {
			iconMargin = mContext.getResources().getDimension(R.dimen.appicon_margin);
			if (weatherInfo != null) {
				// If the background is missing, loadDrawable returns null and the next line throws
				// NullPointerException, which the catch below turns into the default icon.
				Drawable workDrawable = loadDrawable(R.drawable.appicon_bg);
			    width = workDrawable.getIntrinsicWidth();
			    height = workDrawable.getIntrinsicHeight();
				this.mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(this.mBitmap);
				workDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		        workDrawable.draw(canvas);
		        
		        
		        // draw weather icon
		        int weatherIconID = iconResIds[WeatherStaticMethod.getAqiIconRes(weatherInfo.getWeatherCode(), weatherInfo.getCityLocalName(), 0)];
		        float iconTextSize = mContext.getResources().getDimension(R.dimen.appicon_icon_textsize);
		        float iconMarginTop = mContext.getResources().getDimension(R.dimen.appicon_icon_margintop);
		        Drawable ad = loadDrawable(weatherIconID);
				if (ad != null) {
		            Bitmap weatherIconBitmap = toBitmap(ad);
			        if (weatherIconBitmap != null) {
			        	// Integer division centres the icon, e.g. width 192 and a 96-px icon give
			        	// x = 48; the top sits iconMargin + iconMarginTop plus a quarter of the
			        	// icon height below the edge.
			        	canvas.drawBitmap(weatherIconBitmap, (width - weatherIconBitmap.getWidth()) / 2, iconMargin + iconMarginTop + (weatherIconBitmap.getHeight() / 4), null);
					}
				}
			    
			    
		        // draw temperature
				String tempUnit = WeatherStaticMethod.getTempUnit(mContext).toUpperCase();
				float todayTemp = WeatherStaticMethod.toFloat(weatherInfo.getPressure()),
					  maxTemp = 0,
					  minTemp = 0;
				List<ForecastInfo> forecastForHome = weatherInfo.getForecastList();
				// High and low come from the first forecast entry; with a null or empty list both
				// stay 0 before any Fahrenheit conversion.
				if (forecastForHome != null && forecastForHome.size() > 0) {
					maxTemp = WeatherStaticMethod.toFloat(forecastForHome.get(0).getMaxTemperature());
					minTemp = WeatherStaticMethod.toFloat(forecastForHome.get(0).getMinTemperature());
				}
				int todayTempInt = WeatherStaticMethod.roundToInt(todayTemp),
				    maxTempInt = WeatherStaticMethod.roundToInt(maxTemp),
				    minTempInt = WeatherStaticMethod.roundToInt(minTemp); 
				boolean isFahrenheit = false;
				if (tempUnit.equalsIgnoreCase("F")) {
					isFahrenheit = true;
					// The Fahrenheit branch converts the unrounded floats, replacing the rounded
					// Celsius ints computed above.
					todayTempInt = WeatherStaticMethod.celsiusToFahrenheit(todayTemp);
					maxTempInt = WeatherStaticMethod.celsiusToFahrenheit(maxTemp);
					minTempInt = WeatherStaticMethod.celsiusToFahrenheit(minTemp);
			    }
				String temperatureText = todayTempInt + WeatherTimeConstants.degreeSymbol + tempUnit;
				Log.v(TAG, "temperature:"+temperatureText);
			    float tempTextSize = mContext.getResources().getDimension(R.dimen.appicon_temperature_textsize);
			    if (isFahrenheit) {
			    	tempTextSize = mContext.getResources().getDimension(R.dimen.appicon_temperature_f_textsize);
			    }
		        Typeface roboto = Typeface.createFromAsset(mContext.getAssets(), "fonts/animationfont-Regular.ttf");
		        Paint paint = new Paint();
		        paint.setColor(mContext.getResources().getColor(R.color.white));
				paint.setTextAlign(Paint.Align.LEFT);
		        paint.setTextSize(tempTextSize);
		        paint.setTypeface(roboto);
		        // fitTextSize changes and returns this same Paint, so the bounds measured next
		        // reflect any shrinking.
		        paint = fitTextSize(temperatureText, tempTextSize, paint);
		        Rect bounds = measureText(temperatureText, paint);
		        
		        float leftX = (width - bounds.width()) / 2;
		        // Places the text box a little above centre: height 192 and a 40-px-high bound
		        // give topY 76 - 10 = 66, and the baseline below becomes 66 + 40 = 106.
		        float topY = (height - bounds.height()) / 2 - (bounds.height() / 4);
		        drawShadow(canvas, temperatureText, bounds, leftX, topY, paint);
		        float textHeight = topY + bounds.height();
		        // drawShadow recoloured this paint with the shadow colour, so white is set again
		        // before the visible text is drawn over the shadow.
		        paint.setColor(mContext.getResources().getColor(R.color.white));
		        canvas.drawText(temperatureText, leftX, textHeight, paint);
		        
		        
		        // draw high/low temperature
		        String cityNameText = maxTempInt + "/" + minTempInt + WeatherTimeConstants.degreeSymbol + tempUnit;
		        
		        float cityNameTextSize = mContext.getResources().getDimension(R.dimen.appicon_cityname_textsize);
		        float cityNameMarginBottom = mContext.getResources().getDimension(R.dimen.appicon_cityname_marginbottom);
				Typeface roboto_bold = Typeface.createFromAsset(mContext.getAssets(), "fonts/RobotoCondensed-Bold.ttf");
		        Paint paint2 = new Paint();
		        paint2.setColor(mContext.getResources().getColor(R.color.appicon_cityname));
		        paint2.setTextAlign(Paint.Align.LEFT);
		        paint2.setTextSize(cityNameTextSize);
		        paint2.setTypeface(roboto_bold);
		        paint2 = fitTextSize(cityNameText, cityNameTextSize, paint2);
		        Rect bounds2 = measureText(cityNameText, paint2);
		        
		        float leftX2 = (width - bounds2.width()) / 2;
		        // The baseline sits above the bottom edge by iconMargin, the bottom-margin
		        // dimension and half the text height, e.g. 192 - 8 - 12 - 10 = 162.
		        float topY2 = height - iconMargin - cityNameMarginBottom - (bounds2.height() / 2);
		        canvas.drawText(cityNameText, leftX2, topY2, paint2);
				
				
			} else { // weatherInfo == null
				drawDefaultIcon();
			}
	    } catch (Exception e) {
	    	// If mBitmap was already created before the failure and the default drawable is also
	    	// missing, the partly drawn bitmap is what remains.
	    	drawDefaultIcon();
	    }
	}
	
	/**
	 * Drawable to Bitmap
	 * @param drawable
	 * @return Bitmap
	 */
	private static Bitmap toBitmap(Drawable drawable) {
		Bitmap bitmap;
		// A BitmapDrawable returns its own backing bitmap. Any other drawable is rendered at its
		// intrinsic size, and createBitmap throws IllegalArgumentException when that size is -1 or
		// 0.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		} else {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		return bitmap;
	}
	
	/**
	 * fit textSize to suit for view's width.
	 * @param textStr
	 * @param originalTextSize
	 * @param paint
	 * @return Paint
	 */
	private Paint fitTextSize(String textStr, float originalTextSize, Paint paint) {
		Rect bounds = measureText(textStr, paint);
		float limitW = width - 2 * iconMargin;
		int count = 0;
		float textSize = originalTextSize;
		float subtractSize = mContext.getResources().getDimension(R.dimen.appicon_textsize_subtract);
		// Shrinks by one subtract step per pass, re-measuring each time, until the text fits
		// within iconMargin of both sides (e.g. 192 - 16 = 176). It stops after 10 passes, so very
		// long text can still overflow.
		while (bounds.width() > limitW && count < 10) {
			count++;
			textSize -= subtractSize;
			paint.setTextSize(textSize);
			bounds = measureText(textStr, paint);
		}
		return paint;
	}
	
	/**
	 * measure text bounds
	 * @param textStr
	 * @param paint
	 * @return Rect
	 */
	private static Rect measureText(String textStr, Paint paint) {
		Rect rect = new Rect();
		// Returns the tight pixel box of the glyphs at the paint's current size and typeface,
		// which callers use for centring.
		paint.getTextBounds(textStr, 0, textStr.length(), rect);
		return rect;
	}
	
	/**
	 * draw shadow.
	 * @param canvas
	 * @param text
	 * @param bounds
	 * @param x
	 * @param y
	 * @param paint
	 */
	private void drawShadow(Canvas canvas, String text, Rect bounds, float x, float y, Paint paint) {
		paint.setColor(mContext.getResources().getColor(R.color.appicon_shadow));
		// The scratch bitmap runs from the text origin to iconMargin short of the right and bottom
		// edges. If x or y pushes either size to 0 or below, createBitmap throws and the
		// constructor falls back to the default icon.
		Bitmap tempShadowBitmap = Bitmap.createBitmap((int) (width - x - iconMargin), (int) (height - y - iconMargin), Bitmap.Config.ARGB_8888);
		Canvas tempShadowCanvas = new Canvas(tempShadowBitmap);
		tempShadowCanvas.drawText(text, 0, bounds.height(), paint);
		Rect mFrom = new Rect();
		RectF mTo = new RectF();
		int mBitmapWidth = tempShadowBitmap.getWidth();
        int mBitmapHeight = tempShadowBitmap.getHeight();
        mFrom.left = 0;
        mFrom.right = mBitmapWidth;
        int mTargetIndex = 0;
        // Copies each one-pixel row onto the row below, shifted one pixel right, going top to
        // bottom. Because a row already holds the copy from above when it is copied in turn, the
        // glyphs smear into a long diagonal shadow that runs to the bitmap's bottom-right.
        while (mTargetIndex < mBitmapHeight) {
            mFrom.top = mTargetIndex;
            mFrom.bottom = mTargetIndex + 1;
            mTo.left = 1;
            mTo.top = mTargetIndex + 1;
            mTo.right = mBitmapWidth + 1;
            mTo.bottom = mTargetIndex + 1 + 1;
            tempShadowCanvas.drawBitmap(tempShadowBitmap, mFrom, mTo, null);
            mTargetIndex++;
        }
        if (tempShadowBitmap != null) {
        	Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        	Canvas tempCanvas = new Canvas(tempBitmap);
            RectF rect = new RectF();
            float radius = mContext.getResources().getDimension(R.dimen.appicon_radius);
            rect.left = 0;
            rect.top = 0;
            rect.right = tempShadowCanvas.getWidth();
            rect.bottom = tempShadowCanvas.getHeight();
            tempCanvas.drawRoundRect(rect, radius, radius, paint);
            tempCanvas.save();
            
            Rect src = new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            RectF dst = new RectF(0, 0, tempShadowCanvas.getWidth(), tempShadowCanvas.getHeight());
            // SRC_IN keeps the smeared text only where the rounded rectangle drawn just before has
            // alpha, which rounds the shadow's corners by appicon_radius.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            tempCanvas.drawBitmap(tempShadowBitmap, src, dst, paint);           

            if (tempBitmap != null) {
            	canvas.drawBitmap(tempBitmap, x, y, null);
            }
        }
	}
	
	/**
	 * Load Drawable
	 * @param iDrawableRes
	 * @return Drawable, or null if the resource is missing
	 */
	private Drawable loadDrawable(final int iDrawableRes) {
		Drawable loadedDrawable = null;
		try {
			// A missing resource is swallowed and returned as null; callers either check for null
			// or rely on the constructor's catch.
			loadedDrawable = mContext.getResources().getDrawable(iDrawableRes);
		} catch (Resources.NotFoundException e) {
		}
		return loadedDrawable;
	}
	
	private void drawDefaultIcon() {
		// Replaces mBitmap with the launcher mipmap; if that is missing too, mBitmap stays as it
		// was and may be null.
		Drawable defaultIconDrawable = loadDrawable(R.mipmap.app_icon_release);
        if (defaultIconDrawable != null) {
        	mBitmap = toBitmap(defaultIconDrawable);
		}
	}
	
	/**
	 * Returns the generated icon bitmap.
	 */
	public final Bitmap getBitmap2() {
		return mBitmap;
	}
	
}
