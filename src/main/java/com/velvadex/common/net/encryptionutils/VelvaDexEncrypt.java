/*
 * Exposes native methods that return the key, IV and mode strings used for encryption and signing.
 */
package com.velvadex.common.net.encryptionutils;

public class VelvaDexEncrypt {
    static {
        // The static block binds the native library before any instance exists, so an absent
        // library makes class initialization fail.
        System.loadLibrary("asiaEncrypt");
    }

    public native String getEncryptFirstKey();
    public native String getEncryptLastKey();

    public native String getSignFirstKey();
    public native String getSignSecondKey();
    public native String getSignLastKey();

    public native String getEncryptFirstIv();
    public native String getEncryptSecondKey();
    public native String getEncryptSecondIv();
    public native String getEncryptLastIv();

    public native String getEncryptMode();
}
