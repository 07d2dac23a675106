package com.velvadex.backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's request body cipher (encryptionutils.AesCipherUtil): AES in the mode of
 * keys.properties, key = first + second + last key, iv = first + second + last iv, wrapped in
 * Base64 with line breaks (android.util.Base64.DEFAULT).
 */
public final class Crypto {

    private Crypto() {
    }

    /** Decrypts a request body as the app sends it; line breaks and blanks are ignored. */
    public static String decrypt(String body) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(body.trim());
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
    }

    /** Encrypts as the app does (for tests and tools that talk to the backend directly). */
    public static String encrypt(String json) throws Exception {
        byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(json.getBytes(StandardCharsets.UTF_8));
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data) + "\n";
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = (Stubs.key("encrypt.first.key") + Stubs.key("encrypt.second.key")
                + Stubs.key("encrypt.last.key")).getBytes(StandardCharsets.UTF_8);
        byte[] iv = (Stubs.key("encrypt.first.iv") + Stubs.key("encrypt.second.iv")
                + Stubs.key("encrypt.last.iv")).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(Stubs.key("encrypt.mode"));
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
