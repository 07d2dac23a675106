/*
 * Receives the index-letter-to-position map built by IndexMapTask.
 */
package com.velvadex.velvadex.city;

import java.util.Map;

public interface IndexMapCallback {
    void onIndexMapReady(Map<String,Integer> indexMap);
}
