/*
 * Produces one device code and keeps it stable across runs by storing it in two places:
 * AppPreferences under "current_device_unique_code", and a file in the app storage directory. The
 * constructor reuses a stored code from either place. Only when both are empty does it build a new
 * code from the telephony device ID, or from a random fallback supplied by loadDeviceId. That ID
 * is joined with the Wi-Fi MAC address and passed through Encryptor.encrypt. The result is written
 * back to both stores on every construction, so either store can restore the other.
 */
package com.velvadex.velvadex.util;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.encryptionutils.Encryptor;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

public class DeviceIdentifier
{

    /**
     * model, osVersion, androidId and subscriberId are filled only by collectTelephonyInfo. That
     * runs only when the phone permission flag is set and no stored code exists; otherwise these
     * fields stay null.
     */
    public String model;
    public String osVersion;
    public String androidId;
    public String deviceId;
    public String subscriberId;
    /**
     * True only between switching Wi-Fi on to read the MAC and switching it back off.
     */
    private boolean wifiToggledByApp;

    DeviceIdentifier() {
        AppLog.debug( "ATApplication.havaPhoneState = " + ATApplication.sPhonePermissionGranted );
        String code = (String) AppPreferences.getInstance().getValue( "current_device_unique_code", "" );
        if (TextUtils.isEmpty( code )) {
            // Preferences are checked first and the file second, so a cleared preference store
            // still recovers the code from the file.
            code = readStoredCode();
        }
        if (TextUtils.isEmpty( code )) {
            if ( ATApplication.sPhonePermissionGranted ) {
                collectTelephonyInfo();
            }
            WifiManager wifiMgr = (WifiManager) ATApplication.getAppContext().getSystemService( "wifi" );
            // Wi-Fi is switched on for the read only if it was off. The flag makes sure that only
            // this case is switched back off below.
            if (!wifiMgr.isWifiEnabled()) {
                wifiToggledByApp = true;
                wifiMgr.setWifiEnabled( true );
            }
            WifiInfo wifiInf = wifiMgr.getConnectionInfo();
            String wifiMac = wifiInf.getMacAddress();
            AppLog.debug("wifiMac = " + wifiMac);
            if ( wifiToggledByApp ) {
                wifiMgr.setWifiEnabled( false );
                wifiToggledByApp = false;
            }
            // deviceId is empty here when the permission was missing or the telephony call
            // returned no ID. loadDeviceId then finds both stores empty, as already checked above,
            // and falls through to its random code.
            if ( TextUtils.isEmpty( deviceId ) ){
                deviceId = loadDeviceId();
                AppLog.debug(" getOrMakeIMEI = " + deviceId);
            }
            code = deviceId;
            // The ID and the MAC are joined in that array order, and only the encrypted form is
            // kept.
            deviceId = StringUtils.join( new String[] { code, wifiMac } );
            deviceId = Encryptor.encrypt( deviceId );
        }else {
            deviceId = code;
        }
        AppPreferences.getInstance().putValue( "current_device_unique_code", deviceId );
        writeStoredCode( deviceId );
        AppLog.debug( "deviceId = " + deviceId );
    }

    public static DeviceIdentifier getInstance() {
        return ServiceHolder.instance;
    }

    private void collectTelephonyInfo() {
        TelephonyManager telephonyMgr = (TelephonyManager) ATApplication.getAppContext().getSystemService( "phone" );
        this.model = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        // Concatenating with "" turns a null result into the text "null".
        this.androidId = ("" + Settings.Secure.getString( ATApplication.getAppContext().getContentResolver(), "android_id" ));
        this.deviceId = telephonyMgr.getDeviceId();
        AppLog.debug(" imei = " + this.deviceId);
        this.subscriberId = telephonyMgr.getSubscriberId();
    }

    public String loadDeviceId(){
        String deviceId;
        try {
            deviceId = readStoredCode();
            if ( TextUtils.isEmpty( deviceId ) ){
                deviceId = (String) AppPreferences.getInstance().getValue( "current_device_unique_code", "" );
                if ( TextUtils.isEmpty( deviceId ) ){
                    // The fallback code is the letter s followed by 14 random digits. Each digit
                    // is 0 to 8 because nextInt(9) excludes 9, giving 15 characters before
                    // encryption.
                    StringBuilder imei = new StringBuilder();
                    imei.append("s");
                    Random random = new Random();
                    for (int i = 0; i < 14; i ++ ){
                        imei.append( random.nextInt( 9 ) );
                    }
                    deviceId = Encryptor.encrypt( imei.toString() );
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            deviceId = "";
        }
        return deviceId;
    }

    private void writeStoredCode( String code ) {
        File DIR = new File( AppUtils.getAppStorageDir() + File.separator + "asia_code_dir" );
        try {
            if ( !DIR.exists() ) {
                DIR.mkdirs();
            }
            File file = new File( DIR, "asia_code.log" );
            // The old file is deleted and recreated, so the file holds only the latest code.
            // Failures are logged and not thrown.
            if (file.exists()){
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file, false);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(code.getBytes("utf-8"));
            bos.close();
        } catch ( Exception e ) {
            AppLog.errorWithException( e.getLocalizedMessage(), e );
        }
    }

    private String readStoredCode(){
        StringBuffer sb = new StringBuffer();
        try {
            File file = new File( AppUtils.getAppStorageDir() + File.separator + "asia_code_dir", "asia_code.log");
            if ( !file.exists() ) {
                return "";
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line;
            // Lines are concatenated with no separator. A missing file gives "", and an I/O error
            // returns whatever was read before it.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
        } catch (IOException e) {
            AppLog.errorWithException( e.getLocalizedMessage(), e );
        }
        return sb.toString();
    }
}
