/*
 * Formats dates and times for display: a weekday-plus-date header for a time-zone offset, labels
 * that show only a time of day when the stamp falls on the current month-day and a short month-day
 * otherwise, seven-day arrays of weekday names with day numbers, and a day count between a
 * timestamp and now. Offsets are decimal hour strings such as "8", "-5" or "5.5", turned into
 * "GMT±hh:mm" ids through getTimezoneTime. "0" means GMT, and a null or empty offset means the
 * device default where the method allows it. Time-of-day text uses the system time format, with a
 * fallback pattern chosen by the 12/24-hour setting.
 */
package com.teltario.weathertime.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class GetTimeAndDate {
	/**
	 * Returns an uppercase weekday and abbreviated month and day for the given offset, using
	 * DateUtils rather than the system date format.
	 */
	public static String getWeekDate(Context context, String tz)
    {
    	return _getWeekDate(context, tz, false);
    }
	
	public static String getLastUpdateTime(Context context, long thisTime)
	{
		// Placeholder returned for a zero or negative timestamp.
		String update_time = "--/--/----";
		if(thisTime > 0)
		{
			String str_update =_getDate_month(context, thisTime);
			String str_current =_getDate_month(context, new Date().getTime());
			
			// Both sides are formatted as month and day without the year in the default zone, so
			// only those parts are compared.
			if(str_current.equalsIgnoreCase(str_update))
			{
				String str_time = "";
				String[] time = _getTime(context, null, new Date(thisTime));	
				if(time != null && time.length > 1)
				{
					// time[1] is always empty from _getTime, so this is just the formatted time.
					str_time = time[0].concat(time[1]);
				}
				update_time = str_time;
			}	
			else
			{
			   update_time = str_update;
			}
		}
		
		return update_time;
	}
	
	/**
	 * Example: "yyyy-MM-dd 14:30:00" splits on ":" into three parts and becomes "yyyy-MM-dd
	 * 14:30"; input with fewer than two colons is returned unchanged.
	 */
	public static String cutAQIPublishedTime(String str_date)
	{
		String str_resTime = str_date;
		if(!TextUtils.isEmpty(str_date))
		{
			String[] split = str_date.split(":");
			/* aqi publish time format is yyyy-MM-dd HH:mm:ss */
			if(split != null && split.length > 2)
			{
				str_resTime = split[0].concat(":") + split[1]; 
			}
		}
		return str_resTime;
	}
	
    public static String getAQIPublishedTime(String str_date, Context context)
    {        	
        /* aqi publish time format is yyyy-MM-dd HH:mm:ss */
    	String cutDate = cutAQIPublishedTime(str_date);
    	
    	Date date = null;
         
        try {
        	
        	SimpleDateFormat dfDate  = new SimpleDateFormat("yyyy-MM-dd HH:mm");            	            	 
            // Parsed in the default zone; a parse failure is logged and leaves date null.
            date = dfDate.parse(cutDate);	            
            
        } catch (Exception e) {
        	Log.e("WeatherGetTimeAndDate", "getAQIReleaseDate Error Type:" + e.getMessage());
        } 
        
        // When the string can't be parsed, the current time is shown instead.
        if(date == null)
        	date = new Date();

    	String str_published =_getDate_month(context, date.getTime());
		String str_current =_getDate_month(context, new Date().getTime());
			
		String str_resTime;
		if(str_current.equalsIgnoreCase(str_published))
		{
			String str_time = "";
			String[] time = _getTime(context, null, date);	
			if(time != null && time.length > 1)
			{
				str_time = time[0].concat(time[1]);
			}
			str_resTime = str_time;
		}	
		else
		{
			str_resTime = str_published;
		}
        
        return str_resTime;
    }

	/**
	 * Returns the user's "12" or "24" setting, or null when it has never been set.
	 */
	public static String getTimeFormat(Context context){
	    String format = Settings.System.getString(context.getContentResolver(),
	            Settings.System.TIME_12_24);
	    return format;
	}
	/**
	 * Example: "5.5" gives "GMT+05:30", "-3" gives "GMT-03:00", "0" gives "GMT", and null or empty
	 * returns null so callers can fall back.
	 */
	private static TimeZone _getTimeZone(String tz)
	{
		TimeZone timeZone = null;
		if(!TextUtils.isEmpty(tz))
		{
			//转换到GMT+08:00格式
	    	final String TZ_STR = "GMT";
	    	String id = TZ_STR;
	    	
	    	if(!tz.equals("0"))
	    	{
		    	String sign = "+";
		    	if(tz.startsWith("-"))
		    	{
		    		sign = "-";
		    	}
		    	// The sign is stripped first so that getTimezoneTime and its padding see only
		    	// digits.
		    	String[] timezoneTime = getTimezoneTime(sign.equals("-") ? tz.substring(1) : tz);
		    	id = id.concat(sign).concat(timezoneTime[0]).concat(":").concat(timezoneTime[1]);
	    	}
	    	timeZone = TimeZone.getTimeZone(id);
		}
		return timeZone;

	}
	
	/**
	 * getWeekDate passes false, so the date part comes from DateUtils in the offset's zone, not
	 * from the system date format.
	 */
	private static String _getWeekDate(Context context, String tz, boolean bSystemDate)
	{
		TimeZone timeZone = _getTimeZone(tz);
		if(timeZone == null)
		{
			// With no offset, the device zone is used and tz becomes "0" for the Time and
			// DateUtils calls below.
			timeZone = TimeZone.getDefault();
			tz = "0";
		}
		
		String strDateFormat = "";
		String strWeekFormat = "";
		if(bSystemDate)
		{
			strDateFormat = _getSystemDateFormat(context, timeZone, new Date());
		}
		else
		{
			// Today's year, month and day in the target zone are copied into a Time, normalized
			// and turned into millis for DateUtils to format.
			final Calendar calendar = new GregorianCalendar(timeZone);
			 Time nowTime = new Time(tz);
	    	   
	    	 int year = calendar.get(Calendar.YEAR);
	    	 int month = calendar.get(Calendar.MONTH);
	    	 int day = calendar.get(Calendar.DAY_OF_MONTH);
	    	   
	    	 nowTime.year = year;
	    	 nowTime.month = month;
	    	 nowTime.monthDay = day;
	    	   
	    	 nowTime.normalize(true);
	    	 
	    	 strDateFormat = _getDate_month(context, nowTime.toMillis(false), tz);   	
		}
		
		// The "E, " pattern gives a weekday prefix such as "Mon, " in the target zone; the whole
		// result is uppercased.
		SimpleDateFormat sdf_time = new SimpleDateFormat("E, ");
		sdf_time.setTimeZone(timeZone);   	
	    strWeekFormat = sdf_time.format(new Date());
		
		return (strWeekFormat + strDateFormat).toUpperCase();
	}
	
    /**
     * Returns two strings, and the second is always empty. Both callers pass a null tz, so the
     * default zone applies.
     */
    private static String[] _getTime(Context context, String tz, Date date)
    {
    	String[] time = new String[2];

   		 TimeZone timeZone = _getTimeZone(tz);
   		 String format = getTimeFormat(context) ;
   		 DateFormat timeFormat = getSystemTimeFormat(context, timeZone);
         // The system time format is used whenever it is non-null; the 12/24 setting only picks
         // the fallback pattern.
         if (format != null && format.equalsIgnoreCase("24"))
         {
        	 if(timeFormat != null)
        	 {
        		 time[0] = timeFormat.format(date);	     
        		 time[1] = "";
        	 }
        	 else
        	 {
        		 SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");
        		 if(timeZone != null)
        		 {
        			 sdf_time.setTimeZone(timeZone);
        		 }
        		 time[0] = sdf_time.format(date);      		
        		 time[1] = "";        		 
        	 }
             
         }          
         else 
         {
        	 if(timeFormat != null)
        	 {
        		 time[0] = timeFormat.format(date);
        	 }
        	 else
        	 {
        		 SimpleDateFormat sdf_time = new SimpleDateFormat("h:mm aa", Locale.US);
        		 if(timeZone != null)
        		 {
        			 sdf_time.setTimeZone(timeZone);
        		 }
        		 time[0] = sdf_time.format(date);    
        	 } 
        	 time[1] = "";
         }

    	
    	return  time;
    }
	
    /**
     * The platform time format follows the locale and the user's 12/24-hour choice; a non-null
     * zone is applied to it.
     */
    public static DateFormat getSystemTimeFormat(Context context,TimeZone timeZone)
    {
        DateFormat dateFormat = android.text.format.DateFormat.getTimeFormat(context);
        if(timeZone != null)
        {
        	dateFormat.setTimeZone(timeZone);
        }
        return dateFormat;
    }

    private static String _getSystemDateFormat(Context context, TimeZone timeZone, Date date)
    {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        if(timeZone != null)
        {
        	dateFormat.setTimeZone(timeZone);
        }
        
        String strDateFormat = dateFormat.format(date);
        // Falls back to a fixed "yyyy-MM-dd" pattern if the system format yields empty text.
        if(TextUtils.isEmpty(strDateFormat))
        {
        	strDateFormat = (String) android.text.format.DateFormat.format("yyyy-MM-dd", date);
        }
        return strDateFormat;
    }
	
    
    /**
     * Formats one instant as a zero-length range so that the tz id can be passed; the flags give
     * an abbreviated month and day without a year.
     */
    private static String _getDate_month(Context context, long millis, String tz)
    {
    	int flags = DateUtils.FORMAT_SHOW_DATE
    			| DateUtils.FORMAT_NO_YEAR
    			| DateUtils.FORMAT_ABBREV_MONTH;
    	// A new buffer and Formatter are made per call, so nothing is shared between calls.
    	StringBuilder mSB = new StringBuilder(50);
    	Formatter mF = new Formatter(mSB, Locale.getDefault());
    	return DateUtils.formatDateRange(context, mF, millis, millis, 
    			flags, tz).toString();
    }
    
    /**
     * Same flags as the overload above, but always in the device's default zone.
     */
    private static String _getDate_month(Context context, long millis)
    {
        int flags = DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_NO_YEAR
                | DateUtils.FORMAT_ABBREV_MONTH;
        return DateUtils.formatDateTime(context, millis, flags);
    }   	
	  
	/**将Float类型的时区转化为String类型的小时与分钟*/
	public static String[] getTimezoneTime(String gmtValue){
	    // Splits an unsigned decimal hour offset into two-digit hours and minutes. Example: "5.75"
	    // gives "05" and, from 0.75 × 60 = 45, "45"; "10" gives "10" and "00". Fractional minutes
	    // are truncated by the int cast.
	    String[] ret = new String[2];
	    
	    int index = gmtValue.indexOf(".");
	    if(index != -1)
	    {
	        ret[0] = _getDoubleNumberFormat(gmtValue.substring(0, index));
	        
	        //转为小数
	        float f = 0;
	        String fraction = "0" + gmtValue.substring(index, gmtValue.length());
	        f = Float.parseFloat(fraction);
	        ret[1] = _getDoubleNumberFormat(String.valueOf((int)(f * 60)));
	    }
	    else
	    {
	        ret[0] = _getDoubleNumberFormat(gmtValue);
	        ret[1] = "00";
	    }
	    
	    return ret;
	}
	
	/**返回两位数的数字字符串，例如1->01*/
	private static String _getDoubleNumberFormat(String value){
	    // Only a one-character value is padded; longer strings are returned unchanged, and an
	    // empty string stays empty.
	    return	(value.length() == 1 ? "0" : "").concat(value)  ;
	}

	/**
	 * Returns 14 entries: [0..6] are uppercase weekday abbreviations for 1 to 7 days after
	 * thisTime, and [7..13] are the matching Calendar.DAY_OF_WEEK numbers (1 = Sunday to 7 =
	 * Saturday). A thisTime of 0 means now.
	 */
	public static String[] getWeekTime(String tz, boolean bUpperCase, long thisTime)
    {
        String[] date = new String[14];
        
        if(thisTime == 0)
        {
            thisTime = System.currentTimeMillis();
        }

    	//转换到GMT+08:00格式
    	final String TZ_STR = "GMT";
    	String id = TZ_STR;
    	
    	// An empty or "0" offset leaves the id as plain "GMT".
    	if(!TextUtils.isEmpty(tz) && !"0".equals(tz))
    	{
	    	String sign = "+";
	    	if(tz.startsWith("-"))
	    	{
	    		sign = "-";
	    	}
	    	String[] timezoneTime = getTimezoneTime(sign.equals("-") ? tz.substring(1) : tz);
	    	id = id.concat(sign).concat(timezoneTime[0]).concat(":").concat(timezoneTime[1]);
    	}
    	
        TimeZone timeZone = TimeZone.getTimeZone(id);

        SimpleDateFormat sdf_date = new SimpleDateFormat("E");
        sdf_date.setTimeZone(timeZone);
        
        
        for(int i = 0; i < 7; i++)
        {
            // Steps are whole 24-hour periods; the largest, 7 × 86400000, still fits in an int.
            date[i] = sdf_date.format(new Date(86400000 * (i + 1) + thisTime)).toUpperCase();
            
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(timeZone);
            calendar.setTime(new Date(86400000 * (i + 1) + thisTime));
            date[i + 7] = "" + calendar.get(Calendar.DAY_OF_WEEK);
        }
        
        return date;
    }
	
    
    /**
     * Same layout as the overload above, but in the device's default zone.
     */
    public static String[] getWeekTime( boolean bUpperCase, long thisTime)
    {
        String[] date = new String[14];
        
        if(thisTime == 0)
        {
            thisTime = System.currentTimeMillis();
        }

        SimpleDateFormat sdf_date = new SimpleDateFormat("E");

        for(int i = 0; i < 7; i++)
        {
            date[i] = sdf_date.format(new Date((i + 1) * 86400000 + thisTime)).toUpperCase();
            
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date((i + 1) * 86400000 + thisTime));
            date[i + 7] = "" + calendar.get(Calendar.DAY_OF_WEEK);
        }
        
        return date;
    }
    /**
     * Same as getWeekTime but [7..13] hold day-of-month numbers; tz must not be null because
     * tz.equals is called directly.
     */
    public static String[] getMonthDay(String tz, boolean bUpperCase, long thisTime)
    {
        String[] date = new String[14];
        
        if(thisTime == 0)
        {
            thisTime = System.currentTimeMillis();
        }
        
        //转换到GMT+08:00格式
    	final String TZ_STR = "GMT";
    	String id = TZ_STR;
    	
    	if(!tz.equals("0"))
    	{
	    	String sign = "+";
	    	if(tz.startsWith("-"))
	    	{
	    		sign = "-";
	    	}
	    	String[] timezoneTime = getTimezoneTime(sign.equals("-") ? tz.substring(1) : tz);
	    	id = id.concat(sign).concat(timezoneTime[0]).concat(":").concat(timezoneTime[1]);
    	}
    	
        TimeZone timeZone = TimeZone.getTimeZone(id);

        SimpleDateFormat sdf_date = new SimpleDateFormat("E");
        sdf_date.setTimeZone(timeZone);
        
        for(int i = 0; i < 7; i++)
        {
            date[i] = sdf_date.format(new Date(86400000 * (i + 1) + thisTime)).toUpperCase();
            
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(timeZone);
            calendar.setTime(new Date(86400000 * (i + 1) + thisTime));
            date[i + 7] = "" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        
        return date;
    }

    /**
     * Default-zone version of getMonthDay.
     */
    public static String[] getMonthDay(boolean bUpperCase, long thisTime)
    {
        String[] date = new String[14];
        
        if(thisTime == 0)
        {
            thisTime = System.currentTimeMillis();
        }

        SimpleDateFormat sdf_date = new SimpleDateFormat("E");
        
        for(int i = 0; i < 7; i++)
        {
            date[i] = sdf_date.format(new Date((i + 1) * 86400000 + thisTime)).toUpperCase();
            
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date((i + 1) * 86400000 + thisTime));
            date[i + 7] = "" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        
        return date;
    }
    
    /**
     * Counts calendar days between lastupdatetime and now in the default zone. The result is
     * positive for a past time, negative for a future one, and 0 when the argument is 0. Example:
     * day-of-year 100 against 103 in the same year gives 3.
     */
    public static int getHowFarFromNowDays(long lastupdatetime) {
    	int iReturn = 0;
    	if(lastupdatetime != 0)
    	{
	    	long thisTime = System.currentTimeMillis();
	    	Date d1 = new Date(lastupdatetime);   
	        Date d2 = new Date(thisTime);   
	        int sign = 1;
	       
	        Calendar c1 = Calendar.getInstance();
	        Calendar c2 = Calendar.getInstance();
	        c1.setTime(d1);
	        c2.setTime(d2);
	        // Swaps so that c1 is the earlier date; sign keeps the direction for the final result.
	        if(c1.after(c2))
	        {
	        	sign = -1;
	        	c1.setTime(d2);
	        	c2.setTime(d1);
	        }

	        int betweenYears = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
	        iReturn = c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR);
	        for(int i = 0; i < betweenYears; i++) {
	            c1.set(Calendar.YEAR, (c1.get(Calendar.YEAR) + 1));
	            // For each year crossed, c1 moves forward a year and getMaximum(DAY_OF_YEAR) is
	            // added to the day difference.
	            iReturn += c1.getMaximum(Calendar.DAY_OF_YEAR);
	        }
	        
	        iReturn *= sign;
    	}
        return iReturn;
    }
}
