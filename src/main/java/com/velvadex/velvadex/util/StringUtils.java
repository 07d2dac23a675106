/*
 * String helpers used across screens: null-tolerant checks, concatenation, number formatting and
 * parsing, cabin display names, weighted lengths, coloured spans, regex validators and TextWatcher
 * setup for input fields. Validators use patterns compiled once as static fields and return false
 * for null. Span builders never return null and fall back to an empty text. Many methods are
 * aliases that delegate to one implementation, so a change there reaches every alias.
 */
package com.velvadex.velvadex.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.constant.FlightCabinClass;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Mainland China mobile numbers: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * One or more characters from the basic CJK range U+4E00 to U+9FA5; digits, punctuation and
     * characters outside that range fail.
     */
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    /** Chinese characters, with the middle dot used in transliterated names. */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]+$");
    /**
     * A text made only of spaces also passes, since the space is in the class.
     */
    private static final Pattern ENGLISH = Pattern.compile("^[A-Za-z ]+$");
    private static final Pattern PINYIN = Pattern.compile("^[A-Za-z]+$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z ]+$");
    /** Text without emoji and symbols: letters, digits, Chinese, spaces and name punctuation. */
    private static final Pattern PLAIN_TEXT = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9 .,'·-]*$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Empty or only white space.
     */
    public static boolean isBlank(String str) {
        // trim removes every char up to U+0020, so tabs and newlines count as blank too.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Joins the parts with nothing between them; a null part is written as "null".
     */
    public static String join(Object... parts) {
        // Each part goes through StringBuilder.append(Object), which uses String.valueOf:
        // join("a", 1, 2.5) gives "a12.5".
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(Object... parts) {
        return join(parts);
    }

    public static String joinStrings(Object... parts) {
        return join(parts);
    }

    public static String joinAll(Object... parts) {
        return join(parts);
    }

    /**
     * The parts carry their own separators, as in joinPaths(dir, "/images").
     */
    public static String joinPaths(String... parts) {
        // The cast hands the strings over as the varargs array itself, not as a single element.
        return join((Object[]) parts);
    }

    public static String format(String format, Object... args) {
        // Uses the device's default locale, so decimal separators follow it; formatAmount pins
        // Locale.US instead.
        return String.format(format, args);
    }

    /**
     * Two decimals with a dot, as the Alipay order string wants: 12.5 gives "12.50".
     */
    public static String formatAmount(double amount) {
        // Locale.US keeps the separator a dot even where the device locale writes a comma; 3 gives
        // "3.00".
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * Up to two decimals without trailing zeros: 120.0 gives "120", 99.5 gives "99.5".
     */
    public static String formatPrice(double price) {
        // DecimalFormat rounds half-even and uses the default locale's separators: 0.125 gives
        // "0.12".
        return new DecimalFormat("0.##").format(price);
    }

    /**
     * Multiplies in decimal, so 120.5 × 2 is exactly 241.0 rather than a binary rounding of it.
     */
    public static double multiply(double value, double factor) {
        // Double.toString gives the shortest decimal form, so 0.1 × 3 becomes 0.3 here, while
        // plain double arithmetic gives 0.30000000000000004.
        return new BigDecimal(Double.toString(value)).multiply(new BigDecimal(Double.toString(factor))).doubleValue();
    }

    public static double multiplyPrice(int count, double price) {
        // The count is widened to double; swapping the factors does not change the product.
        return multiply(price, count);
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    /**
     * The trimmed text as an int, or the default when it is empty or not a number.
     */
    public static int toInt(String str, int defaultValue) {
        // Null and "" give the default before any parsing. " 42 " gives 42 after trim, while "4.2"
        // and "3000000000" (above the int range) throw NumberFormatException and give the default.
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        return toInt(str, defaultValue);
    }

    /**
     * Display name of a cabin class code ("Economy", "EconomyPremium", "Business", "First"), in
     * the order of R.array.cabin. An unknown code is returned as it is.
     */
    public static String getCabinName(String cabinClass) {
        if (isEmpty(cabinClass)) {
            return "";
        }
        // A position in this array is the index into R.array.cabin, so the two must stay in the
        // same order.
        FlightCabinClass[] order = {FlightCabinClass.ECONOMY, FlightCabinClass.ECONOMYPREMIUM,
                FlightCabinClass.BUSINESS, FlightCabinClass.FIRST};
        String[] names = ATApplication.getAppContext().getResources().getStringArray(R.array.cabin);
        // The loop stops at the shorter of the two arrays, so a shorter string array leaves later
        // codes unmatched and returned as given. Each code is compared with the constant's
        // toString, ignoring case.
        for (int i = 0; i < order.length && i < names.length; i++) {
            if (order[i].toString().equalsIgnoreCase(cabinClass)) {
                return names[i];
            }
        }
        return cabinClass;
    }

    /**
     * Length in which each Chinese character counts twice, so one Chinese character is as long as
     * two letters.
     */
    public static int getCharLength(String str) {
        // Null counts as 0, and "ab中" gives 1 + 1 + 2 = 4. Each char is one UTF-16 unit, so
        // characters outside the range, such as a surrogate pair, add 1 per unit.
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            length += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
        }
        return length;
    }

    public static int getLength(String str) {
        return getCharLength(str);
    }

    /**
     * Lower-case form used on both sides of a search comparison; null gives "".
     */
    public static String normalize(String str) {
        return str == null ? "" : str.toLowerCase(Locale.US);
    }

    public static String toSearchText(String str) {
        return normalize(str);
    }

    /**
     * The text with the first case-insensitive match of the keyword in the given colour.
     */
    public static SpannableString highlightKeyword(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (!isEmpty(text) && !isEmpty(keyword)) {
            // The match is found in lowercased copies and its offset applied to the original: text
            // "Beijing Capital" with keyword "cap" gives start 8 and colours chars 8 to 11.
            int start = normalize(text).indexOf(normalize(keyword));
            if (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static SpannableString highlight(int color, String text, String keyword) {
        return highlightKeyword(color, text, keyword);
    }

    public static SpannableString getHighlightText(int color, String text, String keyword) {
        return highlightKeyword(color, text, keyword);
    }

    /**
     * The whole text, with its first occurrence of part in the given colour and size (sp).
     */
    public static SpannableString joinWithColor(int color, int textSizeSp, String part, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // Unlike highlightKeyword, this match is case-sensitive. An empty part or null text leaves
        // the text without spans; "Total 120" with part "120" colours chars 6 to 9.
        int start = isEmpty(part) || text == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes textSizeSp be read as density-independent pixels.
            spannable.setSpan(new AbsoluteSizeSpan(textSizeSp, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static SpannableString buildColoredText(int color, int textSizeSp, String part, String text) {
        return joinWithColor(color, textSizeSp, part, text);
    }

    public static SpannableString formatColored(int color, int textSizeSp, String part, String text) {
        return joinWithColor(color, textSizeSp, part, text);
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static boolean isValidEmail(String str) {
        return isEmail(str);
    }

    public static boolean isEmailValid(String str) {
        return isEmail(str);
    }

    /**
     * 13800000000 passes; 12800000000, a ten-digit number and one with a +86 prefix fail.
     */
    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isMobileNumber(String str) {
        return isMobile(str);
    }

    public static boolean isValidMobile(String str) {
        return isMobile(str);
    }

    public static boolean isValidPhone(String str) {
        return isMobile(str);
    }

    public static boolean isValidPhoneNumber(String str) {
        return isMobile(str);
    }

    /**
     * Only Chinese characters, at least one.
     */
    public static boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).matches();
    }

    /**
     * A lone middle dot also passes.
     */
    public static boolean isChineseName(String str) {
        return str != null && CHINESE_NAME.matcher(str).matches();
    }

    /**
     * Only Latin letters and spaces, at least one.
     */
    public static boolean isEnglish(String str) {
        return str != null && ENGLISH.matcher(str).matches();
    }

    public static boolean isEnglishName(String str) {
        return isEnglish(str);
    }

    public static boolean isValidForeignName(String str) {
        return isEnglish(str);
    }

    /**
     * Only Latin letters, as pinyin is written without spaces.
     */
    public static boolean isPinYin(String str) {
        return str != null && PINYIN.matcher(str).matches();
    }

    /**
     * Chinese characters, Latin letters and spaces, at least one.
     */
    public static boolean isValidName(String str) {
        return str != null && NAME.matcher(str).matches();
    }

    public static boolean isValidNativeName(String str) {
        return isValidName(str);
    }

    /**
     * True means the text is acceptable: it holds no emoji or other symbols.
     * InputValidationWatcher clears a field whose text fails this.
     */
    public static boolean isPlainText(String str) {
        // The * lets "" pass while null fails. An apostrophe or hyphen passes, but @ or # fails.
        return str != null && PLAIN_TEXT.matcher(str).matches();
    }

    /**
     * Clears the field whenever its text gets an emoji or symbol; the type picks the toast:
     * 1 English, 2 Chinese, 3 emoji.
     */
    public static void rejectSymbols(EditText editText, int validationType) {
        // Each call adds another watcher, so calling it twice on one field runs the check twice
        // per change.
        editText.addTextChangedListener(new InputValidationWatcher(editText, validationType));
    }

    /**
     * Shows a card number in blocks of four while it is typed.
     */
    public static void setCardNumberFormat(EditText editText) {
        // As with rejectSymbols, repeated calls stack watchers on the field.
        editText.addTextChangedListener(new GroupSpacingWatcher(editText));
    }

    public static void setCardNumberFormatter(EditText editText) {
        setCardNumberFormat(editText);
    }

    /**
     * Removes the spaces setCardNumberFormat put in.
     */
    public static String removeSpaces(String str) {
        // Null gives ""; only plain spaces are removed, not tabs.
        return str == null ? "" : str.replace(" ", "");
    }

    /**
     * The pgtid query value of a payment page URL, or "" when the URL carries none.
     */
    public static String sanitize(String url) {
        if (isEmpty(url)) {
            return "";
        }
        // Finds the first pgtid= anywhere in the URL, even inside a longer parameter name.
        // "pay?pgtid=abc&n=1" gives "abc", and a value at the end of the URL runs to the end of
        // the string.
        int start = url.indexOf("pgtid=");
        if (start < 0) {
            return "";
        }
        start += "pgtid=".length();
        int end = url.indexOf('&', start);
        return end < 0 ? url.substring(start) : url.substring(start, end);
    }
}
