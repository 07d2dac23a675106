/*
 * Collects static helpers for an Android client that books hotels, flights and tours: package and
 * signature queries, click throttling, channel and storage lookups, certificate-code translation,
 * API-code selection per payment type, and traveller processing. Most methods are independent and
 * read what they need from the Context passed in or from ATApplication's app context. The only
 * mutable state in the class is lastClickTime, which every isFastClick caller shares. Traveller
 * lists go through filterTravellersByType into one of four filters, which mark entries complete in
 * place and rely on hasValidIdNumber; setAgeFlags updates the child and baby flags on those same
 * objects. getAppDirectory relies on hasAvailableStorage and getAvailableStorageMb to pick a
 * folder, then applies grantFullAccess to it.
 */
package com.velvadex.velvadex.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StatFs;
import android.text.TextUtils;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.encryptionutils.DesCipherUtil;
import com.velvadex.velvadex.encryptionutils.Encryptor;
import com.velvadex.velvadex.encryptionutils.SignKeyProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.List;
import java.util.UUID;

public class ATUtils
{

    /**
     * Avoid continuous click.
     */
    private static long lastClickTime = 0L;

    /**
     * Each constant selects one of the four completeness filters in filterTravellersByType.
     */
    public enum Type
    {
        HOTEL_GN, HOTEL_GY, FLIGHT_GN, FLIGHT_GY
    }

    /**
     * Compares the app's first signing certificate against the value from SignKeyProvider and
     * returns true only on an exact string match.
     */
    public static boolean isSignatureValid(Context context)
    {
        try
        {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // The certificate bytes are hex-encoded first, and the bytes of that hex text are what
            // gets hashed, so the expected key must be derived the same way.
            byte[] encodedBytes = DesCipherUtil.toHex(signatures[0].toByteArray()).getBytes();
            String hashString = Encryptor.hash(encodedBytes);
            return hashString.equals(SignKeyProvider.getSignKey());
        } catch (Exception e)
        {
            // Any failure, such as a missing package or an empty signature array, is logged and
            // ends in false.
            AppLog.errorWithException(ATUtils.class.getSimpleName(), e);
        }
        return false;
    }

    public static boolean isMapAppInstalled(Context context)
    {
        final PackageManager packageManager = context.getPackageManager();
        Uri geoLocation = Uri.parse("geo:");
        Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
        // MATCH_DEFAULT_ONLY limits the result to activities that an implicit intent with this
        // "geo:" URI could actually start.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        boolean isIntentSafe = list.size() > 0;

        return isIntentSafe;
    }

    public static boolean isMarketAppInstalled(Context context)
    {
    	Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        // Flags 0 returns every activity that declares the market category for ACTION_MAIN; a
        // non-empty list counts as installed.
        List<ResolveInfo> resolveinfoList = context.getPackageManager()
        	.queryIntentActivities(intent, 0);
        return resolveinfoList.size() > 0;
    }

    public static AppInfo getAppInfo(Context context)
    {
    	PackageManager manager = context.getPackageManager();
		AppInfo appInfo = null;
		try
		{
			// Flags 0 is enough because only the package name, version name and version code are
			// read.
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			appInfo = new AppInfo(info.packageName, info.versionName, info.versionCode);
		} catch (PackageManager.NameNotFoundException e)
		{
			// If the package lookup fails, the caller receives null.
			e.printStackTrace();
		}
		return appInfo;
    }
    
    /**
     * Immutable holder for the three package values that getAppInfo reads.
     */
    public static class AppInfo
    {
    	public AppInfo(String packageName, String versionName, int versionCode)
		{
			this.versionName = versionName;
			this.versionCode = versionCode;
			this.packageName = packageName;
		}
    	
		private String versionName;
    	private int versionCode;
    	private String packageName;
    	
		public String getVersionName()
		{
			return versionName;
		}

		public int getVersionCode()
		{
			return versionCode;
		}
		
		public String getPackageName()
		{
			return packageName;
		}
    }

