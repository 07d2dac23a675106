/*
 * Logging sink whose log method discards every level and message.
 */
package com.velvadex.velvadex.widget;

public class NoopReporter {
    public void log(int level, String message) {
        //nothing here!
    }
}
