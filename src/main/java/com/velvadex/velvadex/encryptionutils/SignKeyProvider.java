/*
 * Builds the sign key by passing the three sign parts, in first, second, last order, to
 * StringUtils.concat.
 */
package com.velvadex.velvadex.encryptionutils;

import com.velvadex.velvadex.util.StringUtils;

/**
 * provide sign key
 */
public class SignKeyProvider {

    private static VelvaDexEncrypt nativeKeys;

    public static String getSignKey() {
        // The native holder is created lazily on the first call.
        if (nativeKeys == null) {
            nativeKeys = new VelvaDexEncrypt();
        }
        return StringUtils.concat(new String[]{
                nativeKeys.getSignFirstKey(), nativeKeys.getSignSecondKey(), nativeKeys.getSignLastKey()
        });
    }
}
