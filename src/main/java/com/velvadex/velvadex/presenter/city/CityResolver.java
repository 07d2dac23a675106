/*
 * Finds a city record by checking which known city's Chinese name appears inside a given text.
 * findCity parses two XML resources with parseCityList, keeps the results in two fields, joins
 * them with the domestic list first, and hands the joined list to matchCity. parseCityList reads
 * resources through the context of the view set by setView, so setView must be called before
 * findCity or parseCityList. After clearView that context is gone.
 */
package com.velvadex.velvadex.presenter.city;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.view.hotel2.ContextHolder;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATCity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CityResolver {
    /**
     * Supplies the Context used to load XML resources. It is null until setView and again after
     * clearView.
     */
    private ContextHolder view;

    public void setView(ContextHolder view) {
        this.view = view;
    }

    public void clearView() {
        view = null;
    }

    /**
     * Only findCity writes these two fields, and each holds the list from the most recent findCity
     * call.
     */
    private List<ATCity> domesticCities;
    private List<ATCity> overseasCities;

    /**
     * Returns the first city, in list order, whose non-empty Chinese name is a substring of
     * cityName, so extra text around the name still matches. Example: if a city named "Ab" comes
     * before one named "Abc", the input "Abc x" returns "Ab". A null or empty cityName, or no
     * match, returns null. Null entries in the list are skipped. cities must be non-null whenever
     * cityName is non-empty.
     */
    public ATCity matchCity(String cityName, List<ATCity> cities) {
        if (!TextUtils.isEmpty(cityName)) {
            for (ATCity atCity : cities) {
                if (atCity != null) {
                    String chnName = atCity.getCityChineseName();
                    if (!TextUtils.isEmpty(chnName) && !TextUtils.isEmpty(cityName)) {
                        if (cityName.contains(chnName)) {
                            return atCity;
                        }
                    }
                }
            }
        }
        return null;
    }

    // <array><dict><key>cityCode</key><string>...</string></dict></array>
    public List<ATCity> parseCityList(int xmlId) throws XmlPullParserException, IOException {
        // Walks the pull-parser events of a compiled XML resource and turns each dict inside an
        // array into one ATCity. A key element names the field that the next string element's text
        // goes to. For example, <key>cityCode</key><string>X</string> inside a dict calls
        // setCityCode("X"). Keys not listed in the switch are ignored.
        XmlResourceParser parser = view.getContext().getResources().getXml(xmlId);
        List<ATCity> list = new ArrayList<ATCity>();
        int eventType = parser.getEventType();
        // levelArray and levelDict track which container the parser is in, type holds the text of
        // the latest key, and atCity is the city being filled.
        boolean levelArray = false;
        boolean levelDict = false;
        String type = null;
        ATCity atCity = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if (name.contentEquals("array")) {
                        levelArray = true;
                    }
                    // A dict counts only while inside an array, so a dict at the top level
                    // produces no city.
                    if (name.contentEquals("dict") && levelArray) {
                        atCity = new ATCity();
                        levelDict = true;
                    }

                    if (levelDict && (atCity != null)) {
                        if (name.contentEquals("key")) {
                            // nextText returns the element's text and leaves the parser on that
                            // element's end tag. The parser.next() at the bottom of the loop then
                            // steps past that end tag.
                            type = parser.nextText();
                        }
                        if (name.contentEquals("string")) {
                            String value = parser.nextText();
                            // Each string is applied according to the most recent key read in the
                            // same dict.
                            switch (type) {
                                case "countryChineseName":
                                    atCity.setCountryChineseName(value);
                                    break;
                                case "countryEnglishName":
                                    atCity.setCountryEnglishName(value);
                                    break;
                                case "countryCode":
                                    atCity.setCountryCode(value);
                                    break;
                                case "cityChineseName":
                                    atCity.setCityChineseName(value);
                                    break;
                                case "cityCode":
                                    atCity.setCityCode(value);
                                    break;
                                case "cityEnglishName":
                                    atCity.setCityEnglishName(value);
                                    break;
                                case "fullSpellingName":
                                    atCity.setFullSpellingName(value);
                                    break;
                                case "simpleSpellingName":
                                    atCity.setSimpleSpellingName(value);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    if (name.contentEquals("dict")) {
                        // Closing a dict appends the finished city and clears the slot, so the
                        // next dict starts with a fresh object.
                        list.add(atCity);
                        levelDict = false;
                        atCity = null;
                    }
                    if (name.contentEquals("string")) {
                        type = null;
                    }
                    if (name.contentEquals("array")) {
                        levelArray = false;
                    }
                    break;
                default:
                    break;
            }
            // The loop runs until END_DOCUMENT. If the resource contains no dict inside an array,
            // an empty list is returned.
            eventType = parser.next();
        }
        return list;
    }

    /**
     * Both lists are rebuilt from resources on every call, with no caching. Parse exceptions are
     * only logged and not rethrown. Because domestic cities are added first, a matching domestic
     * name wins over an overseas one.
     */
    public ATCity findCity(String cityName) {
        try {
            domesticCities = parseCityList(R.xml.chn);
            overseasCities = parseCityList(R.xml.eng);
        } catch (XmlPullParserException e) {
            AppLog.debug(e.getMessage());
        } catch (IOException e) {
            AppLog.debug(e.getMessage());
        }
        List<ATCity> cities = new ArrayList<>();
        cities.addAll(domesticCities);
        cities.addAll(overseasCities);
        return matchCity(cityName, cities);
    }
}
