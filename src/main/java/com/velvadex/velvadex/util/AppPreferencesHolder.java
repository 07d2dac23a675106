/*
 * Holds the one AppPreferences instance, built when this class first loads.
 */
package com.velvadex.velvadex.util;

class AppPreferencesHolder
{
    static final AppPreferences instance  = new AppPreferences();
}
