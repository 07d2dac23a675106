/*
 * Shows one selected flight ticket: the tax and fare lines, the cabin class, a presenter-built
 * detail view and a ticket item. Tapping reserve goes on to ATFillInOrderActivity. initViews reads
 * the ticket under "flight_detail_tag" and the search order under "at_flight_search_bean", and
 * finishes at once if either is missing. A FlightTicketPresenter takes this activity as its view
 * together with both objects, builds the views, and is detached in onDestroy. Analytics page-start
 * and page-end calls bracket the screen's life.
 */
package com.velvadex.velvadex.activity.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.callback.flight.ContextSupplier;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.velvadex.velvadex.presenter.flightorder.FlightTicketPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

public class ATPositionActivity extends ATTitleActivity implements ContextSupplier {

    private FlightTicketPresenter detailPresenter;

    private ATSelectFlightTicket selectedTicket;

    @Bind(R.id.flight_detail_child_frame_layout)
    FrameLayout detailFrameLayout;
    @Bind(R.id.fill_taxes)
    TextView taxesTextView;
    @Bind(R.id.flight_detail_fly_price)
    TextView priceTextView;
    @Bind(R.id.flight_detail_fly_cabin)
    TextView typeTextView;
    private ATFlightOrder flightOrder;

    @Override
    public void initContent() {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        //add for analytics
        AnalyticsTracker.getInstance().onPageStart("MobileFlightDetail");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //add for analytics
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightDetail");
        // The presenter is null when initViews finished early because an extra was missing.
        if (detailPresenter != null) {
            detailPresenter.detachView();
        }
    }

    @OnClick(R.id.flight_detail_reserve_button)
    void reserveOnClick(final View view) {
        // Navigation runs before the analytics event is recorded.
        goToFillInOrder();

        //add for analytics
        AnalyticsTracker.getInstance().trackEvent("flight_confirm",
                "click", "flight_detail_confirm_label");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 repeats the reserve navigation; other codes and request codes are
        // ignored.
        if (resultCode == 200) {
            goToFillInOrder();
        }
    }

    private void goToFillInOrder() {
        // Passes the ticket and the search order on, under "flightTicket" and the same
        // "at_flight_search_bean" key.
        Intent intent = new Intent(this, ATFillInOrderActivity.class);
        intent.putExtra("flightTicket", selectedTicket);
        intent.putExtra("at_flight_search_bean", flightOrder);
        this.startActivity(intent);
    }

    private void initViews() {
        setContentView(R.layout.detail_position);

        ButterKnife.bind(this);

        final Intent intent = this.getIntent();
        this.selectedTicket = (ATSelectFlightTicket) intent.getSerializableExtra("flight_detail_tag");
        this.flightOrder = (ATFlightOrder) intent.getSerializableExtra("at_flight_search_bean");
        // Finishing here skips creating the presenter, which is why onDestroy checks it for null.
        if (flightOrder == null || selectedTicket == null) {
            finish();
            return;
        }
        // Label text followed by the ticket's getTotalTaxAmountADT value; the price line below is
        // built the same way.
        taxesTextView.setText(StringUtils.concat(new String[]{getContext()
                .getString(R.string.detail_tax), String.valueOf(selectedTicket
                .getTotalTaxAmountADT())}));
        priceTextView.setText(StringUtils.concat(new String[]{getContext()
                .getString(R.string.ticket_price), String.valueOf(selectedTicket
                .getTotalFareAmountADT())}));
        // The cabin class comes from the first leave segment; with no segments the text view keeps
        // its layout text.
        if (!ListUtils.isEmpty(selectedTicket.getSegmentsLeave())){
            typeTextView.setText(((ATFlightLeaveOrReturnInfo) selectedTicket.getSegmentsLeave().get(0)).getCabinClassName());
        }
        detailPresenter = new FlightTicketPresenter();
        detailPresenter.setView(this);
        detailPresenter.setData(selectedTicket, flightOrder);
        detailFrameLayout.addView(detailPresenter.createDetailView());
        // Only the exact route type "Oneway" selects the one-way layout; any other value, null
        // included, does not.
        showDetailView("Oneway".equals(flightOrder.getRouteType()));
    }

    private void showDetailView(final boolean isOneWay) {
        // Inflated without a parent, filled by the presenter, then added through the base class's
        // addExtraView.
        final View detailView = View.inflate(this, R.layout.item_ticket, null);
        detailPresenter.bindTicketView(detailView, selectedTicket, isOneWay);
        addExtraView(detailView);
    }

    @OnClick(R.id.flight_detail_position_explain_layout)
    void explainDialog(final View view) {
        // The dialog is titled with detail_discount and shows the detail_discount_part text; an
        // analytics event follows.
        if (!TextUtils.isEmpty("")) {
            DialogUtils.showWebOrTextDialog(this, this.getString(R.string.detail_discount), "", (String) null);
        } else {
            DialogUtils.showWebOrTextDialog(this, this.getString(R.string.detail_discount), this.getString(R.string.detail_discount_part), (String) null);
        }

        //add for analytics
        AnalyticsTracker.getInstance().trackEvent("flight_confirm",
                "click", "flight_detail_alter_label");
    }

    @Override
    public Context getContext() {
        return this;
    }
}
