/*
 * Static helpers built on three private methods: toDateValue turns any supported input into a
 * Date, format applies a pattern to it, and add moves a Date by one Calendar field in the default
 * time zone. Most public formatters are other names for one of four patterns (yyyy-MM-dd, MM-dd,
 * HH:mm, yyyy-MM-dd HH:mm), so all of them share the same input rules. SimpleDateFormat is not
 * thread-safe, so a new one is made for every parse and format call and these methods can run from
 * any thread. Week-day names come from R.array.day_abbr, and getWeekDay(long) needs init to have
 * stored a context first.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.text.TextUtils;

import com.velvadex.velvadex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * <p>
 * Every formatter takes a Date, a Calendar, epoch milliseconds (a number, or a string of digits)
 * or a date string, and gives "" for null or for text it cannot read. Date strings are read in
 * the forms the service sends: yyyy-MM-dd'T'HH:mm:ss, yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm,
 * yyyy-MM-dd and yyyy/MM/dd.
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String MONTH_DAY = "MM-dd";
    private static final String TIME = "HH:mm";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    /**
     * Tried in this order, longest first. DateFormat.parse ignores text after a match, so trying
     * yyyy-MM-dd first would accept a text that has a time and drop the time.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};
    /**
     * 24 × 60 × 60 × 1000 milliseconds.
     */
    private static final long DAY_MILLIS = 86400000L;

    /**
     * Set by init and null until then.
     */
    private static Context context;

    /**
     * Keeps the application context for the week-day names of getWeekDay(long).
     */
    public static void init(Context appContext) {
        // Keeps the application context rather than the one passed, so the static field holds no
        // activity.
        context = appContext.getApplicationContext();
    }

    // ---- parsing ----

    /**
     * The date in the text, time of day included when it has one; null for empty or unreadable
     * text.
     */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (String pattern : PARSE_PATTERNS) {
            // Each try is strict, so a pattern whose separators or value ranges do not fit fails
            // and the next one is tried. A month of 13 fails every pattern and gives null.
            Date date = parseDate(text, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * The text read with the given pattern; null when it does not fit.
     */
    public static Date parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Locale.US keeps parsing independent of the device language. Non-lenient parsing rejects
        // values such as day 32 instead of rolling them into the next month.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            // Spaces around the text are trimmed; text left after a match is ignored by parse.
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDateWithFormat(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static Date parse(String text) {
        return parseDate(text);
    }

    public static Date parseDateTime(String text) {
        return parseDate(text);
    }

    public static Date toDate(String text) {
        return parseDate(text);
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static Calendar toCalendar(Object value) {
        // Accepts the same inputs as the formatters and gives null when they cannot be read.
        Date date = toDateValue(value);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static long toMillis(Date date) {
        // Throws NullPointerException for a null date.
        return date.getTime();
    }

    // ---- formatting ----

    public static String formatDate(Object value) {
        return format(value, DATE);
    }

    public static String format(Object value) {
        return format(value, DATE);
    }

    /**
     * Type 0 gives the date alone, any other type the date with the time of day.
     */
    public static String formatDateByType(Object value, int type) {
        return format(value, type == 0 ? DATE : DATE_TIME);
    }

    public static String getToday() {
        return format(new Date(), DATE);
    }

    public static String formatBirthDate(Object value) {
        return format(value, DATE);
    }

    public static String formatTravelDate(Object value) {
        return format(value, DATE);
    }

    public static String formatStayDate(Object value) {
        return format(value, DATE);
    }

    public static String formatTimestamp(Object value) {
        return format(value, DATE);
    }

    public static String formatDateShort(Object value) {
        return format(value, MONTH_DAY);
    }

    public static String formatMonthDay(Object value) {
        return format(value, MONTH_DAY);
    }

    public static String formatShort(Object value) {
        return format(value, MONTH_DAY);
    }

    public static String formatDay(Object value) {
        return format(value, MONTH_DAY);
    }

    public static String formatDisplay(Object value) {
        return format(value, MONTH_DAY);
    }

    public static String formatDisplayDate(Object value) {
        return format(value, MONTH_DAY);
    }

    /**
     * A parsed Date is shown by its time of day: the flight list's departure and arrival, 08:30.
     */
    public static String formatDisplayDate(Date value) {
        // The overload is chosen at compile time: a Date held in an Object variable goes to
        // formatDisplayDate(Object) and prints MM-dd instead.
        return format(value, TIME);
    }

    public static String formatTime(Object value) {
        return format(value, TIME);
    }

    public static String formatDateTime(Object value) {
        return format(value, DATE_TIME);
    }

    public static String formatFlightTime(Object value) {
        return format(value, DATE_TIME);
    }

    public static String formatBookingTime(Object value) {
        return format(value, DATE_TIME);
    }

    /**
     * Card expiry as printed on the card, month and two-digit year: 08/27.
     */
    public static String formatExpiryDate(Object value) {
        return format(value, "MM/yy");
    }

    /**
     * The request form of a yyyy-MM-dd date: the day at midnight, 2017-05-01T00:00:00.
     */
    public static String toRequestDate(String date) {
        return TextUtils.isEmpty(date) ? "" : date + "T00:00:00";
    }

    /**
     * The date of a "date time" text such as a tour session: everything before the first space.
     */
    public static String getDatePart(String text) {
        if (text == null) {
            return "";
        }
        int space = text.indexOf(' ');
        return space < 0 ? text : text.substring(0, space);
    }

    /**
     * Whole minutes as hours and minutes: 150 gives "2h30m", 45 gives "45m".
     */
    public static String formatDuration(int minutes) {
        int hours = minutes / 60;
        // 60 gives "1h0m": once there are hours, the minutes are always printed.
        int rest = minutes % 60;
        return hours > 0 ? hours + "h" + rest + "m" : rest + "m";
    }

    /**
     * A span in milliseconds, in whole minutes: 9,000,000 ms gives "2h30m".
     */
    public static String formatDuration(long millis) {
        // Integer division drops partial minutes: 119,999 ms gives "1m".
        return formatDuration((int) (millis / 60000L));
    }

    public static String formatTravelTime(int minutes) {
        return formatDuration(minutes);
    }

    // ---- week days ----

    /**
     * 0 for Sunday up to 6 for Saturday.
     */
    public static int getWeekIndex(Context context, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the minus one; the result
        // indexes day_abbr directly.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Short week-day name from R.array.day_abbr (Sun to Sat).
     */
    public static String getWeekDay(Context context, Date date) {
        if (date == null) {
            return "";
        }
        return context.getResources().getStringArray(R.array.day_abbr)[getWeekIndex(context, date)];
    }

    public static String getWeekDay(long millis) {
        // Uses the context stored by init; before init this call fails.
        return getWeekDay(context, new Date(millis));
    }

    public static String getWeekName(Context context, Date date) {
        return getWeekDay(context, date);
    }

    public static String getWeekText(Context context, Date date) {
        return getWeekDay(context, date);
    }

    public static String getWeekday(Context context, Date date) {
        return getWeekDay(context, date);
    }

    public static String getWeekdayName(Context context, Date date) {
        return getWeekDay(context, date);
    }

    public static String formatWeekDay(Context context, Date date) {
        return getWeekDay(context, date);
    }

    public static String formatWeekday(Context context, Date date) {
        return getWeekDay(context, date);
    }

    /**
     * Month, day and week day: "05-01 Mon".
     */
    public static String formatDateWithWeekday(Context context, Date date) {
        if (date == null) {
            return "";
        }
        return format(date, MONTH_DAY) + " " + getWeekDay(context, date);
    }

    public static String formatDisplay(Context context, Date date) {
        return formatDateWithWeekday(context, date);
    }

    // ---- arithmetic ----

    public static Date addDays(Date date, int days) {
        // DAY_OF_YEAR addition rolls over month and year ends: one day after a year's last day is
        // the next year's first day.
        return add(date, Calendar.DAY_OF_YEAR, days);
    }

    public static Date addSeconds(Date date, int seconds) {
        return add(date, Calendar.SECOND, seconds);
    }

    /**
     * Now moved by the given number of years; addYears(-5) is the birth date of a child of five.
     */
    public static Date addYears(int years) {
        return add(new Date(), Calendar.YEAR, years);
    }

    public static Date nextDay(Date date) {
        return addDays(date, 1);
    }

    public static Date previousDay(Date date) {
        return addDays(date, -1);
    }

    public static Date offsetDate(Date date, int days) {
        return addDays(date, days);
    }

    /**
     * Now moved by the given number of days, time of day kept.
     */
    public static Date offsetFromToday(int days) {
        return addDays(new Date(), days);
    }

    public static Date getDateAfterDays(int days) {
        return addDays(new Date(), days);
    }

    /**
     * The last day that can be booked: one year from now.
     */
    public static Date getMaxDate() {
        return add(new Date(), Calendar.YEAR, 1);
    }

    public static Date maxDate(Date first, Date second) {
        // Equal dates return second.
        return first.after(second) ? first : second;
    }

    /**
     * Whole days from start to end, partial days dropped.
     */
    public static long getDaysBetween(long endMillis, long startMillis) {
        // The arguments are end then start. 36 hours gives 1, and a start 36 hours after the end
        // gives -1, since Java division truncates toward zero.
        return (endMillis - startMillis) / DAY_MILLIS;
    }

    /**
     * True when more than the given number of days have passed since the time stamp.
     */
    public static boolean isExpired(long savedMillis, int days) {
        // The product is computed in long because DAY_MILLIS is long, so large day counts do not
        // overflow int: 30 days gives 2,592,000,000 ms.
        return System.currentTimeMillis() - savedMillis > days * DAY_MILLIS;
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add in the default time zone keeps the clock time across a daylight-saving
        // change instead of adding exactly 24 hours per day.
        calendar.add(field, amount);
        return calendar.getTime();
    }

    private static String format(Object value, String pattern) {
        Date date = toDateValue(value);
        // Unreadable or null input gives "" rather than an exception.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static Date toDateValue(Object value) {
        // Checked in order: Date, then Calendar, then Number as epoch milliseconds, then String;
        // any other type gives null.
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Calendar) {
            return ((Calendar) value).getTime();
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            // Nine or more digits are read as epoch milliseconds, e.g. "1500000000000". Shorter
            // digit runs go to parseDate, whose patterns need separators.
            if (text.matches("\\d{9,}")) {
                return new Date(Long.parseLong(text));
            }
            return parseDate(text);
        }
        return null;
    }
}
