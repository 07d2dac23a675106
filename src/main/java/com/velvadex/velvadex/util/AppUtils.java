/*
 * Gathers stateless static helpers for package and signature queries, manifest metadata, filter
 * option lists, payment API code selection, storage paths and process state. Most of them read
 * resources or services through ATApplication's global context, so they only work once the
 * application has set it up. The one piece of shared mutable state is lastClickTime, which
 * isFastClick both reads and writes without synchronisation, so click checks belong on a single
 * thread such as the UI thread.
 */
package com.velvadex.velvadex.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StatFs;
import android.text.TextUtils;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.constant.FlightCabinClass;
import com.velvadex.velvadex.encryptionutils.DesCipherUtil;
import com.velvadex.velvadex.encryptionutils.Encryptor;
import com.velvadex.velvadex.encryptionutils.SignKeyProvider;
import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.model.flight.ATAirCorpCode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.InputMismatchException;
import java.util.List;
import java.util.UUID;

/**
 * Application utils
 */
public class AppUtils {
    /**
     * Time of the last click accepted by isFastClick; it starts at 0, so the first click is always
     * accepted.
     */
    private static long lastClickTime;

    /**
     * Hashes the bytes of the first signing certificate with Encryptor.hash, encrypts the hash
     * with DesCipherUtil and compares the result with SignKeyProvider.getSignKey(); any exception
     * on the way, including an empty signatures array, gives false.
     */
    public static boolean isSignatureValid(Context context) {
        boolean isValid = false;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            DesCipherUtil desCipherUtil = new DesCipherUtil();
            String key = Encryptor.hash(info.signatures[0].toByteArray());
            String passcode = desCipherUtil.encrypt(key);
            AppLog.info("passcode=" + passcode);

            isValid = passcode.equals(SignKeyProvider.getSignKey());
        } catch (Exception e) {
            AppLog.errorWithException(AppUtils.class.getSimpleName(), e);
        }

