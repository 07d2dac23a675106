/*
 * Keeps a most-recent-first list of up to three searched cities, stored as a JSON array in
 * AppPreferences under a key chosen by the caller. saveRecentCity reads and parses the stored
 * array and converts the given ATTourCity with convertToCity. It then drops any earlier entry with
 * the same Chinese name, puts the new city at the front and writes the list back. Parse and other
 * errors are only logged, and the stored value is left unchanged.
 */
package com.velvadex.velvadex.util;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.tour.ATTourCity;

import java.util.ArrayList;
import java.util.List;

public class CityHistoryHelper {


    /**
     * 保存用户最近搜索的城市
     *
     * @param cache     城市
     * @param cacheType 最近记录类型，Type的key
     */
    public static void saveRecentCity(ATTourCity cache, String cacheType) {
        String jsonString = (String) AppPreferences.getInstance().getValue(cacheType, "");
        List<ATCity> cityList = null;
        try {
            cityList = JSON.parseArray(jsonString, ATCity.class);
            try {
                // 列表为空，防止程序崩溃，new一个对象
                if (cityList == null) {
                    cityList = new ArrayList<ATCity>();
                }

                // 将用户当前搜索的city添加到jsonList中
                ATCity city = convertToCity(cache);

                // 第一次 ， 或者以前添加过用户当前点击的city , 就不需要取出相同的数据了
                if (city != null && !ListUtils.isEmpty(cityList)) {
                    ATCity cacheNew = null;
                    for (int i = 0, length = cityList.size(); i < length; i++) {
                        ATCity c = cityList.get(i);
                        // Entries match on Chinese name alone, and only the first match is
                        // removed.
                        if (city.getCityChineseName().equals(c.getCityChineseName())) {
                            cacheNew = c;
                            break;
                        }
                    }
                    if (cacheNew != null) {
                        // 除去用户之前添加重复的city,更新list
                        cityList.remove(cacheNew);
                    }
                }
                // 把用户当前添加的city放置到jsonList的头部
                cityList.add(0, city);

                // 保存最近的三个城市
                if (cityList.size() == 4) {
                    cityList.remove(3);
                }

                jsonString = JSON.toJSONString(cityList);
                AppPreferences.getInstance().putValue(cacheType, jsonString);

            } catch (IndexOutOfBoundsException e) {
                AppLog.error(e.toString());
            }
        } catch (Exception e) {
            AppLog.error(e.toString());
        }
    }

    /**
     * Copies the code, name, pinyin spelling and country fields across. getCityName becomes the
     * Chinese name that duplicates are compared on.
     */
    public static ATCity convertToCity(ATTourCity tourCity) {
        ATCity atCity = new ATCity();
        atCity.setCityCode(tourCity.getCityCode());
        atCity.setCityChineseName(tourCity.getCityName());
        atCity.setFullSpellingName(tourCity.getCityNamePY());
        atCity.setCountryCode(tourCity.getCountryCode());
        atCity.setCountryChineseName(tourCity.getCountryName());
        return atCity;
    }
}
