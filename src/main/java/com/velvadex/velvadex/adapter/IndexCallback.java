/*
 * Receives the map from letter to first position that CountryListAdapter builds in its
 * constructor.
 */
package com.velvadex.velvadex.adapter;

import java.util.HashMap;

public interface IndexCallback {
    void onIndexReady(HashMap<String, Integer> indexMap);
}
