/*
 * Supports the hotel order form: it builds the price summary and one guest-name row per room,
 * checks guest and contact input, and on success fills the order and a pay bean and opens the
 * prepay screen. View builders inflate with the attached view's context, while toasts and
 * navigation use the context given to the constructor, so both must be usable. Each guest-name
 * field gets a CityInputWatcher, which reads this presenter's view for its toast.
 */
package com.velvadex.velvadex.presenter.city;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.pay.ATCommonHotelPrePayActivity;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.model.ATHotelDetailRoom;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATRoomInData;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayBean;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.velvadex.velvadex.view.hotel2.HotelView;

import java.util.ArrayList;

public class HotelOrderPresenter {

    HotelView view;

    /**
     * Result of the latest submitOrder validation; it keeps its value between calls.
     */
    private boolean inputsValid;
    /**
     * Currency of the last room passed to buildPriceView.
     */
    private String currency;
    private Context context;

    public HotelOrderPresenter(Context context) {
        this.context = context;
    }

    public void attachView(HotelView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * 动态创建底部价格明细
     */
    public View buildPriceView(ATHotelOrder atHotelOrder, ATHotelDetailRoom roomBean, int roomNumber, int day) {
        // Views are inflated and looked up first, so a null room or order still returns an empty
        // price row.
        View priceView = View.inflate(view.getContext(), R.layout.item_hotel_order_price, null);

        //房间价格
        TextView tvRoomPrice = (TextView) priceView.findViewById(R.id.tv_hotel_room_price);
        //几间房
        TextView mRoomNum = (TextView) priceView.findViewById(R.id.tv_hotel_room_num);
        //入住天数
        TextView mDays = (TextView) priceView.findViewById(R.id.tv_hotel_room_days);
        //税费
        TextView mTotalPrice = (TextView) priceView.findViewById(R.id.tv_hotel_room_total_price);
        //房费总额的textView
        TextView mTotalTv = (TextView) priceView.findViewById(R.id.tv_hotel_ordertop_totalprico);

        if (roomBean == null || atHotelOrder == null)
            return priceView;

        String paymentModeID = roomBean.getPaymentModeID();
        double TotalPrice = roomBean.getTotalPrice();
        double TotalPriceCNY = roomBean.getTotalPriceCNY();
        double taxCharges = roomBean.getTaxCharges();
        double taxChargesCNY = roomBean.getTaxChargesCNY();
        currency = roomBean.getCurrency();
        // Room cost is the total minus the per-day tax over the stay: with TotalPriceCNY 1000,
        // taxChargesCNY 50 and 2 days, RoomPriceCNY is 900.
        double RoomPriceCNY = TotalPriceCNY - day * taxChargesCNY;
        double RoomPrice = TotalPrice - day * taxCharges;
        // 设置预定房间数量
        atHotelOrder.setNumRoom(roomNumber);
        mRoomNum.setText(StringUtils.concat(new String[]{String.valueOf(roomNumber), view.getContext().getString(R.string.hotel_order_room)}));
        // 设置入住天数
        atHotelOrder.setDays(day);
        mDays.setText(StringUtils.concat(new String[]{String.valueOf(day), view.getContext().getString(R.string.hotel_order_day)}));
        // 现付or预付
        if (paymentModeID.equals(String.valueOf(1))) {
            atHotelOrder.setRoomCost(roomNumber * RoomPriceCNY);
            atHotelOrder.setTaxCharges(day * taxChargesCNY * roomNumber);
            tvRoomPrice.setText(StringUtils.concat(new String[]{view.getContext().getString(R.string.hotel_order_room_price), String.valueOf(RoomPriceCNY * roomNumber)}));//设置房费
            mTotalPrice.setText(StringUtils.concat(new String[]{view.getContext().getString(R.string.hotel_order_room_price), String.valueOf(taxChargesCNY * day * roomNumber)}));
        } else {
            mTotalTv.setText(view.getContext().getString(R.string.hotel_order_sum));
            double convertedTotal = StringUtils.multiply(RoomPrice, roomNumber);//设置房费
            double convertedTax = StringUtils.multiply((day * taxCharges), roomNumber);//设置税费
            tvRoomPrice.setText(StringUtils.concat(new String[]{currency, String.valueOf(convertedTotal)}));
            mTotalPrice.setText(StringUtils.concat(new String[]{currency, String.valueOf(convertedTax)}));
        }
        return priceView;
    }

    /**
     * 创建宾客信息视图
     */
    public View createGuestInfoView(int roomNumsCount) {
        View guestInfoView = View.inflate(view.getContext(), R.layout.item_hotel_order_mulit_guest_info, null);
        TextView tvRoomNum = (TextView) guestInfoView.findViewById(R.id.tv_hotel_guest_room_number);
        EditText etLastName = (EditText) guestInfoView.findViewById(R.id.ed_hotel_order_last_name);//姓
        EditText etFirstName = (EditText) guestInfoView.findViewById(R.id.ed_hotel_order_first_name);//名
        //限制姓名可输入的字符
        attachWatcher(etLastName);
        attachWatcher(etFirstName);

        // The room label is a prefix string, the room number and a suffix string joined together.
        tvRoomNum.setText(StringUtils.concat(new String[]{view.getContext().getString(R.string.hotel_order_guest_room), String.valueOf(roomNumsCount), view.getContext().getString(R.string.hotel_order_guest_room_suffix)}));
        return guestInfoView;
    }

    private void attachWatcher(EditText tv) {
        tv.addTextChangedListener(new CityInputWatcher(this, tv));
    }

    /**
     * 填写表单完成，提交网络请求
     */
    public void submitOrder(ATHotelDetailRoom roomBean, ArrayList<ATRoomInData> list, String email, String mobile, int day, ATHotelOrder atHotelOrder) {
        // Stops at the first guest who fails validation, so at most one toast shows. Email and
        // mobile are checked again for every guest, so a bad contact already fails on the first
        // one. With an empty list no check runs and inputsValid keeps its earlier value, which is
        // false on the first call.
        for (int i = 0; i < list.size(); i++) {
            inputsValid = validateGuest(i, list, email, mobile);
            if (!inputsValid) {
                break;
            }
        }
        if (inputsValid) {

            trackOrder("hotel_order_confirm");

            String payNum = roomBean.getPaymentModeID();
            atHotelOrder.setPhoneNumber(mobile);
            atHotelOrder.setEmail(email);
            atHotelOrder.setDays(day);//入住天数
            atHotelOrder.setPaymentModeID(payNum);//支付方式
            // Room and guest counts are both the number of guest entries, one entry per room.
            atHotelOrder.setNumRoom(list.size());//房间数量
            atHotelOrder.setNumOfGuster(list.size());

            view.dismissLoading();

            ATHotelCommonPayBean commonPayBean = new ATHotelCommonPayBean();
            commonPayBean.setAduleNum(atHotelOrder.getNumOfGuster());//成人
            commonPayBean.setChildNum(atHotelOrder.getNumOfChild());//儿童
            commonPayBean.setRoomNum(atHotelOrder.getNumRoom());//房间数量
            commonPayBean.setRoomType(atHotelOrder.getRoomTypeName());//房间名称
            commonPayBean.setLiveInDate(atHotelOrder.getCheckInDate());//入住时间
            commonPayBean.setLiveOutDate(atHotelOrder.getCheckOutDate());//离开时间
            // The price total is the room's CNY total multiplied by the room count via
            // StringUtils.multiplyPrice.
            String totalPriceCNY = String.valueOf(StringUtils.multiplyPrice(atHotelOrder.getNumRoom(), roomBean.getTotalPriceCNY()));
            commonPayBean.setTotalPriceCNY(totalPriceCNY);

            commonPayBean.setAtHotelOrder(atHotelOrder);
            commonPayBean.setCurrency(roomBean.getCurrency());
            //宾客信息
            commonPayBean.setList(list);
            ATHotelCommonPayModel.Builder builder = new ATHotelCommonPayModel.Builder();
            builder.isNeedRetry(false)
                    .paymentGatewayID(Integer.parseInt(StringUtils.isEmpty(payNum) ? context.getString(R.string.hotel_pay_code) : payNum))
                    .packageName(atHotelOrder.getHotelName())
                    .totalPrice(atHotelOrder.getTotalPrice())
                    .mBean(commonPayBean);
            Intent intent = new Intent(context, ATCommonHotelPrePayActivity.class);
            intent.putExtra("flag", builder.build());
            context.startActivity(intent);
        }
    }

    /**
     * Checks run in this order: surname, first name, mobile, empty email, email format. The first
     * failure shows its toast and returns false.
     */
    private boolean validateGuest(int i, ArrayList<ATRoomInData> list, String email, String mobile) {
        boolean guestInput = true;

        if (StringUtils.isEmpty(list.get(i).getSurname())) {
            ToastUtil.showShortToast(context, context.getString(R.string.hotel_order_last_name));//请填写姓氏
            guestInput = false;
        } else if (StringUtils.isEmpty(list.get(i).getName())) {
            ToastUtil.showShortToast(context, context.getString(R.string.hotel_order_first_name));//请填写名字
            guestInput = false;
        } else if (!StringUtils.isValidMobile(mobile)) {
            ToastUtil.showShortToast(context, context.getString(R.string.hotel_order_mobile_is_error));//请填写手机
            guestInput = false;
        } else if (StringUtils.isEmpty(email)) {
            ToastUtil.showShortToast(context, context.getString(R.string.hotel_order_email_is_error));//请填写邮箱
            guestInput = false;
        } else if (!StringUtils.isValidEmail(email)) {
            ToastUtil.showShortToast(context, context.getString(R.string.hotel_order_should_email));//请填写正确的邮箱
            guestInput = false;
        }
        return guestInput;
    }

    /**
     * 展开&收起宾客信息
     */
    public void rotateView(View view, float fromDegrees, float toDegrees) {
        // Rotates about the view's centre over 500 ms. fillAfter keeps the final angle, so an
        // arrow stays turned after the section expands or collapses.
        RotateAnimation mRotateOpen = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateOpen.setDuration(500);
        mRotateOpen.setFillAfter(true);
        view.startAnimation(mRotateOpen);
    }


    /**
     * Order-screen events share the "hotel_order" and "click" arguments; submitOrder logs
     * "hotel_order_confirm" only after every guest passes validation.
     */
    public void trackOrder(String action) {
        AnalyticsTracker.getInstance().trackEvent("hotel_order", "click", action);
    }

}
