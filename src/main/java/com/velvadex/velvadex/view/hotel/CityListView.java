package com.velvadex.velvadex.view.hotel;

import com.velvadex.velvadex.view.hotel2.CityListCallback;

/**
 * The hotel city picker as the view of CityPresenter; the hot cities of a region come back
 * through onResponse.
 */
public interface CityListView extends CityListCallback {
}
