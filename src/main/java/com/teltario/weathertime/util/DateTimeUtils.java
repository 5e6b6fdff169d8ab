/*
 * Static helpers that turn epoch milliseconds and decimal UTC-offset strings into display text:
 * weekday and day-of-month strips for the next seven days, signed day offsets, date labels that
 * show a time of day when they fall on today, a date header, and the next alarm time. Offset
 * strings such as "-3.5" go through splitUtcOffset and padTwoDigits to become ids such as
 * "GMT-03:30". formatReleaseDateTime and formatDateLabel share formatTimeParts, which reads the
 * system 12/24-hour setting. No state is kept between calls.
 */
package com.teltario.weathertime.util;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeUtils {

    /**
     * Returns 14 strings for the seven days after date (date + 1 day through date + 7 days, in
     * fixed 24-hour steps). Indexes 0 to 6 hold the upper-cased short weekday name in the default
     * locale and zone. Indexes 7 to 13 hold the matching Calendar.DAY_OF_WEEK number as text, 1
     * for Sunday through 7 for Saturday. A date of 0 means now.
     */
    public static String[] getWeekdayNames(long date) {
        String[] weekday = new String[14];
        if (date == 0) {
            date = System.currentTimeMillis();
        }
        SimpleDateFormat w = new SimpleDateFormat("E");
        int i;
        for (i = 0; i < 7; i++) {
            // (i + 1) * 86400000 is int arithmetic; the largest value, 7 * 86400000 = 604800000,
            // fits in an int before it is widened to long.
            weekday[i] = w.format(new Date(date + (i + 1) * 86400000)).toUpperCase();
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(date + (i + 1) * 86400000));
            weekday[7 + i] = "" + c.get(Calendar.DAY_OF_WEEK);
        }
        return weekday;
    }

    /**
     * Same layout as getWeekdayNames, but indexes 7 to 13 hold the day of the month, so "1"
     * follows "31" when the strip crosses a month end.
     */
    public static String[] getWeekDayOfMonths(long date) {
        String[] weekday = new String[14];
        if (date == 0) {
            date = System.currentTimeMillis();
        }
        SimpleDateFormat w = new SimpleDateFormat("E");
        int i;
        for (i = 0; i < 7; i++) {
            weekday[i] = w.format(new Date(date + (i + 1) * 86400000)).toUpperCase();
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(date + (i + 1) * 86400000));
            weekday[7 + i] = "" + c.get(Calendar.DAY_OF_MONTH);
        }
        return weekday;
    }

    /**
     * Returns the signed number of calendar days between date and now in the default zone:
     * positive when date is earlier, negative when later, 0 on the same day. A date of 0 also
     * returns 0.
     */
    public static int getDayOffset(long date) {
        if (date == 0) {
            return 0;
        }
        long nowTimeMillis = System.currentTimeMillis();
        Date d1 = new Date(date);
        Date d2 = new Date(nowTimeMillis);
        int dBefore;
        int dAfter;
        int days;
        Calendar calst = Calendar.getInstance();
        Calendar caled = Calendar.getInstance();
        calst.setTime(d1);
        caled.setTime(d2);
        // The calendars are swapped so calst always holds the earlier instant, and dBefore keeps
        // the sign to reapply at the end.
        if (calst.after(caled)) {
            dBefore = -1;
            caled.setTime(d1);
            calst.setTime(d2);
        } else {
            dBefore = 1;
        }
        int sYear = calst.get(Calendar.YEAR);
        int eYear = caled.get(Calendar.YEAR);
        dAfter = caled.get(Calendar.DAY_OF_YEAR);
        int dBefore2 = calst.get(Calendar.DAY_OF_YEAR);
        // Only the day of the year is compared, so the time of day is ignored. Example: the
        // earlier instant is on day 364 of a 365-day year and the later one on day 2 of the next
        // year; 2 - 364 = -362, the loop adds 365, and the result is 3.
        days = dAfter - dBefore2;
        int yearDistance = eYear - sYear;
        for (int i = 0; i < yearDistance; i++) {
            // Each year crossed adds that year's actual length, then moves on to the next year.
            days += calst.getActualMaximum(Calendar.DAY_OF_YEAR);
            calst.set(Calendar.YEAR, calst.get(Calendar.YEAR) + 1);
        }
        return days * dBefore;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm[:ss]" string into a label: the abbreviated month and day, or the
     * time of day from formatTimeParts when that month and day match today's. Empty, null or
     * unparseable input falls back to the current time, so it is shown as a time.
     */
    public static String formatReleaseDateTime(final String dateTime, Context context) {
        String formatDateTime = dateTime;
        Date d;

        if (!TextUtils.isEmpty(formatDateTime)) {
            // Anything past the second colon is dropped, so "yyyy-MM-dd HH:mm:ss" keeps only
            // "yyyy-MM-dd HH:mm" for the parser. With fewer than three parts the string is kept as
            // is.
            String[] timevalues = dateTime.split(":");
            if (timevalues != null && timevalues.length > 2) {
                formatDateTime = timevalues[0] + ":" + timevalues[1];
            }
        }

        try {
            // Parsing uses the default time zone, so the parsed instant is local wall-clock time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            d = sdf.parse(formatDateTime);
        } catch (Exception e) {
            Log.e("WeatherGetTimeAndDate", "getAQIReleaseDate Error Type:" + e.getMessage());
            d = null;
        }

        if (d == null) {
            d = new Date();
        }
        long when = d.getTime();
        // FORMAT_NO_YEAR leaves the year out of both strings, so the same month and day in another
        // year also counts as today.
        final int flags = DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR;
        String disPlayFormatDateTime = DateUtils.formatDateTime(context,when,flags);
        Date currentTime = new Date();
        String currentTimeStr = DateUtils.formatDateTime(context, currentTime.getTime(), flags);

        if (currentTimeStr.equalsIgnoreCase(disPlayFormatDateTime)){
            String[] strList = formatTimeParts(context, null, d);
            disPlayFormatDateTime = strList[0] + strList[1];
        }
        return disPlayFormatDateTime;
    }

    /**
     * Helper function to get an abbreviated time-of-day format,
     * optionally for a particular time zone.
     */
    public static java.text.DateFormat getTimeFormat(Context context, TimeZone tz) {
        java.text.DateFormat temp = android.text.format.DateFormat.getTimeFormat(context);

        if (tz!=null) {
            temp.setTimeZone(tz);
        }

        return temp;
    }


    /**
     * Formats the time of day for a clock view.
     */
    private static String[] formatTimeParts(Context context, final String timeZone, final Date date) {
        // Index 0 holds date formatted as a time of day and index 1 is always empty, so callers
        // can join both. parseTimeZone(null) yields null, so tz stays null and every formatter
        // keeps its default zone; the timeZone parameter is not read.
        String[] returnStrings = new String[2];
        // time
        TimeZone tz = parseTimeZone(null);

        String b24 = getTimeFormatSetting(context);
        java.text.DateFormat fmt = getTimeFormat(context, tz);

        // In both branches fmt is used whenever it is non-null. The 24-hour setting only chooses
        // between the fallback patterns, "HH:mm" or the US "h:mm aa", when fmt is null.
        if (b24 != null && b24.equalsIgnoreCase("24")) {
            if (fmt != null) {
                returnStrings[0] = fmt.format(date);
            } else {
                SimpleDateFormat fmtBackup;
                fmtBackup = new SimpleDateFormat("HH:mm");
                if (tz != null) {
                    fmtBackup.setTimeZone(tz);
                }
                returnStrings[0] = fmtBackup.format(date);
            }
        } else {
            if (fmt != null) {
                returnStrings[0] = fmt.format(date);
            } else {
                SimpleDateFormat fmtBackup;
                fmtBackup = new SimpleDateFormat("h:mm aa", Locale.US);
                if (tz != null) {
                    fmtBackup.setTimeZone(tz);
                }
                returnStrings[0] = fmtBackup.format(date);
            }
        }
        returnStrings[1] = "";
        return returnStrings;
    }

    /**
     * Returns the raw TIME_12_24 system setting, "12" or "24", or null when it has never been set;
     * formatTimeParts treats anything but "24" as 12-hour.
     */
    public static String getTimeFormatSetting(Context context) {
        return  Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
    }

    /**
     * On API 23 and above, reads AlarmManager.getNextAlarmClock and formats the trigger time with
     * the device's 12/24-hour choice; it returns "" when no alarm is set. Below 23, reads a string
     * from system settings and returns null when that string is empty.
     */
    public static String getNextAlarmText(Context context) {
        String nextAlarmString = "";
        if (Build.VERSION.SDK_INT >= 23) {
            String timeString = "";
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            AlarmManager.AlarmClockInfo alarmClockInfo = alarmManager.getNextAlarmClock();

            if (alarmClockInfo != null) {
                long triggerTime = alarmClockInfo.getTriggerTime();
                Calendar alarmTime = Calendar.getInstance();
                alarmTime.setTimeInMillis(triggerTime);

                String pattern = "kk:mm";

                if (!android.text.format.DateFormat.is24HourFormat(context)) {
                    pattern = "h:mm aa";
                }

                if(alarmTime == null) {
                    timeString = "";
                } else {
                    timeString = (String)android.text.format.DateFormat.format(pattern, alarmTime);
                }

                if (!TextUtils.isEmpty(timeString)) {
                    nextAlarmString = formatAlarmClockText(timeString);
                }
            }
        } else {
            String timeString = Settings.System.getString(context.getContentResolver(), "com.teltario.deskclock.nextalarm");
            if (!TextUtils.isEmpty(timeString)) {
                nextAlarmString = formatAlarmClockText(timeString);
            } else {
                nextAlarmString = null;
            }
        }
        return nextAlarmString;
    }

    /**
     * Expects a non-empty string, since charAt(0) is read first. Text that starts with a digit is
     * returned unchanged. Otherwise everything up to and including the first space is dropped and
     * am/pm are upper-cased, so "Mon 7:30 am" becomes "7:30 AM". Text with neither a leading digit
     * nor a space is returned as is.
     */
    private static String formatAlarmClockText(String alarmClockText) {
        char firstChar = alarmClockText.charAt(0);
        if (firstChar >= '0' && firstChar <= '9') {
            return alarmClockText;
        }

        final int firstWhitespaceIndex = alarmClockText.indexOf(' ');
        if (firstWhitespaceIndex >= 0) {
            return alarmClockText.substring(firstWhitespaceIndex + 1)
                    .replace("am", "AM")
                    .replace("pm", "PM");
        }

        return alarmClockText;
    }

    /**
     *
     * @param context context for month/day format
     * @param when time in millseconds
     */
    public static String formatDateLabel(Context context, long when) {
        // Returns "--/--/----" for when <= 0. Otherwise it makes the same month-and-day or
        // today's-time choice as formatReleaseDateTime, applied directly to when.
        String strDate = "--/--/----";
        if (when > 0) {
            final int flags = DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR;
            strDate = DateUtils.formatDateTime(context, when, flags);
            Date currentTime = new Date();
            String currentTimeStr = DateUtils.formatDateTime(context, currentTime.getTime(), flags);

            if (currentTimeStr.equalsIgnoreCase(strDate)) {
                String[] strList = formatTimeParts(context, null, new Date(when));
                strDate = strList[0] + strList[1];
            }
        }
        return strDate;
    }

    /**
     * Like getWeekdayNames, but names and DAY_OF_WEEK numbers are computed in the zone given by a
     * decimal hour-offset string. Empty, null or "0" means GMT.
     */
    public static String[] getWeekdayNamesInZone(String tzOffsetName, long date) {
        String[] weekday = new String[14];
        if (date == 0) {
            date = System.currentTimeMillis();
        }

        String requestedTimeZone = "GMT";
        // Example: "-3.5" gives sign "-", the rest "3.5" splits into "03" and "30", and the id
        // becomes "GMT-03:30"; "5" gives "GMT+05:00".
        if (!TextUtils.isEmpty(tzOffsetName) && !"0".equals(tzOffsetName)) {
            String tzShortName = "+";
            if (tzOffsetName.startsWith("-")) {
                tzShortName = "-";
            }

            String utcOffset = tzShortName.equals("-") ? tzOffsetName.substring(1) : tzOffsetName;
            String[] offset = splitUtcOffset(utcOffset);
            requestedTimeZone = "GMT".concat(tzShortName).concat(offset[0]).concat(":").concat(offset[1]);
        }

        // TimeZone.getTimeZone returns GMT for an id it cannot parse, so a malformed offset ends
        // up as GMT.
        TimeZone tz = TimeZone.getTimeZone(requestedTimeZone);
        SimpleDateFormat w = new SimpleDateFormat("E");
        w.setTimeZone(tz);
        for (int i = 0; i < 7; i++) {
            weekday[i] = w.format(new Date(date + (i + 1) * 86400000)).toUpperCase();
            Calendar c = Calendar.getInstance();
            // Each Calendar gets the same zone as the formatter, so the name and the number
            // describe the same local day.
            c.setTimeZone(tz);
            c.setTime(new Date(date + (i + 1) * 86400000));
            weekday[7 + i] = "" + c.get(Calendar.DAY_OF_WEEK);
        }
        return weekday;
    }

    /**
     * Same as getWeekdayNamesInZone, but indexes 7 to 13 hold the day of the month. Only "0" is
     * checked here, not empty, and tzOffsetName must be non-null because equals is called on it.
     */
    public static String[] getMonthDaysInZone(String tzOffsetName, long date) {
        String[] weekday = new String[14];
        if (date == 0) {
            date = System.currentTimeMillis();
        }

        String requestedTimeZone = "GMT";
        if (!tzOffsetName.equals("0")) {
            String tzShortName = "+";
            if (tzOffsetName.startsWith("-")) {
                tzShortName = "-";
            }

            String utcOffset = tzShortName.equals("-") ? tzOffsetName.substring(1) : tzOffsetName;
            String[] offset = splitUtcOffset(utcOffset);
            requestedTimeZone = "GMT".concat(tzShortName).concat(offset[0]).concat(":").concat(offset[1]);
        }

        TimeZone tz = TimeZone.getTimeZone(requestedTimeZone);
        SimpleDateFormat w = new SimpleDateFormat("E");
        w.setTimeZone(tz);
        for (int i = 0; i < 7; i++) {
            weekday[i] = w.format(new Date(date + (i + 1) * 86400000)).toUpperCase();
            Calendar c = Calendar.getInstance();
            c.setTimeZone(tz);
            c.setTime(new Date(date + (i + 1) * 86400000));
            weekday[7 + i] = "" + c.get(Calendar.DAY_OF_MONTH);
        }
        return weekday;
    }

    /**
     * Builds the same "GMT±HH:MM" zone as the weekday helpers, but returns null for a null or
     * empty name instead of GMT, which leaves the choice of default to the caller.
     */
    private static TimeZone parseTimeZone(String tzOffsetName) {
        TimeZone tz = null;
        if (!TextUtils.isEmpty(tzOffsetName)) {
            String requestedTimeZone="GMT";
            if (!tzOffsetName.equals("0")) {
                String tzShortName = "+";
                if (tzOffsetName.startsWith("-")) {
                    tzShortName="-";
                }
                String utcOffset = tzShortName.equals("-") ? tzOffsetName.substring(1):tzOffsetName;
                String[] offset = splitUtcOffset(utcOffset);
                requestedTimeZone = "GMT".concat(tzShortName).concat(offset[0]).concat(":").concat(offset[1]);
            }
            tz = TimeZone.getTimeZone(requestedTimeZone);
        }
        return tz;
    }

    /**
     * Splits a non-negative decimal hour count into two-digit hour and minute strings. The
     * fraction is scaled by 60 and truncated: "5.75" gives "05" and "45", and "5.5" gives "05" and
     * "30". Without a dot the minutes are "00".
     */
    public static String[] splitUtcOffset(String utcOffset) {
        String[] offset = new String[2];

        int hourPart = utcOffset.indexOf(".");
        if (hourPart != -1) {
            offset[0] = padTwoDigits(utcOffset.substring(0, hourPart));
            // Prefixing "0" turns the fraction ".75" into "0.75" so that Float.parseFloat accepts
            // it.
            float minutes = Float.parseFloat("0" + utcOffset.substring(hourPart, utcOffset.length()));
            offset[1] = padTwoDigits(String.valueOf((int)(60 * minutes)));
        } else {
            offset[0] = padTwoDigits(utcOffset);
            offset[1] = "00";
        }
        return offset;
    }

    /**
     * Pads only a one-character string: "5" becomes "05", while "10" and "" come back unchanged.
     */
    private static String padTwoDigits(String hour) {
        return ((hour.length() == 1) ? "0" : "").concat(hour);
    }

    /**
     * Builds an upper-cased header: the current weekday, a comma and space, then today's
     * abbreviated month and day in the zone named by tzName. A null or empty tzName falls back to
     * the default zone, and tzName then becomes "0" for the Time and formatDateRange calls.
     */
    public static String formatDateHeader(Context context, String tzName) {
        TimeZone timeZone = parseTimeZone(tzName);
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
            tzName = "0";
        }
        final Calendar calendar = new GregorianCalendar(timeZone);
        // Time and formatDateRange receive tzName itself, not the GMT id that parseTimeZone built.
        final Time time = new Time(tzName);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        time.year = year;
        time.month = month;
        time.monthDay = day;
        // normalize(true) recomputes the derived fields from year, month and monthDay and ignores
        // daylight-saving state; hour, minute and second keep their constructed values.
        time.normalize(true);
        long millis = time.toMillis(false);

        final StringBuilder sb = new StringBuilder(50);
        // formatDateRange writes into sb through this Formatter, so sb is sized for one short
        // label.
        final Formatter f = new Formatter(sb, Locale.getDefault());
        String strDate =  DateUtils.formatDateRange(context, f, millis, millis,
                DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR, tzName).toString();
        SimpleDateFormat w = new SimpleDateFormat("E, ");
        w.setTimeZone(timeZone);
        // The weekday comes from new Date() formatted in timeZone, so it names the current day in
        // the same zone as the date text.
        strDate = (w.format(new Date()) + strDate).toUpperCase();
        return strDate;
    }
}
