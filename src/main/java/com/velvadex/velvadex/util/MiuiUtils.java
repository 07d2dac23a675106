/*
 * Returns true when any of the three listed system properties has a value, and false when none
 * does or reading them throws IOException.
 */
package com.velvadex.velvadex.util;

import java.io.IOException;

public class MiuiUtils {
    public static boolean isMiuiRom() {
        try {
            SystemPropertyReader reader = SystemPropertyReader.getInstance();
            return ((null != reader.getProperty("ro.miui.ui.version.code", null))
                    || (null != reader.getProperty("ro.miui.ui.version.name", null))
                    || (null != reader.getProperty("ro.miui.internal.storage", null)));
        } catch (IOException e) {
        }
        return false;
    }

}
