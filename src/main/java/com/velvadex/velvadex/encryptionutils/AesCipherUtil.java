/*
 * Encrypts a string with AES using key, IV and transformation strings from VelvaDexEncrypt native
 * methods and returns Base64 text. encrypt assembles the key and IV from three parts each and
 * hands the bytes to encryptBytes, which delegates to cipherBytes. cipherBytes builds and runs a
 * fresh Cipher on every call. Because the holder is created at class initialization, a failure to
 * load the native library shows up on first use of this class.
 */
package com.velvadex.velvadex.encryptionutils;

import android.util.Base64;

import com.velvadex.velvadex.util.StringUtils;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES cipher Util
 */
public class AesCipherUtil {

    private static SecureRandom random = new SecureRandom();

    private static VelvaDexEncrypt nativeKeys;

    static {
        // Creating the holder initializes VelvaDexEncrypt, which loads its native library before
        // any getter runs.
        nativeKeys = new VelvaDexEncrypt();
    }

    public static String encrypt(String strIn) throws Exception {
        if (nativeKeys == null) {
            nativeKeys = new VelvaDexEncrypt();
        }
        // Parts join in first, second, last order. The key bytes must total 16, 24 or 32, and the
        // IV must have a length the transformation accepts, or init throws. Base64.DEFAULT wraps
        // long output across lines.
        return new String(Base64.encode(encryptBytes(strIn.getBytes(),
                StringUtils.concat(new String[]{nativeKeys.getEncryptFirstKey(),
                        nativeKeys.getEncryptSecondKey(),
                        nativeKeys.getEncryptLastKey()}).getBytes(),
                StringUtils.concat(new String[]{nativeKeys.getEncryptFirstIv(),
                        nativeKeys.getEncryptSecondIv(),
                        nativeKeys.getEncryptLastIv()}).getBytes()), Base64.DEFAULT));
    }

    /**
     * encrypt bytes
     *
     * @param data   the target need encrypt
     * @param key    encrypt key
     * @param iv     iv
     * @return encrypted bytes
     * @throws Exception Any param error
     */
    private static byte[] encryptBytes(byte[] data, byte[] key, byte[] iv)
            throws Exception {
        return cipherBytes(data, key, iv, Cipher.ENCRYPT_MODE);
    }

    /**
     * run the cipher on bytes
     *
     * @param data         the target bytes
     * @param key          cipher key
     * @param iv           iv
     * @param encryptParam cipher mode
     * @return processed bytes
     * @throws Exception Any param error
     */
    private static byte[] cipherBytes(byte[] data, byte[] key, byte[] iv, int encryptParam)
            throws Exception {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // The transformation string is read from the native holder on each call, not fixed
            // here.
            Cipher encryptCipher = Cipher.getInstance(nativeKeys.getEncryptMode());
            encryptCipher.init(encryptParam, secretKeySpec, ivParameterSpec);
            return encryptCipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw e;
        }
    }
}