    /**
     * Avoid continuous click.
     */
    public static boolean isFastClick()
    {
        // lastClickTime moves only when a click is accepted, so a burst of taps is measured from
        // the last accepted one. Example: accepted at 1000 ms, a tap at 1500 returns true and is
        // dropped, and a tap at 1700 (700 ms later) returns false and becomes the new reference
        // point.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 600)
        {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    public static String getChannelId()
    {

        String channelId = "";
        try
        {
            // Reads the TD_CHANNEL_ID entry from the application's manifest meta-data.
            ApplicationInfo ai = ATApplication.getAppContext().getPackageManager()
                    .getApplicationInfo(ATApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            final String channel = ai.metaData.getString("TD_CHANNEL_ID");
            if (TextUtils.isEmpty(channel))
            {
                channelId = "at0";
            } else
            {
                // channelId is still "" at this point, so the result is just the meta-data value.
                channelId = channelId + channel;
            }
        } catch (PackageManager.NameNotFoundException ignored)
        {

        }
        // Covers the NameNotFoundException path, where channelId stays "" and also falls back to
        // "at0".
        if (TextUtils.isEmpty(channelId))
        {
            channelId = "at0";
        }
        return channelId;
    }

    public static String generateUuid()
    {
        // Random (version 4) UUID, returned in its standard 36-character hyphenated text form.
        UUID uuid = UUID.randomUUID();
        String generatedId = uuid.toString();
        AppLog.debug("----->UUID" + uuid);
        return generatedId;
    }

    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T object) throws IOException, ClassNotFoundException
    {
        // The copy is a serialization round trip, so every object reachable from the argument must
        // be Serializable, or writeObject throws NotSerializableException. Transient fields come
        // back with default values in the copy.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(object);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                byteArrayOutputStream.toByteArray());
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        return (T) objectInputStream.readObject();
    }

    /**
     * Check phone number validity. For the country codes '+86' and '86' the number must pass the
     * mobile number check; otherwise any non-empty number is valid.
     */
    public static boolean isPhoneNumberValid(String countryCode, String phoneNumber)
    {
        // Example: country code "+1" with number "5" is valid because only the length is checked,
        // while "86" with the same number depends on StringUtils.isMobileNumber.
        return ((!"+86".equals(countryCode)) && (!"86".equals(countryCode)))
                ? (phoneNumber.length() > 0)
                : StringUtils.isMobileNumber(phoneNumber);
    }

    /**
     * Returns true at the first null argument or empty String. Other object types are only checked
     * for null, and calling it with no arguments returns false.
     */
    public static <T> boolean isAnyEmpty(T... objects)
    {
        for (T entity : objects)
        {
            if (entity instanceof String && TextUtils.isEmpty(((String) entity)))
            {
                return true;
            }
            if (entity == null)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the first character of the star level to display text; a level that matches no case is
     * returned unchanged.
     */
    public static String getHotelLevelText(Context context, String starLevel, boolean isDomestic)
    {
        String starLevelString = starLevel;
        String[] levels = context.getResources().getStringArray(R.array.hotel_list_level);
        // Only the leading digit counts, so "45" or "4A" are treated as "4".
        String level = starLevel.length() > 1 ? starLevel.substring(0, 1) : starLevel;
        if (!StringUtils.isEmpty(starLevel))
        {
            switch (level)
            {
                case "1":
                    starLevelString = context.getResources().getString(R.string.two_star);
                    break;
                case "2":
                    // Level "2" shows the first hotel_list_level entry for domestic hotels and the
                    // two_star string otherwise. Level "1" always shows two_star.
                    starLevelString =
                            isDomestic ? levels[0] : context.getResources().getString(R.string.two_star);
                    break;
                case "3":
                    starLevelString = levels[1];
                    break;
                case "4":
                    starLevelString = levels[2];
                    break;
                case "5":
                    starLevelString = levels[3];
                    break;
            }
        }
        return starLevelString;
    }

    /**
     * Translates an ATCommonPayType code into the ATAPICode name used to start payment. An unknown
     * code is logged and yields null, which callers must handle.
     */
    public static String getPayApiCode(int payType)
    {
        String payApiCode = null;
        if (ATCommonPayType.HOTEL.getCode() == payType)
        {
            payApiCode = ATAPICode.HOTEL_PAY.toString();
        } else if (ATCommonPayType.FLIGHT.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.TOUR.getCode() == payType)
        {
            payApiCode = ATAPICode.TOUR_PAY.toString();
        } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_HOTEL_PAY.toString();
        } else if (ATCommonPayType.HOTEL_TOUR.getCode() == payType)
        {
            payApiCode = ATAPICode.HOTEL_TOUR_PAY.toString();
        } else if (ATCommonPayType.PICK_UP.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.RENT_CAR.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_HOTEL_TOUR_PAY.toString();
        } else
        {
            AppLog.errorWithException(ATUtils.class.getName(),
                    new InputMismatchException("Model type don't match any model"));
        }
        return payApiCode;
    }

    /**
     * Same dispatch as getPayApiCode, but picks the codes used to finalize a reservation. Only
     * HOTEL resolves to the same value in both methods. Unknown codes are logged and return null.
     */
    public static String getFinalizeApiCode(int payType)
    {
        String payApiCode = null;
        if (ATCommonPayType.HOTEL.getCode() == payType)
        {
            payApiCode = ATAPICode.HOTEL_PAY.toString();
        } else if (ATCommonPayType.FLIGHT.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_PAY_RESERVATION.toString();
        } else if (ATCommonPayType.TOUR.getCode() == payType)
        {
            payApiCode = ATAPICode.FINALIZE_RESERVATION.toString();
        } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_HOTEL_PAY_FINALIZE.toString();
        } else if (ATCommonPayType.HOTEL_TOUR.getCode() == payType)
        {
            payApiCode = ATAPICode.HTFINALIZE_RESERVATION.toString();
        } else if (ATCommonPayType.PICK_UP.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.RENT_CAR.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_PAY.toString();
        } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == payType)
        {
            payApiCode = ATAPICode.FLIGHT_HOTEL_TOUR_PAY_FINALIZATION.toString();
        } else
        {
            AppLog.errorWithException(ATUtils.class.getName(),
                    new InputMismatchException("Model type don't match any model"));
        }
        return payApiCode;
    }

    /**
     * The parcelable is stored under the caller's key, and the started activity must read it back
     * with that same key.
     */
    public static <T> void startActivityWithParcel(Context context, Class<T> activityClass,
            Parcelable parcelable, String key)
    {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(key, parcelable);
        context.startActivity(intent);
    }

    public static boolean isLoggedIn()
    {
        // Logged in means only that AppPreferences holds a non-null sign-in.
        return AppPreferences.getInstance().getSignIn() != null;
    }

    public static boolean hasAvailableStorage()
    {

        // External storage counts only when its state is MEDIA_MOUNTED; read-only and removed
        // states are rejected.
        boolean isSDAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        return isSDAvailable && getAvailableStorageMb() > 10L;
    }
    
    /**
     * Runs chmod 755 on the path in a separate process. start() returns without waiting for it or
     * checking its exit status, so the mode may not be applied yet when this method returns. Only
     * a failure to launch the process is caught and printed.
     */
    public static void grantFullAccess(File directory)
    {
        String[] strings = {"chmod", "755", directory.getPath()};
        ProcessBuilder processBuilder = new ProcessBuilder(strings);
        try
        {
            processBuilder.start();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Free space on external storage in whole megabytes, or 0 when it is not mounted. Example:
     * 4096-byte blocks with 5120 available give 20,971,520 bytes, which is 20 MB; integer division
     * drops any fraction of a megabyte.
     */
    private static long getAvailableStorageMb()
    {
        long availableStorage = 0;
        if ("mounted".equals(Environment.getExternalStorageState()))
        {
            File pathFile = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(pathFile.getPath());
            long blockSize = statFs.getBlockSize();
            long availableBlock = statFs.getAvailableBlocks();
            // Both factors are longs, so the product does not overflow on large volumes before it
            // is divided.
            availableStorage = blockSize * availableBlock / 1024L / 1024L;
        }
        return availableStorage;
    }

    public static String getAppDirectory()
    {
        String path = "";
        // External storage is used only when the application flag allows it and more than 10 MB is
        // free. Otherwise an VelvaDex folder under the internal files directory is used.
        if (ATApplication.sStoragePermissionGranted && hasAvailableStorage() && getAvailableStorageMb() > 10L)
        {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator + "VelvaDex";
        } else
        {
            // File.separator at the start of the child name is absorbed by the File constructor,
            // so the folder still ends up inside getFilesDir().
            File file = new File(ATApplication.getAppContext().getFilesDir(), File.separator + "VelvaDex");
            if (!file.exists()) file.mkdirs();
            ATUtils.grantFullAccess(ATApplication.getAppContext().getFilesDir());
            ATUtils.grantFullAccess(file);
            path = file.getAbsolutePath();
        }

        // The final mkdirs and chmod also apply to the external folder, which the branch above
        // does not create.
        File file1 = new File(path);
        if (!file1.exists()) file1.mkdirs();
        ATUtils.grantFullAccess(file1);

        return file1.getAbsolutePath();
    }

    public static float divideToFloat(int numerator, int denominator)
    {
        // Multiplying by 1.0f forces floating-point division, so 1 and 4 give 0.25 instead of 0. A
        // zero denominator gives Infinity or NaN rather than an exception.
        return numerator * 1.0f / denominator;
    }

    public static boolean isAppInForeground(Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only up to 100 running tasks are examined. A task counts only when both its top and base
        // activities belong to this package.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos)
        {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())
                    &&
                    runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName()))
            {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"ConstantConditions", "unused"})
    public static List<String> getFirstCardNames()
    {
        List<String> cardNames = new ArrayList<>();
        // Returns a new modifiable list holding every entry of the card_array_first resource, or
        // an empty list when the array is empty.
        String[] tokens = ATApplication.getAppContext().getResources().getStringArray(R.array.card_array_first);
        if (tokens != null && tokens.length > 0)
        {
            int length = tokens.length;
            cardNames.addAll(Arrays.asList(tokens).subList(0, length));
        }

        return cardNames;
    }

    @SuppressWarnings({"ConstantConditions", "unused"})
    public static List<String> getInternationalCardNames()
    {
        List<String> cardNames = new ArrayList<>();
        // Same copy as getFirstCardNames, but built from card_array_international.
        String[] tokens = ATApplication.getAppContext().getResources().getStringArray(
                R.array.card_array_international);
        if (tokens != null && tokens.length > 0)
        {
            int length = tokens.length;
            cardNames.addAll(Arrays.asList(tokens).subList(0, length));
        }

        return cardNames;
    }

    /**
     * Codes 1 to 10 map to localized certificate names; any other code gives "".
     * getCertificateType performs the reverse lookup.
     */
    public static String getCertificateName(int i)
    {
        switch (i)
        {
            case 1:
                return ResourceHelper.getString2(R.string.certificate_of_passport);
            case 2:
                return ResourceHelper.getString2(R.string.id_card);
            case 3:
                return ResourceHelper.getString2(R.string.honkong_macao_pass);
            case 4:
                return ResourceHelper.getString2(R.string.mtp);
            case 5:
                return ResourceHelper.getString2(R.string.hvps);
            case 6:
                return ResourceHelper.getString2(R.string.taiwan_pass);
            case 7:
                return ResourceHelper.getString2(R.string.certificate_of_officers);
            case 8:
                return ResourceHelper.getString2(R.string.household_register);
            case 9:
                return ResourceHelper.getString2(R.string.birth_certificate);
            case 10:
                return ResourceHelper.getString2(R.string.certificate_of_others);
            default:
                return "";
        }
    }

    /**
     * The match ignores case and compares against the current localized strings. Text that matches
     * none of them falls back to 1, the same code as the passport name.
     */
    public static int getCertificateType(String certificate)
    {
        if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.certificate_of_passport)))
        {
            return 1;
        } else if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.id_card)))
        {
            return 2;
        } else if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.honkong_macao_pass)))
        {
            return 3;
        } else if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.mtp)))
        {
            return 4;
        } else if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.hvps)))
        {
            return 5;
        } else if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.taiwan_pass)))
        {
            return 6;
        } else if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.certificate_of_officers)))
        {
            return 7;
        } else if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.household_register)))
        {
            return 8;
        } else if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.birth_certificate)))
        {
            return 9;
        } else if (certificate.equalsIgnoreCase(ResourceHelper.getString2(R.string.certificate_of_others)))
        {
            return 10;
        }
        return 1;
    }

    /**
     * A null type returns null instead of a list. Otherwise the result is a new list holding every
     * input traveller, with qualifying ones marked complete.
     */
    public static List<ATCommonTraveller> filterTravellersByType(
            List<ATCommonTraveller> listTraveller, Type type)
    {
        List<ATCommonTraveller> result = null;
        if (type != null)
        {
            switch (type)
            {
                case HOTEL_GN:
                    result = filterHotelGnComplete(listTraveller);
                    break;
                case HOTEL_GY:
                    result = filterHotelGyComplete(listTraveller);
                    break;
                case FLIGHT_GN:
                    result = filterFlightGnComplete(listTraveller);
                    break;
                case FLIGHT_GY:
                    result = filterFlightGyComplete(listTraveller);
                    break;
            }
        }
        return result;
    }

    /**
     * Marks a traveller complete when both Latin first and last names are set. Travellers are
     * never removed, and a flag that is already true is never cleared here.
     */
    public static List<ATCommonTraveller> filterHotelGyComplete(
            List<ATCommonTraveller> listTraveller)
    {
        List<ATCommonTraveller> result = new ArrayList<>();
        if (!ListUtils.isEmpty(listTraveller))
        {
            ATCommonTraveller commonTraveller;
            ATTraveller traveller;
            for (int i = 0, len = listTraveller.size(); i < len; i++)
            {
                commonTraveller = listTraveller.get(i);

                traveller = commonTraveller.getTraveller();

                if (!StringUtils.isEmpty(traveller.getFirstName())
                        && !StringUtils.isEmpty(traveller.getLastName()))
                {
                    commonTraveller.setInfoComplete(true);
                }
                result.add(commonTraveller);
            }
        }
        return result;
    }

    /**
     * Either a full Latin name pair or a full Chinese name pair is enough. Example: empty Latin
     * names but both Chinese names set still counts as complete.
     */
    public static List<ATCommonTraveller> filterHotelGnComplete(
            List<ATCommonTraveller> listTraveller)
    {
        List<ATCommonTraveller> result = new ArrayList<>();
        if (!ListUtils.isEmpty(listTraveller))
        {
            ATCommonTraveller commonTraveller;
            ATTraveller traveller;
            for (int i = 0, len = listTraveller.size(); i < len; i++)
            {
                commonTraveller = listTraveller.get(i);

                traveller = commonTraveller.getTraveller();

                if ((!StringUtils.isEmpty(traveller.getFirstName())
                        && !StringUtils.isEmpty(traveller.getLastName()))
                        || (!StringUtils.isEmpty(traveller.getFirstChineseName())
                        && !StringUtils.isEmpty(traveller.getLastChineseName())))
                {
                    commonTraveller.setInfoComplete(true);
                }
                result.add(commonTraveller);
            }
        }
        return result;
    }

    /**
     * Requires Latin names, date of birth, country name, and an ID number from one of the types
     * accepted by hasValidIdNumber with isGn false.
     */
    public static List<ATCommonTraveller> filterFlightGyComplete(
            List<ATCommonTraveller> listTraveller)
    {
        List<ATCommonTraveller> result = new ArrayList<>();
        if (!ListUtils.isEmpty(listTraveller))
        {
            ATCommonTraveller commonTraveller;
            ATTraveller traveller;
            for (int i = 0, len = listTraveller.size(); i < len; i++)
            {
                commonTraveller = listTraveller.get(i);
                traveller = commonTraveller.getTraveller();

                if (!StringUtils.isEmpty(traveller.getFirstName())
                        && !StringUtils.isEmpty(traveller.getLastName())
                        && !StringUtils.isEmpty(traveller.getDateOfBirth())
                        && !StringUtils.isEmpty(traveller.getCountryName())
                        && hasValidIdNumber(listTraveller.get(i), false))
                {
                    commonTraveller.setInfoComplete(true);
                }
                result.add(commonTraveller);
            }
        }
        return result;
    }

    /**
     * Names are not checked here; a date of birth plus any non-empty ID number is enough.
     */
    public static List<ATCommonTraveller> filterFlightGnComplete(
            List<ATCommonTraveller> listTraveller)
    {
        List<ATCommonTraveller> result = new ArrayList<>();
        if (!ListUtils.isEmpty(listTraveller))
        {
            ATCommonTraveller commonTraveller;
            ATTraveller traveller;
            for (int i = 0, len = listTraveller.size(); i < len; i++)
            {
                commonTraveller = listTraveller.get(i);
                traveller = commonTraveller.getTraveller();

                if (!StringUtils.isEmpty(traveller.getDateOfBirth())
                        && hasValidIdNumber(listTraveller.get(i), true))
                {
                    commonTraveller.setInfoComplete(true);
                }
                result.add(commonTraveller);
            }
        }
        return result;
    }

    /**
     * With isGn true, any ID entry with a number is accepted. With isGn false, the entry must also
     * have type 1, 3, 4, 5 or 6, which excludes code 2 (the id_card name in getCertificateName).
     * An empty or null ID list gives false.
     */
    public static boolean hasValidIdNumber(ATCommonTraveller traveller, boolean isGn)
    {
        boolean result = false;
        int[] idTypes = {1, 3, 4, 5, 6};
        List<ATTravellerIdInfo> idInfos = traveller.getListTravellerIdInfo();
        if (!ListUtils.isEmpty(idInfos))
        {
            if (isGn)
            {
                for (ATTravellerIdInfo idInfo : idInfos)
                {
                    // Because result is on the right of the OR, once it becomes true it stays true
                    // for the remaining entries.
                    result = !StringUtils.isEmpty(idInfo.getIdNumber()) || result;
                }
            } else
            {
                result = false;
                for (int idType : idTypes)
                {
                    for (int i = 0, len = idInfos.size(); i < len; i++)
                    {
                        // Null entries are skipped in this branch, and the nested loops OR every
                        // match together so that order does not affect the result.
                        result = (idInfos.get(i) != null
                                && idType == idInfos.get(i).getIdType()
                                && !StringUtils.isEmpty(idInfos.get(i).getIdNumber()))
                                || result;
                    }
                }
            }

        }
        return result;
    }

    /**
     * Returns {last, first}. Latin names are used for the certificate types whose names are
     * compared below, and Chinese names for every other type.
     */
    public static String[] getLocalizedNames(ATCommonTraveller commonTraveller)
    {
        String[] names;
        ATTraveller traveller = commonTraveller.getTraveller();
        String idTypeName = getCertificateName(traveller.getIdType());
        // The type is resolved through its localized name and compared against the same resource
        // strings, so these five names match ID codes 1, 3, 4, 5 and 6.
        if (idTypeName.equals(ResourceHelper.getString2(R.string.certificate_of_passport)) ||
                idTypeName.equals(ResourceHelper.getString2(R.string.honkong_macao_pass)) ||
                idTypeName.equals(ResourceHelper.getString2(R.string.taiwan_pass)) ||
                idTypeName.equals(ResourceHelper.getString2(R.string.mtp)) ||
                idTypeName.equals(ResourceHelper.getString2(R.string.hvps))
                )
        {
            names = new String[]
                    {
                            StringUtils.isEmpty(traveller.getLastName()) ? "" : traveller.getLastName(),
                            StringUtils.isEmpty(traveller.getFirstName()) ? "" : traveller.getFirstName(),
                    };

        } else
        {
            names = new String[]
                    {
                            traveller.getLastChineseName(),
                            traveller.getFirstChineseName()
                    };
        }

        return names;
    }

    /**
     * Mutates the travellers in place and returns the same list instance. Age is measured on the
     * travel date, or on the current date when travelDate is empty.
     */
    public static List<ATCommonTraveller> setAgeFlags(List<ATCommonTraveller> travellerList, String travelDate)
    {
		try
		{
			Calendar currentDate = Calendar.getInstance();
			Calendar dateOfDeparture;
			if (!StringUtils.isEmpty(travelDate))
			{
				// currentDate and dateOfDeparture refer to the same Calendar in this branch. If
				// travelDate fails to parse, the outer catch logs it and no traveller is updated.
				currentDate.setTime(DateUtils.parseDate(travelDate));
				dateOfDeparture = currentDate;
			}
			else
			{
				dateOfDeparture = Calendar.getInstance();
				dateOfDeparture.setTime(new Date());
			}
			int currentYear = dateOfDeparture.get(Calendar.YEAR);
			int currentMonth = dateOfDeparture.get(Calendar.MONTH) + 1;
			int currentDay = dateOfDeparture.get(Calendar.DAY_OF_MONTH);
			
			// One Calendar is reused for every traveller's birth date to avoid allocating one per
			// passenger.
			Calendar travellerBirthDate = Calendar.getInstance();
			int travellerYear, travellerMonth, travellerDay, passengerAge;
			for (ATCommonTraveller passenger : travellerList)
			{
				ATTraveller traveller = passenger.getTraveller();
				// A birth date that fails to parse is logged. This traveller keeps its previous
				// flags, and the later ones are still processed.
				try
				{
					travellerBirthDate.setTime(DateUtils.parseDate(traveller.getDateOfBirth()));
				}
				catch (Exception e)
				{
					AppLog.errorWithException(ATUtils.class.getSimpleName(), e);
					continue;
				}
				travellerYear = travellerBirthDate.get(Calendar.YEAR);
				travellerMonth = travellerBirthDate.get(Calendar.MONTH) + 1;
				travellerDay = travellerBirthDate.get(Calendar.DAY_OF_MONTH);
				// Age is the plain difference in years, so the month and day are considered only
				// in the age-12 case below.
				passengerAge = currentYear - travellerYear;
				
				// An age of 0 or 1 sets the baby flag only, leaving isChild unchanged. No branch
				// in this method ever clears the baby flag.
				if (passengerAge >= 0 && passengerAge < 2)
	            {
	                traveller.setBaby(true);
	            }
	            else if (2 <= passengerAge && passengerAge <= 12)
	            {
	            	traveller.setIsChild(true);
	            	
	            	// At a year difference of 12, the traveller stays a child only if the twelfth
	            	// birthday has not yet been reached by the reference date. Example: reference
	            	// month 5 day 10 with birth month 5 day 12 stays a child, while birth month 5
	            	// day 10 or earlier clears the flag.
	            	if (passengerAge == 12)
					{
						if (currentMonth < travellerMonth)
						{
							traveller.setIsChild(true);
						}
						else if (currentMonth == travellerMonth)
						{
							if (currentDay < travellerDay)
							{
								traveller.setIsChild(true);
							}
							else
							{
								traveller.setIsChild(false);
							}
						}
						else
						{
							traveller.setIsChild(false);
						}
					}
	            }
				else
				{
					// A negative age or an age above 12 clears isChild.
					traveller.setIsChild(false);
				}
			}
		}
		catch (Exception e)
		{
			AppLog.errorWithException(ATUtils.class.getSimpleName(), e);
		}
		
		return travellerList;
	}
}
