/*
 * Declares native getters for the key, IV, mode and sign strings used by the cipher and sign
 * helpers; the static block loads their library when the class initializes.
 */
package com.velvadex.velvadex.encryptionutils;

/**
 * Load Native Library
 */
public class VelvaDexEncrypt {
    public native String getEncryptFirstIv();

    public native String getEncryptFirstKey();

    public native String getEncryptLastIv();

    public native String getEncryptLastKey();

    public native String getEncryptMode();

    public native String getEncryptSecondIv();

    public native String getEncryptSecondKey();

    public native String getSignFirstKey();

    public native String getSignLastKey();

    public native String getSignSecondKey();

    static {
        System.loadLibrary("asiaEncrypt");
    }
}
