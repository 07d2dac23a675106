/*
 * Shows the details of one tour package, loaded through a TourDetailPresenter from one of two
 * sources chosen by the isFromFH intent extra: a tour list passed in the intent, or a server
 * request by tour id, package id and city code. The presenter reports back through the
 * TourDetailView callbacks. onResponse fills the screen and builds price rows, while
 * onFhtTourDetail converts its result and fills the screen without price rows. Collapsible
 * sections are toggled by click handlers that flip one boolean flag per section. tourDetail is the
 * shared state that later clicks and populatePrices read.
 */
package com.velvadex.velvadex.activity.tour;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATImageActivity;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.enumerations.ATTourDetailPriceEnum;
import com.velvadex.velvadex.model.fht.ATFHTTourDetail;
import com.velvadex.velvadex.model.tour.ATImageGallerie;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTourDetailPrice;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.presenter.tour.TourDetailPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.view.tour.TourDetailView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ATTourDetailActivity extends ATTitleActivity implements TourDetailView {

    /**
     * Created in onCreate and given this activity as its view before any load starts, so its
     * callbacks have a target.
     */
    TourDetailPresenter presenter;

    /**
     * Null until a successful response arrives. imagesOnClick checks it for null; populatePrices
     * dereferences it directly, so it may only run after this is set.
     */
    ATTourDetail tourDetail;

    /**
     * Both ids default to -1 when the intent lacks the extra.
     */
    private int tourId;

    private int packageId;

    private String cityCodeFrom;

    /**
     * Also picks the retry route in onErrorPage and gates the product number line in
     * populateDetail.
     */
    private boolean fromFH;

    /**
     * Set only on the isFromFH path; on the other path it stays null, and the price fallback in
     * populatePrices then leaves the lead-in price unset.
     */
    private ATTourList selectedTourList;

    private Dialog loadingDialog;

    @Bind(R.id.detail_name)
    TextView nameTextView;

    @Bind(R.id.detail_recommended_reserve)
    TextView reserveTextView;

    @Bind(R.id.detail_picture)
    ImageView pictureImageView;

    @Bind(R.id.detail_recommended_time)
    TextView travelTextView;

    @Bind(R.id.detail_open_time)
    TextView timeTextView;

    @Bind(R.id.detail_address)
    TextView addressTextView;

    @Bind(R.id.packageListLinearLayout)
    LinearLayout packageLinearLayout;

    @Bind(R.id.tour_arrangement_icon)
    ImageView arrangementImageView;

    @Bind(R.id.detail_webView5)
    WebView featuresWebView;

    @Bind(R.id.detail_webView3)
    WebView arrangementWebView;

    @Bind(R.id.featuresArrowImageView)
    ImageView featuresArrowImageView;

    @Bind(R.id.imageNumberTextView)
    TextView countTextView;

    @Bind(R.id.packageArrowImageView)
    ImageView packageArrowImageView;

    @Bind(R.id.noteArrowImageView)
    ImageView noteArrowImageView;
    @Bind(R.id.condictionArrowImageView)
    ImageView condictionArrowImageView;
    @Bind(R.id.detailArrowImageView)
    ImageView detailArrowImageView;
    @Bind(R.id.noteWebView)
    WebView noteWebView;
    @Bind(R.id.conditionWebView)
    WebView condictionWebView;
    @Bind(R.id.detailContentTextView)
    TextView detailTextView;

    @Bind(R.id.tour_arrangement_layout)
    RelativeLayout tourArrangementLayout;

    @Bind(R.id.notice_layout)
    RelativeLayout noteLayout;

    @Bind(R.id.detail_layout)
    RelativeLayout conditionLayout;

    @Bind(R.id.timeLayout)
    LinearLayout timeLayout;
    @Bind(R.id.detail_note_layout)
    RelativeLayout featuresRelativeLayout;

    @Bind(R.id.productNumberTextView)
    TextView productNumberTextView;

    /**
     * These flags start false regardless of the layout's initial visibility. The first click on a
     * section therefore always expands it and shows the up arrow.
     */
    private boolean arrangementExpanded = false;

    private boolean noteExpanded = false;

    private boolean conditionExpanded = false;

    private boolean detailExpanded = false;

    private boolean featuresExpanded = false;

    private boolean defaultVisible = true;

    /**
     * Both builders are kept across responses and emptied at the start of each populateDetail run,
     * so repeated loads replace the text rather than append to it.
     */
    private StringBuilder noteBuffer = new StringBuilder();

    private StringBuilder arrangementBuffer = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before loadTourData, because
        // the non-isFromFH path immediately hides bound views such as timeLayout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_tour_detail);
        ButterKnife.bind(this);
        AnalyticsTracker.getInstance().onPageStart("MobileAttractionDetail");
        presenter = new TourDetailPresenter();
        presenter.setView(this);
        loadTourData();
    }

    @Override
    public void initContent() {

    }

    /**
     * GONE removes the content from the layout entirely, so a collapsed section takes no space.
     * The arrow points up while the section is expanded and down while it is collapsed.
     */
    private void setSectionExpanded(boolean isExpanded, View contentView, ImageView arrowView) {
        contentView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        arrowView.setImageResource(isExpanded ? R.drawable.at_ic_list_arrow_up : R.drawable.at_ic_list_arrow_down);
    }

    @OnClick(R.id.detail_arrow_features)
    void featuresOnClick(View view) {
        // Only the features, note and condition toggles send an analytics event; the arrangement
        // and detail toggles do not.
        featuresExpanded = !featuresExpanded;
        setSectionExpanded(featuresExpanded, featuresRelativeLayout, featuresArrowImageView);
        AnalyticsTracker.getInstance().trackEvent("attraction_detail",
                "click", "attraction_detail_highlight_label");
    }

    @OnClick(R.id.detail_arrow_arrangement)
    void arrangementOnClick(View view) {
        arrangementExpanded = !arrangementExpanded;
        setSectionExpanded(arrangementExpanded, tourArrangementLayout, arrangementImageView);
    }

    @OnClick(R.id.detail_arrow_note)
    void notetOnClick(View view) {
        noteExpanded = !noteExpanded;
        setSectionExpanded(noteExpanded, noteLayout, noteArrowImageView);
        AnalyticsTracker.getInstance().trackEvent("attraction_detail",
                "click", "attraction_detail_note_label");
    }

    @OnClick(R.id.detail_arrow_condiction)
    void condictionOnClick(View view) {
        conditionExpanded = !conditionExpanded;
        setSectionExpanded(conditionExpanded, conditionLayout, condictionArrowImageView);
        AnalyticsTracker.getInstance().trackEvent("attraction_detail",
                "click", "attraction_detail_term_service_label");
    }

    @OnClick(R.id.detail_arrow_detail)
    void detailOnClick(View view) {
        detailExpanded = !detailExpanded;
        setSectionExpanded(detailExpanded, detailTextView, detailArrowImageView);
    }

    @OnClick(R.id.pictureImageView)
    void imagesOnClick(View view) {
        // Does nothing before a detail has loaded or when it has no images. Otherwise it passes
        // the URLs in gallery order under the "image" extra.
        if (tourDetail != null && !ListUtils.isEmpty(tourDetail.getImageGalleries())) {
            ArrayList<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < tourDetail.getImageGalleries().size(); i++) {
                imageUrls.add(tourDetail.getImageGalleries().get(i).getImageURL());
            }
            Intent intent = new Intent(getApplicationContext(), ATImageActivity.class);
            intent.putStringArrayListExtra("image", imageUrls);
            startActivity(intent);
        }
    }

    private void loadTourData() {
        hideTitleBar();
        // Without an intent the screen has nothing to load and closes at once.
        if (getIntent() == null) {
            finish();
        } else {
            // When the extra is missing the default is true, so the tour-list path is the
            // fallback.
            fromFH = getIntent().getBooleanExtra("isFromFH", true);
            if (fromFH) {
                selectedTourList = (ATTourList) getIntent().getExtras().getSerializable("tourListSelect");
                // If no tour list was passed, no request is made and the screen stays unfilled.
                if (selectedTourList != null) {
                    presenter.setTourList(selectedTourList);
                    presenter.loadTourDetail();
                }
            } else {
                // The server path has no opening time, features toggle, product number or package
                // title, so those views are hidden before the request goes out.
                timeLayout.setVisibility(View.GONE);
                findViewById(R.id.timeImageView).setVisibility(View.GONE);
                findViewById(R.id.time).setVisibility(View.GONE);
                findViewById(R.id.detail_arrow_features).setVisibility(View.GONE);
                findViewById(R.id.productNumberImageView).setVisibility(View.GONE);
                findViewById(R.id.packageTitleTextView).setVisibility(View.GONE);
                cityCodeFrom = getIntent().getStringExtra("cityCodeFrom");
                tourId = getIntent().getIntExtra("tourId", -1);
                packageId = getIntent().getIntExtra("packageID", -1);
                loadTourDetailFromServer();
                findViewById(R.id.priceTitleTextView).setVisibility(View.GONE);
            }
        }
    }

    private void loadTourDetailFromServer() {
        // When offline, the presenter is never called and the wifi error is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.loadFhtTourDetail(tourId, packageId, cityCodeFrom);
        } else {
            showWifiError();
        }
    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // Retry repeats the same source. The tour-list path reuses the list already handed to the
        // presenter and skips the network check.
        if (fromFH) {
            presenter.loadTourDetail();
        } else {
            loadTourDetailFromServer();
        }
    }

    @OnClick(R.id.backImageView)
    void finishPage(View view) {
        finish();
    }

    /**
     * Builds one row per price in packageLinearLayout. It is called only from onResponse, after
     * populateDetail. Rows are appended and the container is not cleared here, so every call adds
     * rows.
     */
    public void populatePrices() {
        List<ATTourDetailPrice> prices = tourDetail.getPriceInfo();
        boolean showChildPrice;
        if (ListUtils.isEmpty(prices)) {
            // No price info: fall back to a single adult price taken from the tour list's lead-in price.
            prices = new ArrayList<>();
            ATTourDetailPrice price = new ATTourDetailPrice();
            // A lead-in price such as "1299.50" fails parseInt, is parsed as the double 1299.5 and
            // is then cast to 1299, dropping the fraction. A lead-in such as "1299" is stored as
            // is.
            if (selectedTourList != null && !StringUtils.isEmpty(selectedTourList.getLeadinPrice())) {
                try {
                    price.setPrice(Integer.parseInt(selectedTourList.getLeadinPrice()));
                } catch (NumberFormatException e) {
                    AppLog.error(e.getMessage());
                    price.setPrice((int) Double.parseDouble(selectedTourList.getLeadinPrice()));
                }
            }
            price.setPriceType(ATTourDetailPriceEnum.ADULT_PRICE.getValue());
            prices.add(price);
            showChildPrice = false;
        } else {
            // With real price data the adult row gets an adult label; the single fallback row
            // shows the bare package name.
            showChildPrice = true;
        }

        for (int index = 0; index < prices.size(); index++) {
            View view = View.inflate(this, R.layout.at_item_package, null);
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            TextView priceTextView = (TextView) view.findViewById(R.id.priceTextView);
            TextView perTextView = (TextView) view.findViewById(R.id.perTextView);
            Button orderButton = (Button) view.findViewById(R.id.orderButton);

            ATTourDetailPrice price = prices.get(index);
            priceTextView.setText(StringUtils.join(getString(R.string.item_boutique_delivery_prices), String.valueOf(price.getPrice())));
            // For example, a minPax of 2 gives "2" followed by the per-unit text.
            perTextView.setText(StringUtils.join(String.valueOf(tourDetail.getMinPax()),
                    getString(R.string.details_validity_time_total_list_item_per)));

            // Rows whose type is neither adult nor child keep the name text from the row layout.
            if (price.getPriceType() == ATTourDetailPriceEnum.ADULT_PRICE.getValue()) {
                String productDesc = showChildPrice ? StringUtils.join(tourDetail.getPackageName(),
                        getString(R.string.details_validity_time_total_list_name),
                        getString(R.string.details_validity_time_total_list_item_adult)) : tourDetail.getPackageName();
                nameTextView.setText(productDesc);
            } else if (price.getPriceType() == ATTourDetailPriceEnum.CHILD_PRICE.getValue()) {
                String productDesc = StringUtils.join(
                        tourDetail.getPackageName(),
                        getString(R.string.details_validity_time_total_list_name),
                        getString(R.string.details_validity_time_total_list_item_child));
                nameTextView.setText(productDesc);
            }

            packageLinearLayout.addView(view);
            // Each order button carries its row's price type, so adult and child rows are told
            // apart when ordered.
            bindPriceButton(orderButton, price.getPriceType());
        }
    }

    private void bindPriceButton(Button button, int type) {
        button.setOnClickListener(new OrderClickListener(this, type));
    }

    private void populateDetail(ATTourDetail detail) {
        // The product number line appears only on the tour-list path and only when a reference
        // number exists.
        if (!StringUtils.isEmpty(detail.getPackageRefNo()) && fromFH) {
            productNumberTextView.setText(StringUtils.join(getString(R.string.productNumber),
                    getString(R.string.details_validity_time_total_list_name),
                    detail.getPackageRefNo()));
        }
        List<ATImageGallerie> imageGalleries = detail.getImageGalleries();
        if (!ListUtils.isEmpty(imageGalleries)) {
            // The count shows the gallery size, while Glide loads only the first image,
            // center-cropped, showing the loading placeholder both while loading and on failure.
            countTextView.setText(StringUtils.join(getString(R.string.tourImageCount), getString(R.string.ticket_number), String.valueOf(imageGalleries.size())));
            Glide.with(this).load(imageGalleries.get(0).getImageURL())
                    .placeholder(R.drawable.at_placeholder_loading)
                    .error(R.drawable.at_placeholder_loading)
                    .centerCrop()
                    .into(pictureImageView);
        }

        nameTextView.setText(detail.getPackageName());

        // Each period reads "from" + separator + "to", built by parsing and reformatting both
        // server dates.
        String reserve = StringUtils.join(DateUtils.format(DateUtils.parse(detail.getSalesFrom())),
                getString(R.string.to),
                DateUtils.format(DateUtils.parse(detail.getSalesTo())));
        reserveTextView.setText(reserve);

        String travel = StringUtils.join(DateUtils.format(DateUtils.parse(detail.getDepartValidFrom())),
                getString(R.string.to),
                DateUtils.format(DateUtils.parse(detail.getDepartValidTo())));
        travelTextView.setText(travel);

        loadHtml(featuresWebView, detail.getInclusiveItem());

        List<String> notes = new ArrayList<>();
        List<String> arrangements = new ArrayList<>();
        // Each tour contributes a bold name, two line breaks and then its text. For example, two
        // tours A and B give "<b>A</b><br><br>notesA<b>B</b><br><br>notesB" for the notes, and the
        // same shape with overviews for the arrangement.
        for (int i = 0; i < detail.getTours().size(); i++) {
            ATTours tours = detail.getTours().get(i);
            String title = StringUtils.join("<b>", tours.getTourName(), "</b><br><br>");
            String note = StringUtils.join(title, tours.getImportantNotes());
            String arrangement = StringUtils.join(title, tours.getOverview());
            notes.add(note);
            arrangements.add(arrangement);
        }
        noteBuffer.delete(0, noteBuffer.length());
        arrangementBuffer.delete(0, arrangementBuffer.length());
        for (int i = 0; i < notes.size(); i++) {
            noteBuffer.append(notes.get(i));
            arrangementBuffer.append(arrangements.get(i));
        }

        loadHtml(noteWebView, noteBuffer.toString());
        loadHtml(arrangementWebView, arrangementBuffer.toString());

        if (detail.getCountry() != null) {
            // When the country and the destination city are equal, only the city is shown, so a
            // name is not repeated. Otherwise both are joined with the list separator.
            if (detail.getCountry().equals(detail.getDestCity())) {
                addressTextView.setText(detail.getDestCity());
            } else {
                addressTextView.setText(StringUtils.join(
                        detail.getCountry(), getString(R.string.details_validity_time_total_list_name), detail.getDestCity()));
            }
        } else {
            // INVISIBLE keeps the address line's space in the layout, unlike GONE.
            addressTextView.setVisibility(View.INVISIBLE);
        }

        loadHtml(condictionWebView, detail.getTermsConditions());
    }

    private void loadHtml(WebView webView, String html) {
        // NARROW_COLUMNS wraps the HTML to the view width. The data loads with a null base URL as
        // UTF-8 HTML, and a color of 0 makes the WebView background fully transparent.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webView.setBackgroundColor(0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is created only when none exists or the current one is not showing, so
        // repeated calls during one load keep the dialog already shown.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the reference lets the next showLoading create a fresh dialog.
            loadingDialog = null;
        }
    }


    @Override
    public void onError(Throwable throwable) {
        // Every throwable, whatever its cause, is shown as the wifi error.
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATTourDetail> atapiResponse) {
        // Clears any earlier error page before showing new content or a new error.
        hideError();
        // Unlike onFhtTourDetail, this path does not check isSuccess; only null data leads to the
        // empty error.
        tourDetail = atapiResponse.getData();
        if (tourDetail != null) {
            populateDetail(tourDetail);
            populatePrices();
        } else {
            showEmptyError();
        }
    }

    @Override
    public void onFhtTourDetail(ATAPIResponse<ATFHTTourDetail> response) {
        if (response.isSuccess()) {
            hideError();
            ATFHTTourDetail fhtTourDetail = response.getData();
            if (fhtTourDetail != null) {
                // The presenter converts the result into the common detail model so populateDetail
                // can be shared. No price rows are built on this path.
                tourDetail = presenter.convertFhtDetail(fhtTourDetail);
                populateDetail(tourDetail);
            } else {
                showEmptyError();
            }
        } else {
            // A failed response shows its message through the server error display.
            onError(response.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        showServerErrorMessage(message);
    }

    @Override
    public void showLoading4() {
        // Reuses the same wifi error view as the offline case.
        showWifiError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page timing started in onCreate, then detaches this view from the presenter.
        AnalyticsTracker.getInstance().onPageEnd("MobileAttractionDetail");
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
