/*
 * Shows the details of one hotel order and lets the user pay for it or cancel it. onCreate calls
 * loadOrder, which reads the intent extras, builds a presenter and asks it for the order detail.
 * Results come back through the callback methods: onResponse and onError for loading, and
 * showCancelResult and showError for cancelling. renderOrderDetail sets the layout, binds the view
 * fields and fills them, so those fields can be used only after it has run. The shared retryAction
 * value decides what the error page's retry does. The price panel's state is kept in
 * priceExpanded.
 */
package com.velvadex.velvadex.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelDetailActivity;
import com.velvadex.velvadex.activity.pay.ATCommonHotelPrePayActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATHotelOrderStatus;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.view.order.OrderCancelCallback;
import com.velvadex.velvadex.model.ATHotelCancelOrdreRes;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATHotelOrderDetailInnerRes;
import com.velvadex.velvadex.model.ATOrderDetail;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.model.ATRoomInData;
import com.velvadex.velvadex.model.datatransmission.ATHotelSearchData;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.velvadex.velvadex.presenter.flight_order.HotelOrderDetailPresenter;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店订单详情
 */
public class ATHotelOrderDetailActivity extends ATTitleActivity implements OrderCancelCallback{
    /**
     * These fields are filled when ButterKnife.bind runs inside renderOrderDetail.
     */
    @Bind(R.id.tv_paystatus)
    TextView payStatusTxt;
    @Bind(R.id.btn_cancleorder)
    Button rePayBtn;
    @Bind(R.id.iv_state_have_order)
    ImageView haveOrderImg;
    @Bind(R.id.iv_state_have_order_txt)
    TextView haveOrderTxt;
    @Bind(R.id.tv_emailcontext)
    TextView emailTxt;
    @Bind(R.id.iv_state_paid)
    ImageView paidImg;
    @Bind(R.id.iv_state_paid_txt)
    TextView paidTxt;
    @Bind(R.id.iv_state_live_in)
    ImageView checkInImg;
    @Bind(R.id.iv_state_live_in_txt)
    TextView checkInTxt;
    @Bind(R.id.iv_state_live_out)
    ImageView checkOutImg;
    @Bind(R.id.iv_state_live_out_txt)
    TextView checkOutTxt;
    /**
     * These are the three connectors between the four progress circles. The show*Status methods
     * turn them orange one by one, and resetStatusViews turns them back to blue.
     */
    @Bind(R.id.view_state_line1)
    View statusLineFis;
    @Bind(R.id.view_state_line2)
    View statusLineSec;
    @Bind(R.id.view_state_line3)
    View statusLineThr;
    /**
     * The arrow's selected state and priceLayout's visibility are toggled together in
     * seeOrderDetailInformation.
     */
    @Bind(R.id.img_price_detail_arrows)
    ImageView priceArrow;
    @Bind(R.id.ll_price_detail)
    LinearLayout priceLayout;
    @Bind(R.id.sv_main)
    ScrollView svMain;

    /**
     * These values are compared with orderDetail.getOrderStatus() in onRepayOrCancel and
     * updatePayStatus. The order of the numbers matters because those methods use < and >= checks:
     * status 1 passes "< LIVE_IN" (2) and so counts as cancellable. renderOrderDetail uses
     * ATHotelOrderStatus instead to choose which progress steps to paint.
     */
    enum OrderStatus{
        /**
         *定义订单状态值
         */
        HAVE_ORDER(0), ENSURE(1), LIVE_IN(2), LIVE_OUT(3),CANCEL(4);

        int value;

        OrderStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This comes from the "AT_FLAG" extra. getOrderId reads its booking reference, and loadOrder
     * sends a request only when it is non-null.
     */
    private ATOrderListRes orderListRes;
    /**
     * This holds the first element of a successful, non-empty detail response and stays null until
     * one arrives.
     */
    private ATOrderDetail orderDetail;
    /**
     * flag comes from the "flag" extra and is shown as the hotel name when the detail has no name.
     * name comes from the "name" extra; renderOrderDetail calls updatePayStatus only when it is
     * non-empty.
     */
    private String flag;
    private String name;

    private Dialog progressDialog;

