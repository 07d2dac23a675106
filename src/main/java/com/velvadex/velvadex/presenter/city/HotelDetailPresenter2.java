/*
 * Drives the hotel detail screen: it loads the hotel detail and a chosen room type's detail as two
 * independent requests, each with its own subscription and subscriber, and builds indicator dots
 * and amenity rows for the view. The view must be attached before any of these run, since each
 * reads view.getContext(). Results come back on the main thread to HotelDetailSubscriber or
 * HotelRoomTypeSubscriber, which call into the view through this presenter. detachView clears the
 * view and cancels both requests.
 */
package com.velvadex.velvadex.presenter.city;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHotelDetailRequest;
import com.velvadex.velvadex.api.request.ATHotelRoomRequest;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.velvadex.model.ATHotelDetailRoomTypeAmenity;
import com.velvadex.velvadex.model.ATHotelDetailRooms;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.model.datatransmission.ATHotelSearchData;
import com.velvadex.velvadex.view.hotel2.HotelDetailCallback;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotelDetailPresenter2 {

    HotelDetailCallback view;

    /**
     * One subscription per request kind, so reloading the detail does not cancel a room-type load,
     * and the reverse.
     */
    private Subscription hotelDetailSubscription;
    private Subscription roomTypeSubscription;

    public void attachView(HotelDetailCallback view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        if (hotelDetailSubscription != null) hotelDetailSubscription.unsubscribe();
        if (roomTypeSubscription != null) roomTypeSubscription.unsubscribe();
    }

    /**
     * 加载酒店详情
     */
    public void loadHotelDetail(Bundle bundle, String checkInDate, String checkOutDate) {
        ATAPIRequest request = buildHotelDetailRequest(bundle, checkInDate, checkOutDate);
        if (request != null) {
            // Only the previous detail request is cancelled; otherwise its subscriber could still
            // deliver a stale response after the new one starts.
            if (hotelDetailSubscription != null) {
                hotelDetailSubscription.unsubscribe();
            }

            view.showLoading();
            ATApplication app = ATApplication.from(view.getContext());
            hotelDetailSubscription = app.getNetworkService().requestHotelDetail(request)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotelDetailSubscriber(this));
        }

    }

    /**
     * Reads the hotel under "AT_FLAG" and the search data under "at_hotel_search_bean", the keys
     * HotelListPresenter.openHotelDetail writes. Either may be absent: without the hotel no code
     * or ID is set, and without search data the dates and counts stay unset even though
     * checkInDate and checkOutDate were passed in.
     */
    private ATAPIRequest buildHotelDetailRequest(Bundle bundle, String checkInDate, String checkOutDate) {
        ATHotelList hotel = (ATHotelList) bundle.getSerializable("AT_FLAG");
        ATHotelDetailRequest hotelRequest = new ATHotelDetailRequest();
        ATHotelSearchData searchData = (ATHotelSearchData) bundle.getSerializable("at_hotel_search_bean");
        ATAPIRequest newRequest = new ATAPIRequest();
        if (hotel != null) {
            hotelRequest.setHotelCode(hotel.getHotelCode());//酒店代码
            // The same hotel code fills both the code and the ID fields.
            hotelRequest.setHotelID(hotel.getHotelCode());
        }
        if (searchData != null) {
            hotelRequest.setCheckInDate(checkInDate);//开始日期
            hotelRequest.setCheckOutDate(checkOutDate);//结束日期
            // The search data holds room, adult and child counts as strings. Each must parse as a
            // decimal integer, or Integer.parseInt throws NumberFormatException.
            hotelRequest.setNumRoom(Integer.parseInt(searchData.getNumRoom()));//房间数量
            hotelRequest.setNumAdult(Integer.parseInt(searchData.getNumAdult()));//成人数量
            hotelRequest.setNumChild(Integer.parseInt(searchData.getNumChild()));//儿童数量
        }
        hotelRequest.setInstantConfirmation(true);//即时确认
        hotelRequest.setAllOccupancy(true);//是否查询所有OCC
        hotelRequest.setCultureName("zh-CN");
        hotelRequest.setPartnerCode("YOUR_PARTNER_CODE");
        newRequest.setRequestObject(hotelRequest);

        newRequest.setCode(ATAPICode.HOTEL_DETAIL.toString());
        return newRequest;
    }

    /**
     * 加载酒店房型信息
     */
    public void loadHotelRoomTypes(String hotelId, int roomIndex, List<ATHotelDetailRooms> mRooms) {
        ATAPIRequest request = buildRoomTypeRequest(hotelId, roomIndex, mRooms);
        if (request != null) {
            if (roomTypeSubscription != null) {
                roomTypeSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication app = ATApplication.from(view.getContext());
            roomTypeSubscription = app.getNetworkService().getHotelRoomType(request)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotelRoomTypeSubscriber(this));
        }
    }

    /**
     * roomIndex must be a valid position in mRooms; the room-type code comes from that entry and
     * is paired with the given hotel ID.
     */
    private ATAPIRequest buildRoomTypeRequest(String hotelId, int roomIndex, List<ATHotelDetailRooms> mRooms) {
        ATAPIRequest newRequest = new ATAPIRequest();
        ATHotelRoomRequest roomRequest = new ATHotelRoomRequest();
        roomRequest.setHotelID(hotelId);
        roomRequest.setCultureName("zh-CN");
        roomRequest.setRoomTypeCode(mRooms.get(roomIndex).getRoomTypeCode());
        newRequest.setRequestObject(roomRequest);
        newRequest.setCode(ATAPICode.HOTEL_ROOM_TYPE.toString());
        return newRequest;
    }

    /**
     * 创建轮播图的指示点
     */
    public void showPageIndicator(LinearLayout indicatorLayout, int size) {

        // Each dot is a 9dp square with the selector_circle background, and each dot after the
        // first gets a 12dp left margin, so size 3 spans 9+12+9+12+9 = 51dp. Dots are appended to
        // whatever the layout already holds.
        for (int i = 0; i < size; i++) {
            //动态创建9*9的小原点
            View circleView = new View(view.getContext());
            //设置原点与原点之间的宽与高
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(9.0F), ScreenUtils.dpToPx(9.0F));
            //从第二个开始没个点设置左边边距为12
            if (i != 0) {
                layoutParams.leftMargin = ScreenUtils.dpToPx(12.0F);
            }
            circleView.setLayoutParams(layoutParams);
            //设置原点的背景
            circleView.setBackgroundResource(R.drawable.selector_circle);
            indicatorLayout.addView(circleView);
        }
        //初始状态下第一个原点为选中状态
        indicatorLayout.getChildAt(0).setSelected(true);

    }

    /**
     * 显示房间的设备
     */
    public void showAmenities(LinearLayout mLeftAttLayout, LinearLayout mRightLayout, List<ATHotelDetailRoomTypeAmenity> list) {
        // When ListUtils reports the list empty, both columns keep their current views.
        if (!ListUtils.isEmpty(list)) {
            mLeftAttLayout.removeAllViews();
            mRightLayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View amenityView = View.inflate(view.getContext(), R.layout.item_hotel_info_services_toast, null);
                TextView amenityName = (TextView) amenityView.findViewById(R.id.tv_house_service);
                amenityName.setText(list.get(i).getFeatureDesc());
                // Even indices go to the left column and odd ones to the right, so five amenities
                // put items 0, 2 and 4 on the left and 1 and 3 on the right.
                if (i % 2 == 0) {
                    mLeftAttLayout.addView(amenityView);
                } else {
                    mRightLayout.addView(amenityView);
                }
            }
        }
    }
}
