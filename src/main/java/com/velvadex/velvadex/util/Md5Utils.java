/*
 * Computes the MD5 of a file's contents and returns it as lowercase hex. The file is read in
 * 1024-byte chunks into one shared static MessageDigest, and the 16-byte digest becomes 32 hex
 * characters, two per byte.
 */
package com.velvadex.velvadex.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    protected static char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    protected static MessageDigest md5Digest = null;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String getFileMd5(String filePath) throws IOException {
        File f = new File(filePath);
        InputStream in = new FileInputStream(f);
        int size = 1024;
        byte[] buf = new byte[size];
        int readNum;

        while ((readNum = in.read(buf)) > 0) {
            md5Digest.update(buf, 0, readNum);
        }
        in.close();
        // digest() also resets the shared digest, so the next call starts fresh.
        return toHexString(md5Digest.digest());
    }

    private static String toHexString(byte[] bytes) {
        return toHexRange(bytes, 0, bytes.length);
    }

    private static String toHexRange(byte[] b, int from, int length) {
        int jEnd = from + length;
        int j = 0;
        StringBuffer out = new StringBuffer(length * 2);

        for (j = from; j < jEnd; j++) {
            appendHexByte(b[j], out);
        }
        return out.toString();
    }

    private static void appendHexByte(byte b, StringBuffer out) {
        // The mask keeps one 4-bit half of the byte even for negative values. For example, byte -1
        // gives (-1 & 0xF0) >> 4 = 15 and -1 & 0x0F = 15, so the output is ff.
        char high = hexDigits[(b & 0xF0) >> 4];
        char low = hexDigits[b & 0x0F];
        out.append(high);
        out.append(low);
    }
}
