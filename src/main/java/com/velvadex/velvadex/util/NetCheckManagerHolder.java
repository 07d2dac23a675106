/*
 * Holds the one NetCheckManager instance, built when this class first loads.
 */
package com.velvadex.velvadex.util;

class NetCheckManagerHolder {
    static final NetCheckManager instance = new NetCheckManager();
}