    /**
     * Only its hotel code is set, in openHotelDetail, before it is passed on to the hotel detail
     * screen.
     */
    private ATHotelList hotelList;
    private ATHotelOrder hotelOrder;
    private List<ATRoomInData> roomDataList;
    /**
     * This starts false. The first render calls seeOrderDetailInformation, which flips it to true,
     * so the price panel opens expanded.
     */
    private boolean priceExpanded;

    // 出错后重试的操作：1 重新加载订单，2 付款或取消，-1 无
    private int retryAction = -1;

    /**
     * loadOrder creates a new presenter on every call, and onDestroy detaches it.
     */
    HotelOrderDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.hotel_booking_detail));

        loadOrder();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void initContent() {
    }

    /**
     * Retries whatever failed last. A value of 1 reruns loadOrder, which reads the extras again
     * and builds a new presenter. A value of 2 reruns onRepayOrCancel. -1 does nothing.
     */
    @Override
    public void onErrorPage(ATErrorPage header) {
        if(retryAction == 1){
            loadOrder();
        }else if(retryAction == 2){
            onRepayOrCancel();
        }
    }

    @Override
    public String getOrderId(){
        return orderListRes.getBookingRefNo();
    }

    @Override
    public ATOrderDetail getOrderDetail() {
        return orderDetail;
    }

    /**
     * Setting retryAction to 2 makes the error page's retry go back through onRepayOrCancel rather
     * than reloading.
     */
    @Override
    public void showError(Throwable e) {
        AppLog.debug("--------------------ON ERROR -------------------");
        retryAction = 2;
        showWifiError();
    }

    @Override
    public void showCancelResult(ATAPIResponse<ATHotelCancelOrdreRes> result) {
        AppLog.debug("--------------------ON SUCCESS -------------------");
        retryAction = -1;
        if (result.isSuccess()) {
            // A successful cancel resets the progress steps, hides the button and shows the order
            // as cancelled, as a cancelled order's page does. The page is not reloaded.
            resetStatusViews();
            payStatusTxt.setText(getString(R.string.canceled));
            ToastUtil.showShortToast(this, getString(R.string.cancel_success));
        }else{
            ToastUtil.showShortToast(this, getString(R.string.cancel_fail));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A new loading dialog is created only when there is none or the current one is not showing,
     * so repeated calls while loading keep a single dialog.
     */
    @Override
    public void showLoading() {
        if(progressDialog==null || !progressDialog.isShowing()) {
            progressDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // The reference is cleared after dismissing, so the next showLoading creates a fresh
        // dialog.
        if (progressDialog!=null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        showWifiError();
        // Setting retryAction to 1 makes the retry reload the whole order.
        retryAction = 1;
    }

    /**
     * A successful response with a null or empty list renders nothing and shows no error. Only the
     * first detail in the list is used.
     */
    @Override
    public void onResponse(ATAPIResponse<List<ATOrderDetail>> result) {
        AppLog.debug(String.valueOf(result.getMessage()));
        retryAction = -1;
        if (result.isSuccess()) {
            if(!ListUtils.isEmpty(result.getData())) {
                AppLog.debug(result.getData().get(0).toString());
                orderDetail = result.getData().get(0);
                renderOrderDetail();
            }
        }else{
            AppLog.debug("--------------------ERROR : result.isSuccess() was false-------------------");
            ToastUtil.showShortToast(this, result.getMessage());
            // retryAction was reset to -1 above and is set back to 1 here, so the empty-error
            // page's retry reloads the order.
            retryAction = 1;
            showEmptyError();
        }
    }

    /**
     * Inflates the price breakdown view and replaces priceLayout's contents with it. Clearing the
     * layout first keeps a later render from stacking two breakdowns.
     */
    public void fillPriceDetail(){
        if(orderDetail != null){
            View view = View.inflate(this, R.layout.activity_hotel_bookingdetail_detail_price, null);
            TextView roomCount = (TextView) view.findViewById(R.id.tv_hotel_bookingdetail_detail_price_room_count);
            TextView nightCount = (TextView) view.findViewById(R.id.tv_hotel_bookingdetail_detail_price_night_count);
            TextView roomPrice = (TextView) view.findViewById(R.id.tv_hotel_bookingdetail_detail_price_room_price);
            TextView taxPrice = (TextView) view.findViewById(R.id.tv_hotel_bookingdetail_detail_price_tax);
            TextView paymentWay = (TextView) view.findViewById(R.id.tv_hotel_bookingdetail_detail_payment);
            // The tax and service charge are added as doubles and then truncated, for example 12.6
            // + 5.5 = 18.1 gives 18. A non-numeric string makes parseDouble throw
            // NumberFormatException.
            int tax=(int)(Double.parseDouble(orderDetail.getTotalTaxCharge()) + Double.parseDouble(orderDetail.getTotalSeriveCharge()));
            // The cast applies to the parsed total before the subtraction. For example, 230.9
            // becomes 230, and 230 - 18 gives 212 for the room price.
            int room=(int)Double.parseDouble(orderDetail.getTotalRoomRate()) - tax;
            roomCount.setText(StringUtils.join(new String[]{orderDetail.getNoOfRooms(), ATApplication.getAppContext().getString(R.string.room_unit)}));
            // Nights are the millisecond gap between check-out and check-in divided down to whole
            // days, with integer division. For example, dates three days apart give 259,200,000
            // ms, which is 3 nights.
            nightCount.setText(StringUtils.join(new String[]{String.valueOf
                    ((DateUtils.parseDate(orderDetail.getCheckOutDate()).getTime()
                            -DateUtils.parseDate(orderDetail.getCheckInDate()).getTime())/1000/60/60/24),
                    ATApplication.getAppContext().getString(R.string.night_unit)}));
            roomPrice.setText(StringUtils.join(new String[]{orderDetail.getCurrency(),
                    ATApplication.getAppContext().getString(R.string.blank), String.valueOf(room)}));
            taxPrice.setText(StringUtils.join(new String[]{orderDetail.getCurrency(), ATApplication.getAppContext().getString(R.string.blank), String.valueOf(tax)}));
            // A payment mode ID of 1 shows the online label and any other number shows the offline
            // label. A non-numeric ID makes Integer.parseInt throw.
            paymentWay.setText(StringUtils.join(new String[]{ATApplication.getAppContext().getString(R.string.hotel_payment),
                    ATApplication.getAppContext().getString(R.string.blank),
                    Integer.parseInt(orderDetail.getPaymentModeID())==1? ATApplication.getAppContext().getString(R.string.payment_online)
                            :ATApplication.getAppContext().getString(R.string.payment_offline)}));
            priceLayout.removeAllViews();
            priceLayout.addView(view);
        }
    }
    /**
     * setContentView and ButterKnife.bind run here, so a reload replaces the whole view tree and
     * rebinds every field. resetStatusViews runs before the status is applied because the
     * show*Status methods only paint steps orange and never clear them.
     */
    private void renderOrderDetail(){
        if(orderDetail != null){
            setContentView(R.layout.activity_hotel_order_detail);
            ButterKnife.bind(this);

            resetStatusViews();

            // 酒店名字
            TextView txtHotelName = (TextView)findViewById(R.id.tv_hotelbookingdetail_hotelname);
            String hotelName = orderDetail.getHotelName();
            // An empty hotel name falls back to the "flag" extra.
            if(!StringUtils.isEmpty(hotelName)) {
                txtHotelName.setText(hotelName);
            }else{
                txtHotelName.setText(flag);
            }

            // 设置付款状态
            if(!StringUtils.isEmpty(name)){
                // Without a non-empty name extra, the status text stays at the reset "no pay" text
                // and the button stays invisible.
                updatePayStatus();
            }
            // Each show*Status method calls the one for the step before it. CHECK_IN, for example,
            // paints the first three circles and the first two lines. A status matching none of
            // these leaves every step blue.
            if(orderDetail.getOrderStatus() == ATHotelOrderStatus.HAVE_ORDER.getValue()) {
                showHaveOrderStatus();
            }else if(orderDetail.getOrderStatus() == ATHotelOrderStatus.PAID.getValue()){
                showPaidStatus();
            }else if(orderDetail.getOrderStatus() == ATHotelOrderStatus.CHECK_IN.getValue()){
                showCheckInStatus();
            }else if(orderDetail.getOrderStatus() == ATHotelOrderStatus.CHECK_OUT.getValue()){
                showCheckOutStatus();
            }

            // 房型
            TextView txtRoomType=(TextView)findViewById(R.id.tv_hotelbookingdetail_roomtype);
            txtRoomType.setText(orderDetail.getRoomType());

            // 入住日期
            TextView txtRoomTypeNum=(TextView)findViewById(R.id.tv_hotelbookingdetail_roombooknum);
            // The night count is worked out the same way as in fillPriceDetail: the millisecond
            // difference is divided down to whole days.
            txtRoomTypeNum.setText(StringUtils.join(DateUtils.formatDate(DateUtils.parseDate(orderDetail.getCheckInDate())),
                    getString(R.string.blank), getString(R.string.checkin_sign),
                    getString(R.string.blank), DateUtils.formatDate(DateUtils.parseDate(orderDetail.getCheckOutDate())),
                    getString(R.string.blank), getString(R.string.total),
                    String.valueOf((DateUtils.parseDate(orderDetail.getCheckOutDate()).getTime()
                            -DateUtils.parseDate(orderDetail.getCheckInDate()).getTime())/1000/60/60/24),
                    getString(R.string.night), getString(R.string.blank), getString(R.string.hotel_roomunit)));


            // 入住时间
            TextView txtInTime = (TextView) findViewById(R.id.tv_hotelbookingdetail_intime);
            txtInTime.setText(orderDetail.getHotelCheckInTime());

            // 地址
            TextView txtAddress1 = (TextView) findViewById(R.id.tv_hotelbookingdetail_address);
            txtAddress1.setText(StringUtils.join(new String[]{getResources().getString(R.string.hotel_address), orderDetail.getHotelAddress()}));

            // 价格
            TextView txtTotalRoomRate = (TextView) findViewById(R.id.tv_hotel_bookingdetail_totalbook_price);
            txtTotalRoomRate.setText(orderDetail.getTotalRoomRate());

            // 订单号
            TextView txtOrderNumber = (TextView)findViewById(R.id.tv_hotel_bookingdetail_totalbook_ordernumber);
            txtOrderNumber.setText(orderDetail.getBookingReferenceNo());

            // 币种
            TextView txtOrderCurrency = (TextView) findViewById(R.id.tv_hotel_bookingdetail_currency);
            txtOrderCurrency.setText(orderDetail.getCurrency());

            // 下单时间
            TextView txtHotelOrderTime = (TextView) findViewById(R.id.tv_hotel_bookingdetail_order_time);
            txtHotelOrderTime.setText(DateUtils.formatDateTime(DateUtils.parseDate(orderDetail.getCreatedTime())));

            // 电子邮箱
            emailTxt.setText(orderDetail.getGuestEmail());

            // 入住人列表
            List<ATHotelOrderDetailInnerRes> guestNameList = orderDetail.getGuestNameList();
            // Each guest gets one inflated row, labelled with a number starting at 1. The
            // container comes from the freshly set layout, so rows from an earlier render are not
            // repeated.
            if(!ListUtils.isEmpty(guestNameList)){
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_hotel_bookingdetail_user);
                for(int i = 0; i < guestNameList.size(); i++){
                    LinearLayout user_view = (LinearLayout) View.inflate(this, R.layout.activity_hotel_bookingdetail_user, null);
                    TextView user_name = (TextView) user_view.findViewById(R.id.tv_hotel_bookingdetail_user_name);
                    TextView user_id = (TextView) user_view.findViewById(R.id.tv_hotel_bookingdetail_user_id);
                    user_id.setText(StringUtils.join(new String[]{getString(R.string.hotel_iskeep_name), String.valueOf(i+1)}));
                    user_name.setText(StringUtils.join(new String[]{guestNameList.get(i).getGuestLastName(), guestNameList.get(i).getGuestFirstName()}));
                    linearLayout.addView(user_view);
                }
            }

            // 联系电话
            TextView txtPhone = (TextView) findViewById(R.id.tv_hotel_bookingdetail_contentphone);
            txtPhone.setText(orderDetail.getGuestContactNo());

            //详细房间费用信息
            fillPriceDetail();

            // This flips priceExpanded, so the panel toggles from its last state. On the first
            // render it opens.
            seeOrderDetailInformation();
        }else{
            AppLog.debug("<-----------------orderDetail IS NULL--------------> ");
        }
    }
    /**
     * The model holders are rebuilt and the extras are read again on every call, including
     * retries. With network but no "AT_FLAG" extra, nothing is requested and no error page is
     * shown.
     */
    private void loadOrder(){
        hotelOrder = new ATHotelOrder();
        hotelList = new ATHotelList();
        roomDataList = new ArrayList<>();

        orderListRes = (ATOrderListRes)getIntent().getSerializableExtra("AT_FLAG");
        flag = getIntent().getStringExtra("flag");
        name = getIntent().getStringExtra("name");

        presenter = new HotelOrderDetailPresenter();
        presenter.setView(this);

        if(NetworkUtils.isNetworkAvailable(this)) {
            if (orderListRes != null) {
                // 加载页面
                presenter.requestOrderDetail();
            }
        }else{
            // 显示无网络连接
            retryAction = 1;
            showWifiError();
        }
    }

    //取消订单，付款
    @OnClick(R.id.btn_cancleorder)
    void cancleOrder(View view){
        onRepayOrCancel();
    }
    //查看酒店详情
    @OnClick(R.id.tv_bookingdetail_details)
    void seeHotelDetailInformation(View view){
        openHotelDetail();
    }
    //查看订单详情
    @OnClick(R.id.rl_hotelbookingdetail_details)
    void seeOrderDetailInformation(){
        if(!priceExpanded) {
            priceArrow.setSelected(true);
            priceLayout.setVisibility(View.VISIBLE);
        }else{
            priceArrow.setSelected(false);
            priceLayout.setVisibility(View.GONE);
        }
        priceExpanded = !priceExpanded;
    }
    //查看酒店详情
    @OnClick(R.id.tv_hotelbookingdetail_hotelname)
    void seeHotelDetail(View view){
        openHotelDetail();
    }

    /**
     * Status 0 opens the prepay screen. Status 1 asks for confirmation through a dialog whose
     * listener is built with this activity. Status 2 or higher, including CANCEL (4), does
     * nothing.
     */
    private void onRepayOrCancel(){
        if(orderDetail.getOrderStatus() == OrderStatus.HAVE_ORDER.getValue()){ // 付款
            openPrePay();
            return;
        }else if(orderDetail.getOrderStatus() < OrderStatus.LIVE_IN.getValue()){ // 取消
            DialogUtils.showMessageDialog(this, getString(R.string.cancel_order_title),
                    getString(R.string.cancel_order_message_JustStandHotel), new HotelOrderDialogListener(this));
        }
    }

    /**
     * The status text comes from the server. Status 0 shows the continue-pay button. Statuses 1 to
     * 3 turn the text orange. Status 4 turns it blue and hides the button. Any other value keeps
     * the state left by resetStatusViews.
     */
    private void updatePayStatus(){
        payStatusTxt.setText(orderDetail.getOrderStatusInfo());
        if(orderDetail.getOrderStatus() == OrderStatus.HAVE_ORDER.getValue()) { // 继续支付
            rePayBtn.setText(getString(R.string.continue_pay));
            rePayBtn.setVisibility(View.VISIBLE);
            return;
        }else if(orderDetail.getOrderStatus() >= OrderStatus.ENSURE.getValue() &&
                orderDetail.getOrderStatus() <= OrderStatus.LIVE_OUT.getValue()){
            payStatusTxt.setTextColor(getResources().getColor(R.color.text_orange));
            if(orderDetail.getOrderStatus() < OrderStatus.LIVE_IN.getValue()){
                String isAllowCancellation=orderDetail.getIsAllowCancellation();
                // The button is shown only for status 1. Boolean.parseBoolean accepts "true" in
                // any letter case, so "TRUE" shows the button while "yes" leaves it invisible.
                if(!StringUtils.isEmpty(isAllowCancellation)&&Boolean.parseBoolean(isAllowCancellation))
                rePayBtn.setVisibility(View.VISIBLE);
            }else{
                rePayBtn.setVisibility(View.INVISIBLE);
            }
        }else if(orderDetail.getOrderStatus() == OrderStatus.CANCEL.getValue()){ // 取消
            payStatusTxt.setTextColor(getResources().getColor(R.color.text_blue));
            rePayBtn.setVisibility(View.INVISIBLE);
            return;
        }
    }

    private void showHaveOrderStatus(){
        haveOrderImg.setBackgroundResource(R.mipmap.circle_orange);
        haveOrderTxt.setTextColor(getResources().getColor(R.color.text_orange));
    }

    /**
     * The step methods build on each other: each one repeats the previous step and then adds its
     * own circle, label and connecting line.
     */
    private void showPaidStatus(){
        showHaveOrderStatus();
        paidImg.setBackgroundResource(R.mipmap.circle_orange);
        paidTxt.setTextColor(getResources().getColor(R.color.text_orange));
        statusLineFis.setBackgroundColor(getResources().getColor(R.color.text_orange));
    }

    private void showCheckInStatus(){
        showPaidStatus();
        checkInImg.setBackgroundResource(R.mipmap.circle_orange);
        checkInTxt.setTextColor(getResources().getColor(R.color.text_orange));
        statusLineSec.setBackgroundColor(getResources().getColor(R.color.text_orange));
    }

    private void showCheckOutStatus(){
        showCheckInStatus();
        checkOutImg.setBackgroundResource(R.mipmap.circle_orange);
        checkOutTxt.setTextColor(getResources().getColor(R.color.text_orange));
        statusLineThr.setBackgroundColor(getResources().getColor(R.color.text_orange));
    }

    /**
     * Returns every step to blue, sets the "no pay" text and hides the button. renderOrderDetail
     * calls it before painting, and a successful cancel calls it so that all progress is cleared.
     */
    private void resetStatusViews(){
        payStatusTxt.setTextColor(getResources().getColor(R.color.text_blue));
        payStatusTxt.setText(getString(R.string.no_pay));
        rePayBtn.setVisibility(View.INVISIBLE);

        haveOrderImg.setBackgroundResource(R.mipmap.buttom_normal);
        haveOrderTxt.setTextColor(getResources().getColor(R.color.text_blue));

        paidImg.setBackgroundResource(R.mipmap.buttom_normal);
        paidTxt.setTextColor(getResources().getColor(R.color.text_blue));
        statusLineFis.setBackgroundColor(getResources().getColor(R.color.text_blue));

        checkInImg.setBackgroundResource(R.mipmap.buttom_normal);
        checkInTxt.setTextColor(getResources().getColor(R.color.text_blue));
        statusLineSec.setBackgroundColor(getResources().getColor(R.color.text_blue));

        checkOutImg.setBackgroundResource(R.mipmap.buttom_normal);
        checkOutTxt.setTextColor(getResources().getColor(R.color.text_blue));
        statusLineThr.setBackgroundColor(getResources().getColor(R.color.text_blue));
    }

    /**
     * The hotel code is placed in hotelList, and the order's guest counts, room count and stay
     * dates (in milliseconds) go into the search data. Both are passed under the keys "AT_FLAG"
     * and "at_hotel_search_bean".
     */
    private void openHotelDetail() {
        Intent intent = new Intent(this,ATHotelDetailActivity.class);
        Bundle bundle=new Bundle();
        if(orderDetail!=null) {
            hotelList.setHotelCode(orderDetail.getHotelCode());
        }
        ATHotelSearchData searchData = new ATHotelSearchData();
        searchData.setNumChild(orderDetail.getNoOfChild());
        searchData.setNumRoom(orderDetail.getNoOfRooms());
        searchData.setNumAdult(orderDetail.getNoOfAdults());
        searchData.setInternationalDayIn(DateUtils.parseDate(orderDetail.getCheckInDate()).getTime());
        searchData.setInternationalDayOut(DateUtils.parseDate(orderDetail.getCheckOutDate()).getTime());
        bundle.putSerializable("AT_FLAG", hotelList);
        bundle.putSerializable("at_hotel_search_bean", searchData);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openPrePay(){
        // The presenter builds the payment model. If it returns null, no screen is opened and the
        // user sees no message.
        ATHotelCommonPayModel payModel = presenter.buildPayModel();
        if(payModel != null) {
            Intent i = new Intent(this, ATCommonHotelPrePayActivity.class);
            i.putExtra("flag", payModel);
            startActivity(i);
        }
    }
}
