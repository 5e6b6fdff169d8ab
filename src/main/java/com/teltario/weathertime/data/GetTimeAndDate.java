/*
 * Builds the date and time strings shown by the weather screens, either for the device's own zone
 * or for a fixed offset given as a decimal string of hours. getTimezoneTime and _getTimeZone turn
 * offset strings such as "5.5" or "-3" into GMT zone ids. The public methods then format through
 * SimpleDateFormat, the user's system time and date formats, or DateUtils. An empty offset means
 * the device default zone, and "0" means plain GMT.
 */
package com.teltario.weathertime.data;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class GetTimeAndDate {

	public static String getWeekDate(Context ctx, String timezoneId){
		return _getWeekDate(ctx, timezoneId, false);
	}

	/**
	 * Returns the placeholder when thisTime is 0 or negative. It returns the update's time of day
	 * when its month-day text matches today's in the device zone, and that month-day text
	 * otherwise. The compared text has no year, so the same month and day of another year also
	 * takes the time-of-day branch.
	 */
	public static String getLastUpdateTime(Context ctx, long thisTime){
		String update_time = "--/--/----";

		if (thisTime > 0){
			String str_update = _getDate_month(ctx, thisTime);
			String str_current = _getDate_month(ctx, new Date().getTime());

			if (str_current.equalsIgnoreCase(str_update)){
				String str_time = "";
				String[] time = _getTime(ctx, null, new Date(thisTime));

				if (time != null && time.length > 1){
					// _getTime always leaves the second slot empty, so this is just the formatted
					// time.
					str_time = time[0]+time[1];
				}
				update_time = str_time;
			}else{
				update_time = str_update;
			}      
		}

		return update_time;
	} 

	public static String[] getTime(Context ctx, String timezoneId) {
			String[] ret = _getTime(ctx, timezoneId, new Date());
		
		return ret;
	}

	public static String getAllDate(Context ctx, String timezoneId){

		return _getWeekDate(ctx, timezoneId, false) +", "+ _getDate_year(ctx, timezoneId);
	}

	/**
	 * Reads the user's 12/24-hour setting. It is null when never set, and _getTime then takes the
	 * 12-hour branch.
	 */
	public static String getTimeFormat(Context mContext) {
		String timeFormat = Settings.System.getString(mContext.getContentResolver(),
				Settings.System.TIME_12_24);
		return timeFormat;
	}

	/**
	 * A null or empty id gives null, so callers fall back to the device zone. "0" stays "GMT", and
	 * any other value becomes GMT±hh:mm: "-3" gives "GMT-03:00" and "5.5" gives "GMT+05:30".
	 */
	private static TimeZone _getTimeZone(String timezoneId) {

		TimeZone timeZone = null;
		
		if (!TextUtils.isEmpty(timezoneId)){
			String idSet = "GMT";
			String[] timezoneTime;
			String symbol = "";

			if (!timezoneId.equals("0")){
				if (timezoneId.startsWith("-")) {
					symbol = "-";
				} else {
					symbol = "+";
				}
				if(symbol.equals("-")){
					timezoneTime = getTimezoneTime(timezoneId.substring(1));
				}else{
					timezoneTime = getTimezoneTime(timezoneId);
				}

				idSet = idSet.concat(symbol).concat(timezoneTime[0]).concat(":").concat(timezoneTime[1]);
	
			}

			timeZone = TimeZone.getTimeZone(idSet);
		}

		return timeZone;
	}
	
	/**
	 * In the non-system branch, the year, month and day are read in the target zone and copied
	 * into a Time for that zone. The Time is turned back into millis so that formatDateRange
	 * prints the day as seen there. The weekday prefix is formatted separately from the current
	 * instant in the same zone, and the whole result is upper-cased.
	 */
	private static String _getWeekDate(Context ctx, String timezoneId, boolean isSystem_format){
		
		TimeZone timeZone = _getTimeZone(timezoneId);
		if (timeZone == null){
			timeZone = TimeZone.getDefault();
			// Without an offset, the default zone's display name serves as the zone id for Time
			// and formatDateRange.
			timezoneId = timeZone.getDisplayName();
		}
		
		String strDateFormat;
		if (isSystem_format){
			strDateFormat = _getSystemDateFormat(ctx, timeZone, new Date());
		}else{
			Calendar calendar = new GregorianCalendar(timeZone);
			Time nowTime = new Time(timezoneId);
			 
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DATE);
			nowTime.year = year;
			nowTime.month = month;
			nowTime.monthDay = day;
			nowTime.normalize(true);
			strDateFormat = _getDate_month(ctx, nowTime.toMillis(false), timezoneId);
		}
		
		SimpleDateFormat sdf_time = new SimpleDateFormat("E, ");
		sdf_time.setTimeZone(timeZone);
		String weekFormat = sdf_time.format(new Date());

		String allformat = weekFormat + strDateFormat;
		return allformat.toUpperCase();
	}

	/**
	 * Both hour modes first use the system time format, which follows the user's preference. The
	 * fixed HH:mm or h:mm aa patterns apply only if that format is null, and with no zone the
	 * formatter keeps the device default.
	 */
	@SuppressWarnings("deprecation")
	private static String[] _getTime(Context ctx, String timezoneId, Date date) {
		String [] time = new String[2];
		TimeZone timeZone = _getTimeZone(timezoneId);
		String timeFormat = getTimeFormat(ctx);
		DateFormat dateFormat = getSystemTimeFormat(ctx, timeZone);
		SimpleDateFormat sdf_time;

		if(timeFormat != null && timeFormat.equalsIgnoreCase("24")){
			if (dateFormat != null){
				time[0] = dateFormat.format(date);
				time[1] = "";
			}else{
				sdf_time = new SimpleDateFormat("HH:mm");
				if (timeZone != null) {
					sdf_time.setTimeZone(timeZone);
				}
				String strTime = sdf_time.format(date);
				time[0] = strTime; 
				time[1] = "";   
			}
		} else {
			if (dateFormat != null){
				time[0] = dateFormat.format(date);
			}else{
				// Locale.US keeps the AM/PM marker in English whatever the device language.
				sdf_time = new SimpleDateFormat("h:mm aa", Locale.US);
				if (timeZone != null) {
					sdf_time.setTimeZone(timeZone);
				}
				time[0] = sdf_time.format(date);
			}
			time[1] = "";  
		}

		return time;
	}

    public static DateFormat getSystemTimeFormat(Context ctx, TimeZone timeZone) {
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(ctx);
        if (timeZone != null) {
        	timeFormat.setTimeZone(timeZone);
        }
        return timeFormat;
    }
    
    private static String _getSystemDateFormat(Context ctx, TimeZone timeZone, Date date) {
    	DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(ctx);
    	if (timeZone != null) {
    		dateFormat.setTimeZone(timeZone);
    	}
    	String strDateFormat= dateFormat.format(date);
    	// Falls back to a year-month-day pattern if the system date format yields nothing.
    	if (TextUtils.isEmpty(strDateFormat)) {
    		strDateFormat= (String)android.text.format.DateFormat.format("yyyy-MM-dd", date);
    	}
    	return strDateFormat;
    }
    
	/**
	 * Equal start and end make formatDateRange print a single day in the named zone. A fresh
	 * Formatter per call keeps earlier results from accumulating in the builder.
	 */
	private static String _getDate_month(Context ctx, long millis, String timezoneId){
    	
    	int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH;
    	StringBuilder mSB = new StringBuilder(50);
    	Formatter mF = new Formatter(mSB, Locale.getDefault());
        return DateUtils.formatDateRange(ctx, mF, millis, millis, flags, timezoneId).toString();
    }
    
    /**
     * Same month-and-day text without a zone, so the device default zone applies.
     */
    private static String _getDate_month(Context ctx, long millis){
    	int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH;
        return DateUtils.formatDateTime(ctx, millis, flags);
    }

    private static String _getDate_year(Context ctx, String timezoneId) {
    	java.util.Calendar calendar;
    	TimeZone timeZone = _getTimeZone(timezoneId);
    	
    	if(timeZone != null){
    		calendar = new GregorianCalendar(timeZone);
    	}else{
    		calendar =  new GregorianCalendar();
    	}
    	
    	return Integer.toString((calendar.get(Calendar.YEAR)));
    }

	/**
	 * Splits a non-negative decimal hour string into two-digit hours and minutes. "5.5" gives "05"
	 * and "30", because the fraction "0.5" × 60 = 30, while "10" gives "10" and "00". The int cast
	 * truncates minutes, so "5.33" yields 19.8 and then "19".
	 */
	public static String[] getTimezoneTime(String value) {
		
		String[] ret = new String[2];
		
		int index = value.indexOf(".");
		
		if (index != -1) {
			ret[0] = _getDoubleNumberFormat(value.substring(0, index));

			String value_float = "0" + value.substring(index, value.length());
			ret[1] = _getDoubleNumberFormat(String.valueOf((int) (Float.parseFloat(value_float) * 60)));
		} else {
			ret[0] = _getDoubleNumberFormat(value);
			ret[1] = "00";
		}
		return ret;
	}

	/**
	 * Only a single character gets a leading zero; longer strings pass through unchanged.
	 */
	private static String _getDoubleNumberFormat(String value) {
		String ret = "";

		if (value.length() == 1) {
			ret = "0";
		}
		ret = ret.concat(value);

		return ret;
	}

	/**
	 * Fills 14 slots for the seven days after thisTime, all in the offset zone. Slots 0–6 hold
	 * upper-cased abbreviated weekday names, and slots 7–13 hold the matching Calendar.DAY_OF_WEEK
	 * numbers, 1 for Sunday through 7 for Saturday. A thisTime of 0 means now.
	 */
	public static String[] getWeekTime(String timezoneId, boolean upperCase, long thisTime) {
		String []date = new String[14];
		SimpleDateFormat sdf_date;

		if (thisTime == 0) {
			thisTime = System.currentTimeMillis();
		}

		String idSet = "GMT";
		String[] timezoneTime;
		String symbol;
		
		if (!timezoneId.equals("0")){
			if (timezoneId.startsWith("-")) {
				symbol = "-";
			} else {
				symbol = "+";
			}
			if(symbol.equals("-")){
				timezoneTime = getTimezoneTime(timezoneId.substring(1));
			}else{
				timezoneTime = getTimezoneTime(timezoneId);
			}

			idSet = idSet.concat(symbol).concat(timezoneTime[0]).concat(":").concat(timezoneTime[1]);

		}

		TimeZone timeZone = TimeZone.getTimeZone(idSet);

		sdf_date = new SimpleDateFormat("E");
		sdf_date.setTimeZone(timeZone);

		for(int i=0;i<7;++i){
			// The day offset is computed as an int, at most 7 × 86400000 = 604800000, which fits
			// before it is added to the long time.
			date[i] = sdf_date.format(new Date(86400000 * (i+1) + thisTime)).toUpperCase();
			Calendar calendar = Calendar.getInstance(); 
			calendar.setTimeZone(timeZone);
			calendar.setTime(new Date(86400000 * (i+1) + thisTime));
			date[i+7] = "" + calendar.get(Calendar.DAY_OF_WEEK);

		}

		return date;
	}


	/**
	 * Same 14-slot layout as the zoned overload, but in the device default zone.
	 */
	public static String[] getWeekTime(boolean bUpperCase, long thisTime) {

		String []date = new String[14];
		SimpleDateFormat sdf_date;
		if (thisTime == 0) {
			thisTime = System.currentTimeMillis();
		}

		sdf_date = new SimpleDateFormat("E");
		for(int i=0;i<7;++i){
			date[i] = sdf_date.format(new Date((i+1) * 86400000 + thisTime)).toUpperCase();
			Calendar calendar = Calendar.getInstance(); 
			calendar.setTime(new Date((i+1) * 86400000 + thisTime));
			date[i+7] = "" + calendar.get(Calendar.DAY_OF_WEEK);

		}

		return date;
	}
}
