/*
 * Runs the hotel search list. loadHotelList checks connectivity, fills the caller's ATHotelRequest
 * from the intent's search data plus a page index, logs a search analytics event, then fetches the
 * page off the main thread and hands results to HotelListSubscriber. buildFilterSummary turns a
 * bracketed filter list into a sorted, "$"-joined string and tracks each star or type choice.
 * openHotelDetail passes the tapped hotel and the search data to the detail screen. The view must
 * be attached before these calls, and detachView cancels the pending fetch before dropping the
 * view.
 */
package com.velvadex.velvadex.presenter.city;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.activity.hotel.ATHotelDetailActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHotelRequest;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.model.datatransmission.ATHotelSearchData;
import com.velvadex.velvadex.view.hotel2.HotelListCallback;

import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotelListPresenter {

    HotelListCallback view;

    private Subscription subscription;

    public void attachView(HotelListCallback view) {
        this.view = view;
    }

    public void detachView() {
        if (subscription != null) subscription.unsubscribe();
        this.view = null;
    }

    /**
     * Loads the hotel list from the remote server.
     */
    public void loadHotelList(Intent intent, ATHotelRequest hotelRequest, int pageIndex) {
        // Without a network the view is asked to reload, and no request or analytics event is
        // made.
        if (!NetworkUtils.isNetworkAvailable(view.getContext()))
            view.reload();
        else {

            ATAPIRequest request = buildHotelListRequest(intent, hotelRequest, pageIndex);
            if (request != null) {
                //酒店列表搜索事件
                try {
                    // The request object is serialised with fastjson as the event's extra. Any
                    // failure here is swallowed, so analytics cannot stop the search.
                    String extra = JSON.toJSONString(request.getRequestObject());
                    AnalyticsTracker.getInstance().trackEventWithExtra("hotel_search", "click", "hotel_search_label", extra);
                } catch (Exception e) {
                    //do nothing
                }
                // Paging or searching again cancels the previous fetch, so only the newest page
                // reaches the view.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                view.showLoading();
                ATApplication app = ATApplication.from(view.getContext());
                subscription = app.getNetworkService().getHotelList(request)
                        .subscribeOn(app.getScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HotelListSubscriber(this));
            }
        }
    }

    /**
     * Fills the caller's hotelRequest in place, so any filters already set on it go out with the
     * request. The intent must carry "at_hotel_search_bean", and its counts must be decimal
     * integer strings.
     */
    private ATAPIRequest buildHotelListRequest(Intent intent, ATHotelRequest hotelRequest, int pageIndex) {
        ATHotelSearchData searchData = (ATHotelSearchData) intent.getSerializableExtra("at_hotel_search_bean");
        hotelRequest.setCultureName("zh-CN");
        hotelRequest.setPartnerCode("YOUR_PARTNER_CODE");
        //基本搜索条件
        hotelRequest.setCountryISOCode(searchData.getCountryCode());//搜索城市所属国家
        hotelRequest.setCityName(searchData.getCityEnName());//搜索城市
        // The stored day-in and day-out values are wrapped in Date and formatted by DateUtils into
        // the request's date strings.
        hotelRequest.setCheckInDate(DateUtils.formatDate(new Date(searchData.getInternationalDayIn())));
        hotelRequest.setCheckOutDate(DateUtils.formatDate(new Date(searchData.getInternationalDayOut())));
        hotelRequest.setNumRoom(Integer.parseInt(searchData.getNumRoom()));//房间数
        hotelRequest.setNumAdult(Integer.parseInt(searchData.getNumAdult()));//每间成人数量
        hotelRequest.setNumChild(Integer.parseInt(searchData.getNumChild()));//每间儿童数量
        hotelRequest.setInstantConfirmation(true);//即时确认
        hotelRequest.setAllOccupancy(true);//是否查询所有OCC
        hotelRequest.setPageIndex(pageIndex);//page
        // A page holds up to 20 hotels, and pageIndex selects which page.
        hotelRequest.setPageSize(20);//每页最大数量


        ATAPIRequest newRequest = new ATAPIRequest();
        newRequest.setRequestObject(hotelRequest);
        newRequest.setCode(ATAPICode.HOTEL_LIST.toString());
        // Of the requests in this package, only the list request is tagged with the Android
        // front-end type.
        newRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        return newRequest;
    }

    /**
     * hotelStarFilter or hotelTypeFilter+"["+filter.toString+"]"
     * 根据hotelStarFilter获得过滤后的字符串
     */
    public String buildFilterSummary(String filters, String hotelStarFilter) {
        StringBuilder filterList = new StringBuilder();
        // Strips brackets and spaces, so "[3, 0, 2]" becomes "3,0,2" and splits into
        // ["3","0","2"].
        String filterTrim = filters.replace("[", "").replace("]", "").replace(" ", "");// e.g: "0,2,3,4"
        String[] filter = filterTrim.split(",");// e.g: ["0","2","3","4"]
        //自动升序排列
        for (int i = 0; i < filter.length; i++) {
            // The second argument picks the tracking set by matching the literal
            // "hotelStarFilter"; any other value is treated as a hotel-type filter. An empty
            // entry, as "[]" produces, is tracked as the "all" choice.
            if (hotelStarFilter.equals("hotelStarFilter")) {//酒店星级

                if (StringUtils.isEmpty(filter[i])) {
                    trackClick("hotel_list_screen_allstars_label");
                } else {
                    trackStars(filter[i]);
                }
            } else {
                if (StringUtils.isEmpty(filter[i])) {
                    trackClick("hotel_list_screen_alltypes_label");
                } else {
                    trackHotelType(filter[i]);
                }
            }
            if (i < filter.length - 1) {

                for (int j = i + 1; j < filter.length; j++) {
                    // Entries are compared as integers, so "10" sorts after "9" rather than before
                    // it as strings would.
                    if (Integer.valueOf(filter[i]) > Integer.valueOf(filter[j])) {
                        String temp = filter[i];
                        filter[i] = filter[j];
                        filter[j] = temp;
                    }
                }
                filterList.append(filter[i]).append("$");
            } else {
                filterList.append(filter[i]);
            }
        }
        return filterList.toString();
    }

    /**
     * Maps type codes "1" to "15" to their analytics labels; any other code is not tracked.
     */
    private void trackHotelType(String filter) {
        switch (filter) {
            case "1":
                trackClick("hotel_list_screen_hotel_label");
                break;
            case "2":
                trackClick("hotel_list_screen_motel_label");
                break;
            case "3":
                trackClick("hotel_list_screen_hotel_apartment_label");
                break;
            case "4":
                trackClick("hotel_list_screen_home_hotel_label");
                break;
            case "5":
                trackClick("hotel_list_screen_backbag_Hotel_label");
                break;
            case "6":
                trackClick("hotel_list_screen_hotel_and_hotel_label");
                break;
            case "7":
                trackClick("hotel_list_screen_boutique_hotel_label");
                break;
            case "8":
                trackClick("hotel_list_screen_tour_hotel_label");
                break;
            case "9":
                trackClick("hotel_list_screen_cruises_tour_hotel_label");
                break;
            case "10":
                trackClick("hotel_list_screen_villa_hotel_label");
                break;
            case "11":
                trackClick("hotel_list_screen_village_hotel_label");
                break;
            case "12":
                trackClick("hotel_list_screen_home_and_hotel_label");
                break;
            case "13":
                trackClick("hotel_list_screen_granges_house_label");
                break;
            case "14":
                trackClick("hotel_list_screen_luxurious_camp_label");
                break;
            case "15":
                trackClick("hotel_list_screen_standard_camp_label");
                break;
            default:
        }
    }

    /**
     * Only star values "2" to "5" have labels; others, such as "0", are not tracked.
     */
    private void trackStars(String filter) {
        switch (filter) {
            case "2":
                trackClick("hotel_list_screen_2stars_label");
                break;
            case "3":
                trackClick("hotel_list_screen_3stars_label");
                break;
            case "4":
                trackClick("hotel_list_screen_4stars_label");
                break;
            case "5":
                trackClick("hotel_list_screen_5stars_label");
                break;
            default:
        }
    }

    /**
     * position must index hotelList. The extras use the keys that
     * HotelDetailPresenter2.buildHotelDetailRequest reads back.
     */
    public void openHotelDetail(Intent intent, List<ATHotelList> hotelList, int position) {
        Intent hotelDetailIntent = new Intent(view.getContext(), ATHotelDetailActivity.class);
        Bundle hotelBundle = new Bundle();
        hotelBundle.putSerializable("AT_FLAG", hotelList.get(position));//酒店数据
        hotelBundle.putSerializable("at_hotel_search_bean", intent.getSerializableExtra("at_hotel_search_bean"));
        hotelDetailIntent.putExtras(hotelBundle);
        view.getContext().startActivity(hotelDetailIntent);
    }

    /**
     * Every list-screen event shares the "hotel_list" and "click" arguments and differs only in
     * the label passed in.
     */
    private void trackClick(String action) {
        AnalyticsTracker.getInstance().trackEvent("hotel_list", "click", action);
    }
}
