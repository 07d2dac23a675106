/*
 * Encrypts strings with DES and renders the result as lowercase hex. The constructor turns a key
 * string into an 8-byte DES key and initializes its Cipher objects once. encrypt then runs the
 * stored encrypt cipher through encryptBytes and toHex. Since doFinal resets the cipher, one
 * instance can encrypt repeatedly.
 */
package com.velvadex.velvadex.encryptionutils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES cipher Util
 */
public class DesCipherUtil {

    private final static String DEFAULT_KEY = "DES_KEY_PLACEHOLDER";

    private Cipher encryptCipher = null;

    private Cipher decryptCipher = null;

    public DesCipherUtil() throws Exception {
        this(DEFAULT_KEY);
    }

    public DesCipherUtil(String strKey) throws Exception {
        // String.getBytes uses the platform default charset, so the key bytes depend on it.
        Key key = getKey(strKey.getBytes());
        // The bare DES transformation leaves mode and padding to the provider's defaults.
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    /**
     * byte [] convert to Hex string
     *
     * @param arrB byte arr
     * @return Hex string
     * @throws Exception Any param error
     */
    public static String toHex(byte[] arrB) throws Exception {
        int iLen = arrB.length;
        StringBuffer sb = new StringBuffer(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            // For example, byte -1 becomes 255 after one pass of the loop and prints as ff, while
            // byte 10 prints as 0a because of the leading zero.
            int intTmp = arrB[i];
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }
            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));
        }
        return sb.toString();
    }

    /**
     * encrypt bytes
     *
     * @param arrB bytes which need to encrypt
     * @return encrypted bytes
     * @throws Exception Any param error
     */
    public byte[] encryptBytes(byte[] arrB) throws Exception {
        return encryptCipher.doFinal(arrB);
    }

    /**
     * encrypt string
     *
     * @param strIn string which need to encrypt
     * @return encrypted string
     * @throws Exception Any param error
     */
    public String encrypt(String strIn) throws Exception {
        return toHex(encryptBytes(strIn.getBytes()));
    }


    /**
     * get Encrypt key
     *
     * @param arrBTmp byte arr tmp
     * @return Encrypt key
     * @throws Exception Any param error
     */
    private Key getKey(byte[] arrBTmp) throws Exception {
        // The array starts zero-filled: a 3-byte key fills indexes 0 to 2 and leaves five zero
        // bytes, and bytes past the eighth are ignored.
        byte[] arrB = new byte[8];
        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
            arrB[i] = arrBTmp[i];
        }
        Key key = new javax.crypto.spec.SecretKeySpec(arrB, "DES");
        return key;
    }

}
