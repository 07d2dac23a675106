/*
 * Turns text or bytes into lowercase SHA-256 hex. sign appends the SignKeyProvider key to the
 * content, encrypt converts the text to UTF-8 bytes, and hash digests the bytes into 64 hex
 * characters.
 */
package com.velvadex.velvadex.encryptionutils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way digests: request sign, signature hash and device id
 */
public class Encryptor {

    /**
     * A fixed charset keeps the bytes, and so the digest, the same whatever the device's default
     * charset is.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * sign content with the sign key
     *
     * @param content content to sign
     * @return SHA-256 hex of content joined with the sign key
     */
    public static String sign(String content) {
        String signKey = SignKeyProvider.getSignKey();
        // A null key appends nothing; a null content becomes the text "null" through string
        // concatenation.
        return encrypt(content + (signKey == null ? "" : signKey));
    }

    /**
     * hash bytes
     *
     * @param data bytes to hash
     * @return SHA-256 hex of the bytes
     */
    public static String hash(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(data);
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff gives a value from 0 to 255, so byte -1 prints as "ff" and
                // byte 10 as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown as an unchecked exception, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    /**
     * one-way encrypt string
     *
     * @param content string to encrypt
     * @return SHA-256 hex of the string
     */
    public static String encrypt(String content) {
        return hash(content.getBytes(UTF_8));
    }
}