        return isValid;
    }

    /**
     * True when at least one activity handles a bare geo: view intent with the default category.
     */
    public static boolean isMapAppInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:"));
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isInstalled = activities.size() > 0;
        return isInstalled;
    }

    /**
     * Looks for any activity in the app-market category; flags 0 means activities without
     * CATEGORY_DEFAULT are counted too.
     */
    public static boolean isMarketAppInstalled(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

        return activities.size() > 0;
    }

    /**
     * Returns null when the app's own package lookup fails, so callers that dereference the result
     * depend on that lookup succeeding.
     */
    public static AppVersionInfo getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        AppVersionInfo version = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = new AppVersionInfo(packageInfo.packageName, packageInfo.versionName, packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Debounces with a 600 ms window measured from the last accepted click, not the last attempt:
     * after an accepted click at T, a click at T+400 is fast and leaves lastClickTime alone, and
     * one at T+700 is accepted because 700 is at least 600.
     */
    public static boolean isFastClick() {
        boolean isFastClick = false;
        long currentClickTime = System.currentTimeMillis();
        long timeSpan = currentClickTime - lastClickTime;
        if (timeSpan < 600) {
            isFastClick = true;
        } else {
            lastClickTime = currentClickTime;
        }

        return isFastClick;
    }

    /**
     * 从MANIFEST中取打包时间（时间戳）
     */
    public static String getBuildTime() {
        String buildTime;
        final String DEFAULT_VALUE = "0";

        // Reads BUILD_PACKAGE_TIME from application meta-data; Bundle.getString returns null when
        // the value was not stored as a string, and that, an empty value or a failed lookup all
        // end as "0" through the final check.
        try {
            ApplicationInfo appInfo = ATApplication.getAppContext().getPackageManager().getApplicationInfo(
                    ATApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            buildTime = appInfo.metaData.getString("BUILD_PACKAGE_TIME");

            if (TextUtils.isEmpty(buildTime)) {
                buildTime = DEFAULT_VALUE;
            }
        } catch (PackageManager.NameNotFoundException e) {
            buildTime = "";
            AppLog.errorWithException(e.getMessage(), e);
        }

        return TextUtils.isEmpty(buildTime) ? DEFAULT_VALUE : buildTime;
    }

    public static String getUmengChannel() {
        final String DEFAULT_VALUE = "at0";
        String umengChannel = "";
        try {
            // Same pattern as getBuildTime for UMENG_CHANNEL, with "at0" as the fallback when the
            // value is missing, empty or the lookup fails.
            ApplicationInfo appInfo = ATApplication.getAppContext().getPackageManager().getApplicationInfo(
                    ATApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (TextUtils.isEmpty(umengChannel)) {
                umengChannel = DEFAULT_VALUE;
            } else {
                umengChannel = umengChannel + "";
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return TextUtils.isEmpty(umengChannel) ? DEFAULT_VALUE : umengChannel;
    }

    /**
     * generate the uuid for device
     */
    public static String generateUuid() {
        // A new random UUID on every call; nothing is stored, so a caller wanting a stable device
        // id has to persist the result.
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        AppLog.debugFormat("debug", "----->UUID" + uuid);
        return str;
    }

    /**
     * Copies through an in-memory Java serialization round trip, so the object and everything it
     * references must be Serializable or writeObject throws NotSerializableException; transient
     * fields come back with default values and the cast to T is unchecked.
     */
    public static <T> T deepCopy(T object) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

        objectOutputStream.writeObject(object);

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

        return (T) objectInputStream.readObject();
    }

    /**
     * Picks a string-array resource by comparing keyText with localized labels and wraps each
     * entry in an ATFilterMode carrying keyText; an unknown label, or the airline label with an
     * empty carrier list, yields an empty list.
     */
    public static List<ATFilterMode> buildFilterModes(String keyText, String flightFilterType, List<ATAirCorpCode> atCarriers) {
        List<ATFilterMode> modes = new ArrayList<>();
        String[] array = null;
        if (keyText.equals(ATApplication.getAppContext().getString(R.string.flight_filter_stop_airports))) {
            array = ATApplication.getAppContext().getResources().getStringArray(R.array.stop_airport);
        } else if (keyText.equals(ATApplication.getAppContext().getString(R.string.hotel_filter_sort))) {
            array = ATApplication.getAppContext().getResources().getStringArray(R.array.hotel_sort);
        } else if (keyText.equals(ATApplication.getAppContext().getString(R.string.filter_departure_time))) {
            array = ATApplication.getAppContext().getResources().getStringArray(R.array.flight_times);
        } else if (keyText.equals(ATApplication.getAppContext().getString(R.string.flight_filter_price_range))) {
            array = ATApplication.getAppContext().getResources().getStringArray(R.array.cabin);
        } else if (keyText.equals(ATApplication.getAppContext().getString(R.string.airlines)) && !ListUtils.isEmpty(atCarriers)) {
            ATFilterMode noLimitMode = new ATFilterMode();
            noLimitMode.setKeyText(keyText);
            noLimitMode.setDataText(ATApplication.getAppContext().getString(R.string.no_limit));
            noLimitMode.setSelected(true);
            modes.add(0, noLimitMode);

            for (int i = 0; i < atCarriers.size(); i++) {
                ATFilterMode carrierMode = new ATFilterMode();
                carrierMode.setKeyText(keyText);
                carrierMode.setDataText(atCarriers.get(i).getAirCorpName());
                carrierMode.setAirCode(atCarriers.get(i).getAirCorpCode());
                modes.add(carrierMode);
            }
        }

        if (array != null && array.length > 0) {
            boolean isFirst = true;

            for (int i = 0; i < array.length; i++) {
                ATFilterMode obj = new ATFilterMode();

                // select the cabin according to the given flight cabin class
                if (keyText.equals(ATApplication.getAppContext().getString(R.string.flight_filter_price_range))) {
                    // ECONOMY selects index 0, ECONOMYPREMIUM 1, BUSINESS 2 and FIRST 3; any other
                    // flightFilterType leaves every cabin entry unselected.
                    if (flightFilterType.equals(FlightCabinClass.ECONOMY.toString()) && i == 0) {
                        obj.setSelected(true);
                    } else if (flightFilterType.equals(FlightCabinClass.ECONOMYPREMIUM.toString()) && i == 1) {
                        obj.setSelected(true);
                    } else if (flightFilterType.equals(FlightCabinClass.BUSINESS.toString()) && i == 2) {
                        obj.setSelected(true);
                    } else if (flightFilterType.equals(FlightCabinClass.FIRST.toString()) && i == 3) {
                        obj.setSelected(true);
                    }
                } else {
                    // first item selected by default
                    if (isFirst) {
                        // isFirst makes only index 0 selected in every non-cabin array.
                        obj.setSelected(true);
                        isFirst = false;
                    }
                }

                obj.setKeyText(keyText);
                obj.setDataText(array[i]);
                modes.add(obj);
            }
        }

        return modes;
    }


    /**
     * Only the China codes 86 and +86 get a mobile-format check; any other code accepts any
     * non-empty phone, e.g. ("+1", "5") is valid, and phone must be non-null there.
     */
    public static boolean isPhoneValid(String countryCode, String phone) {
        boolean isValid = false;

        if ("+86".equals(countryCode) || "86".equals(countryCode)) {
            isValid = StringUtils.isValidMobile(phone);
        } else {
            isValid = phone.length() > 0 ? true : false;
        }

        return isValid;
    }

    /**
     * Strings count as empty when null or zero-length, anything else only when null; it stops at
     * the first hit, so ("a", 0, "") is true and ("a", 0) is false.
     */
    public static <T> boolean isAnyEmpty(T... objects) {
        boolean isEmpty = false;

        for (T object : objects) {
            if (object instanceof String) {
                if (TextUtils.isEmpty((String) object)) {
                    return true;
                }
            } else if (object == null) {
                return true;
            }
        }

        return isEmpty;
    }

    public static String getStarText(Context context, String originStarText) {
        String tempSCode = "";
        String[] starArray = context.getResources().getStringArray(R.array.star_array);
        String subStar = originStarText;
        // Only the first character decides the mapping, e.g. "4.5" becomes "4" and picks
        // starArray[2].
        if (originStarText != null && originStarText.length() > 1) {
            subStar = originStarText.substring(0, 1);
        }
        if (!StringUtils.isEmpty(originStarText)) {
            // 2 to 5 map to entries 0 to 3 of star_array; any other first character returns
            // originStarText unchanged, e.g. "1" stays "1", and input that StringUtils.isEmpty
            // rejects returns "".
            switch (subStar) {
                case "2":
                    tempSCode = starArray[0];
                    break;
                case "3":
                    tempSCode = starArray[1];
                    break;
                case "4":
                    tempSCode = starArray[2];
                    break;
                case "5":
                    tempSCode = starArray[3];
                    break;
                default:
                    tempSCode = originStarText;
                    break;

            }
        }

        return tempSCode;
    }


    /**
     * Maps an ATCommonPayType code to a pay API code name; PICK_UP and RENT_CAR both map to
     * FLIGHT_PAY, and an unmatched code is logged and returns null, so callers must handle null.
     */
    public static String getPayApiCode(int modelType) {
        String apiCode = null;
        if (ATCommonPayType.HOTEL.getCode() == modelType) {
            apiCode = ATAPICode.HOTEL_PAY.toString();
        } else if (ATCommonPayType.FLIGHT.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.TOUR.getCode() == modelType) {
            apiCode = ATAPICode.TOUR_PAY.toString();
        } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_HOTEL_PAY.toString();
        } else if (ATCommonPayType.HOTEL_TOUR.getCode() == modelType) {
            apiCode = ATAPICode.HOTEL_TOUR_PAY.toString();
        } else if (ATCommonPayType.PICK_UP.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.RENT_CAR.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_HOTEL_TOUR_PAY.toString();
        } else {
            AppLog.errorWithException(AppUtils.class.getName(), new InputMismatchException("Model type don't match any model"));
        }

        return apiCode;
    }

    /**
     * Same dispatch for the finalize step; results differ from getPayApiCode only for FLIGHT,
     * TOUR, FLIGHT_HOTEL, HOTEL_TOUR and FLIGHT_HOTEL_TOUR, and an unmatched code again returns
     * null.
     */
    public static String getFinalizeApiCode(int modelType) {
        String apiCode = null;
        if (ATCommonPayType.HOTEL.getCode() == modelType) {
            apiCode = ATAPICode.HOTEL_PAY.toString();
        } else if (ATCommonPayType.FLIGHT.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_PAY_RESERVATION.toString();
        } else if (ATCommonPayType.TOUR.getCode() == modelType) {
            apiCode = ATAPICode.FINALIZE_RESERVATION.toString();
        } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_HOTEL_PAY_FINALIZE.toString();
        } else if (ATCommonPayType.HOTEL_TOUR.getCode() == modelType) {
            apiCode = ATAPICode.HTFINALIZE_RESERVATION.toString();
        } else if (ATCommonPayType.PICK_UP.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.RENT_CAR.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == modelType) {
            apiCode = ATAPICode.FLIGHT_HOTEL_TOUR_PAY_FINALIZATION.toString();
        } else {
            AppLog.errorWithException(AppUtils.class.getName(), new InputMismatchException("Model type don't match any model"));
        }

        return apiCode;
    }

    /**
     * context should be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added before starting
     * tClass.
     */
    public static <T> void startActivityWithParcelable(Context context, Class<T> tClass, Parcelable parcelable, String bundKey) {
        Intent intent = new Intent(context, tClass);
        intent.putExtra(bundKey, parcelable);
        context.startActivity(intent);
    }


    //whether a user login in the application
    public static boolean isLoggedIn() {
        // Signed in means AppPreferences holds a non-null sign-in record.
        return AppPreferences.getInstance().getSignIn() != null;
    }

    public static boolean isSdCardAvailable() {
        // Needs external storage mounted and strictly more than 10 MB free, so exactly 10 MB
        // counts as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && (getSdCardAvailableMb() > 10);
    }

    public static void grantFullPermission(File path) {
        String[] commands = new String[]{"chmod", "777", path.getPath()};
        ProcessBuilder builder = new ProcessBuilder(commands);

        try {
            builder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Free external space in whole megabytes, truncated: 5,000 blocks of 4,096 bytes is 20,480,000
     * bytes, which becomes 19; it is 0 when storage is not mounted.
     */
    public static long getSdCardAvailableMb() {
        long blockSize = 0;
        long availableBlocks;
        long availableSpare = 0;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File path = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(path.getPath());

            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
            // Both factors are long, so the product is computed in 64 bits and large cards do not
            // overflow.
            availableSpare = availableBlocks * blockSize / 1024 / 1024;
        }

        return availableSpare;
    }

    public static String getAppStorageDir() {
        String dirPath;

        // External storage is used only with the storage permission flag set and enough free
        // space; otherwise a folder of the same name under the internal files dir is returned,
        // created if missing.
        if (ATApplication.sStoragePermissionGranted && isSdCardAvailable() && getSdCardAvailableMb() > 10) {
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "VelvaDex";
        } else {
            File dir = new File(ATApplication.getAppContext().getFilesDir(),
                    File.separator + "VelvaDex");

            if (!dir.exists()) {
                dir.mkdirs();
            }

            return dir.getAbsolutePath();
        }

        File dir = new File(dirPath);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        grantFullPermission(dir);

        return dir.getAbsolutePath();
    }

    public static float divide(int val1, int val2) {
        // Float division, e.g. divide(1, 4) is 0.25; a zero divisor gives Infinity or NaN instead
        // of throwing.
        return ((val1 * 1.0f) / val2);
    }

    /**
     * 判断当前应用程序处于前台还是后台
     */
    public static boolean isAppInForeground(Context context) {
        boolean isInForeground = false;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

        // getRunningAppProcesses can return null, which is treated as background; only a process
        // named after this package with IMPORTANCE_FOREGROUND counts.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {

                    isInForeground = true;

                    break;
                }
            }
        }

        return isInForeground;
    }
}
