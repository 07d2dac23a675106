/*
 * Lists orders in a pull-to-refresh list and offers helpers that start detail screens from a row.
 * onCreate builds the list and the presenter, lays out the views, then asks the presenter for the
 * current page. The presenter answers through showLoading, hideLoading, onError and onResponse.
 * onResponse either replaces the list after a refresh or appends a load-more page, decides from
 * the page size whether more can follow, saves the list to preferences and refreshes the adapter.
 * Each row's convert derives a status text from the order and then uses it for the product icon,
 * the contact button and the dividers.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.MainActivity;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATProductType;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.constant.ATOrderStatus;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.presenter.member.OrderListPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.OrderListCallback;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;
import com.velvadex.velvadex.widget.pulltorefresh.PtrLayout;
import com.velvadex.velvadex.widget.pulltorefresh.header.PtrCloudHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单列表
 */
public class ATAllOrderActivity extends ATTitleActivity implements OrderListCallback {
    /**
     * 订单列表
     */
    @Bind(R.id.order_list)
    ListView orderList;
    /**
     * 空数据遮罩
     */
    @Bind(R.id.request_empty)
    FrameLayout requestEmptyFL;

    /**
     * Pull-to-refresh container around the list; its header and thresholds are set in initView.
     */
    @Bind(R.id.at_lphone_ptr_frame)
    PtrLayout ptrLayout;
    /**
     * Built in initAdapter over orders; onResponse edits orders in place and then notifies this
     * adapter.
     */
    private CommonAdapter<ATOrderListRes> orderAdapter;
    List<ATOrderListRes> orders;
    private Dialog loadingDialog;
    /**
     * Read and cleared by onResponse to tell a refresh reply, which replaces the list, from a
     * load-more reply, which appends to it.
     */
    boolean isRefreshing = false;
    /**
     * Cleared at the start of every onResponse, success or not.
     */
    boolean isLoading = false;
    /**
     * Page number passed to the presenter by loadOrders; it starts at 1.
     */
    int page = 1;
    private MoreManager moreManager;
    OrderListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first: initAdapter in initView wraps orders, and the listeners call
        // into the presenter. The first load needs the views bound so that its result can be
        // shown.
        initData();
        initView();
        loadOrders(true);
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before the activity is torn down.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onErrorPage(ATErrorPage page) {
        // Any error page retries the same page, with show set to true.
        loadOrders(true);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // Opens a new dialog only when none is showing, so repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing())
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so the next showLoading creates a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every failure goes to showWifiError; isLoading and isRefreshing are left unchanged here.
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<List<ATOrderListRes>> response) {
        List<ATOrderListRes> orders2 = response.getData();
        // Reset before any branch, so it is false after every reply, failed or not.
        isLoading = false;
        if (response.isSuccess()) {
            // An empty page on success leaves the current list unchanged, and shows the empty mask
            // when no order is listed.
            if (ListUtils.isEmpty(orders2)) {
                requestEmptyFL.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                if (isRefreshing) {
                    ptrLayout.refreshComplete();
                    isRefreshing = false;
                }
            } else {
                requestEmptyFL.setVisibility(View.GONE);
                if (isRefreshing) {
                    ptrLayout.refreshComplete();
                    isRefreshing = false;
                    // A refresh reply replaces everything loaded so far.
                    orders.clear();
                    orders.addAll(orders2);
                } else {
                    // A full page of 20 means more may follow. A page of 20 rows sets HAVE_MORE
                    // and calls moreManager.showLoading, while a page of 7 rows sets NO_MORE.
                    // Refresh replies leave the load mode as it was.
                    if (orders2.size() == 20) {
                        moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
                        moreManager.showLoading();
                    } else
                        moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                    orders.addAll(orders2);
                }
                // The whole list, not just the new page, is saved under the list's class.
                AppPreferences.getInstance().saveObject(orders.getClass(), orders);
                orderAdapter.notifyDataSetChanged();
            }
        } else {
            // An unsuccessful reply only shows its message: ptrLayout is not completed and
            // isRefreshing stays set on this path.
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }

    @OnClick(R.id.imme)
    void makeOrderNow(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("flag", 0);
        startActivity(intent);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // This list object is handed to the adapter in initAdapter, so it must exist before
        // initView runs.
        orders = new ArrayList<>();
        presenter = new OrderListPresenter();
        presenter.setView(this);
    }

    private void initView() {
        setContentView(R.layout.at_activity_all_orderlist);
        // Binding must follow setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
        setTitle(getString(R.string.all_order));
        // The empty mask stays hidden until a successful reply arrives with no orders.
        requestEmptyFL.setVisibility(View.GONE);
        moreManager = new MoreManager(this, orderList);
        ptrLayout.setHeader(new PtrCloudHeader(getApplicationContext()));
        ptrLayout.getConfig().setPullThresholdRatio(0.15f).setRefreshThresholdRatio(0.15f);
        initAdapter();
        orderList.setAdapter(orderAdapter);
        bindListeners();
    }

    /**
     * adapter 初始化
     */
    private void initAdapter() {
        orderAdapter = new CommonAdapter<ATOrderListRes>(this, orders, R.layout.at_item_orderlist) {

            @Override
            public void convert(ViewHolder holder, ATOrderListRes order) {
                // The status must be set on order_status before bindActionButton, which reads that
                // view's text to decide whether to hide the button.
                String status = resolveStatusText(order, holder);
                holder.setText2(R.id.order_status, status);
                bindActionButton(holder, order, status);
                updateDividers(holder.getConvertView().findViewById(R.id.bottom_divider),
                        holder.getConvertView().findViewById(R.id.order_divider), holder.getPosition());
            }
        };
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // Each listener gets this activity so it can call back into it.
        orderList.setOnItemClickListener(new AllOrderItemClickListener(this));
        ptrLayout.setOnRefreshListener(new AllOrderRefreshListener(this));
        moreManager.setLoadMoreListener(new AllOrderLoadMoreListener(this));
    }

    @Override
    public void initContent() {
    }

    final void loadOrders(boolean show) {
        // Asks for the current page; show is passed through to the presenter.
        presenter.loadOrders(page, show);
    }

    /**
     * 处理订单状态显示
     */
    String resolveStatusText(ATOrderListRes order, ViewHolder holder) {
        String status;
        String paymentStatus = order.getPaymentStatus();
        String bookingStatus = order.getBookingStatus();
        // The ask-question view is made visible on every row before the status is decided.
        holder.setVisible(R.id.ask_question, true);
        // A missing payment or booking status is treated as canceled, gray icon included.
        if (StringUtils.isEmpty(paymentStatus) || StringUtils.isEmpty(bookingStatus)) {
            bindProductIcon(holder, order, ATOrderStatus.CANCELED.getLabel());
            status = getString(R.string.canceled);
            return status;
        }

        // Booking cancellation wins over payment: a Canceled booking with a Paid payment still
        // gives the canceled text. Otherwise a Paid payment gives the PAID label. Anything else,
        // such as a Confirmed booking with a Pending payment, gives the unpaid text.
        if (ATAllOrderActivity.OrderStatusMdel.CANCELED.label().equals(bookingStatus)) {
            bindProductIcon(holder, order, ATOrderStatus.CANCELED.getLabel());
            status = getString(R.string.canceled);
        } else if (ATAllOrderActivity.PayStatusMdel.PAID.label().equals(paymentStatus)) {//已支付
            bindProductIcon(holder, order, ATOrderStatus.PAID.getLabel());
            status = ATOrderStatus.PAID.getLabel();
        } else {
            bindProductIcon(holder, order, ATOrderStatus.UN_PAID.getLabel());
            status = getString(R.string.unpaid);
        }
        return status;
    }

    /**
     * 设置此订单状态下的icon及icon名字
     */
    private void bindProductIcon(ViewHolder holder, ATOrderListRes order, String statusLabel) {
        // Canceled orders get gray icons and all others get the colored ones. The product type is
        // matched against each ATProductType's toString; an unmatched type leaves the background
        // and the type text unchanged.
        if (ATOrderStatus.CANCELED.getLabel().equals(statusLabel)) {
            if (ATProductType.HOTEL.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_gray_hotel_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.hotel));
            } else if (ATProductType.FLIGHT.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_gray_flight_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.flight));
            } else if (ATProductType.PACKAGE_T.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_gray_t_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.trans));
            } else if (ATProductType.PACKAGE_HT.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_gray_ht_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.ht));
            } else if (ATProductType.PACKAGE_FH.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_gray_fh_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.fh));
            } else if (ATProductType.PACKAGE_FHT.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_gray_fht_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.fht));
            }
        } else {
            if (ATProductType.HOTEL.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_hotel_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.hotel));
            } else if (ATProductType.FLIGHT.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_flight_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.flight));
            } else if (ATProductType.PACKAGE_T.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_t_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.trans));
            } else if (ATProductType.PACKAGE_HT.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_ht_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.ht));
            } else if (ATProductType.PACKAGE_FH.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_fh_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.fh));
            } else if (ATProductType.PACKAGE_FHT.toString().equals(order.getProductType())) {
                holder.setBackgroundRes(R.id.product_icon_name_container, R.drawable.at_all_order_fht_icon);
                holder.setText2(R.id.item_details_product_type, getString(R.string.fht));
            }
        }
    }


    final void bindActionButton(ViewHolder holder, ATOrderListRes order, String status) {
        TextView statusView = (TextView) holder.getConvertView().findViewById(R.id.order_status);
        TextView actionView = (TextView) holder.getConvertView().findViewById(R.id.contact_us);
        actionView.setTag(status);
        // The button hides only when the shown status text equals ATOrderStatus.CANCELED's label.
        // Otherwise only flight orders show it, with a listener carrying the status and the order.
        if (!statusView.getText().toString().equals(ATOrderStatus.CANCELED.getLabel())) {
            // The ask-question text is set only on rows not matched as canceled.
            holder.setText2(R.id.ask_question, getString(R.string.ask_question_now));
            if (ATProductType.FLIGHT.toString().equals(order.getProductType())) {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(getString(R.string.contact_mrt));
                actionView.setOnClickListener(new OrderContactClickListener(this, status, order));
            } else {
                actionView.setVisibility(View.GONE);
            }
        } else {
            actionView.setVisibility(View.GONE);
        }
    }

    void updateDividers(View bottomDivider, View orderDivider, int position) {
        // With three rows, row 0 hides bottom_divider and rows 1 and 2 show it, and only row 2
        // shows order_divider. A single row hides the first divider and shows the second.
        if (position == 0) {
            bottomDivider.setVisibility(View.GONE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
        }
        if (position == orders.size() - 1) {
            orderDivider.setVisibility(View.VISIBLE);
        } else {
            orderDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 启动详情页面
     */
    void startOrderDetail(Intent intent, ATOrderListRes order, TextView viewById) {
        // Adds the booking reference and the given view's text to the caller's intent, then starts
        // it; the screen opened is whatever the intent names.
        intent.putExtra("flag", order.getBookingRefNo());
        intent.putExtra("name", viewById.getText().toString());
        startActivity(intent);
    }

    void startProductDetail(Intent intent, View view, int position) {
        // position indexes orders directly, so it must be a valid row of the current list. The
        // whole order goes under AT_FLAG and the row's shown status under name.
        intent.putExtra("AT_FLAG", orders.get(position));
        intent.putExtra("flag", orders.get(position).getProductName());
        TextView textView = (TextView) view.findViewById(R.id.order_status);
        intent.putExtra("name", textView.getText().toString());
        startActivity(intent);
    }

    /**
     * Booking status values; label gives the exact text compared with the order's booking status
     * in resolveStatusText.
     */
    enum OrderStatusMdel {
        /** 确认 */
        CONFIRMED,
        /** 待确认 */
        PENDING,
        /** 被拒绝 */
        ABORTED,
        /** 被取消 */
        CANCELED;

        public String label() {
            String label;
            switch (this) {
                case CANCELED:
                    label = "Canceled";
                    break;
                case CONFIRMED:
                    label = "Confirmed";
                    break;
                case PENDING:
                    label = "Pending";
                    break;
                case ABORTED:
                    label = "Aborted";
                    break;
                default:
                    // Falls back to the constant's name; every constant here has its own case.
                    label = super.toString();
                    break;
            }
            return label;
        }
    }

    /**
     * Payment status values; only PAID's label is compared, against the order's payment status.
     */
    enum PayStatusMdel {
        /** 已支付 */
        PAID,
        /** 待支付 */
        PENDING;

        public String label() {
            String label;
            switch (this) {
                case PENDING:
                    label = "Pending";
                    break;
                case PAID:
                    label = "Paid";
                    break;
                default:
                    label = super.toString();
                    break;
            }
            return label;
        }
    }
}
