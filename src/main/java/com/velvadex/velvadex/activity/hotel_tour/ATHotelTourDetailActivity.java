/*
 * Shows one hotel tour package. It reads the selected ATTourList and an optional paid status from
 * the intent, asks TourDetailPresenter for the ATTourDetail, and fills a pull-to-zoom scroll view
 * with an image, reference number, validity dates, and three tabbed WebViews. onResponse stores
 * the detail in tourDetail; the terms tab, the image viewer and the order button read that field
 * later and do nothing (or pass an empty list) until it is set. Highlight and note HTML are built
 * into two StringBuilders on each response and loaded on demand by showTab, while the terms HTML
 * comes straight from the detail. Links in the WebViews stay inside the view only for hosts listed
 * in a resource array, and go to another app otherwise.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.constant.ATOrderStatus;
import com.velvadex.velvadex.model.tour.ATImageGallerie;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.presenter.hoteltourpresenter.TourDetailPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.view.tour2.TourDetailCallback;
import com.velvadex.velvadex.widget.pulltozoom.PullToZoomScrollViewEx;
import com.velvadex.velvadex.activity.ATImageActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Hotel tour detail activity
 */
public class ATHotelTourDetailActivity extends ATTitleActivity implements TourDetailCallback {

    /**
     * Bottom order bar; updateOrderButton hides it for paid orders.
     */
    private LinearLayout orderLayout;
    private TextView priceTextView;
    private TextView minPaxTextView;
    /**
     * Must be found before bindHeaderViews, which installs the header, zoom and content views into
     * it.
     */
    private PullToZoomScrollViewEx scrollView;

    private ImageView zoomImageView;
    private TextView refNoTextView;
    private TextView validityTextView;
    private TextView nameTextView;
    private TextView imageCountTextView;
    private ImageView headerImageView;
    private TabLayout tabLayout;

    private TextView priceDetailTextView;
    private WebView highlightWebView;
    private WebView noteWebView;
    private WebView termsWebView;
    private LinearLayout contentLayout;


    private TourDetailPresenter presenter;
    /**
     * Rebuilt on every successful response and read by showTab. Both builders are set to null in
     * onDestroy.
     */
    private StringBuilder noteBuilder = new StringBuilder();
    private StringBuilder highlightBuilder = new StringBuilder();

    /**
     * Taken from the hotelTourSelect extra and sent back to the presenter on every load and retry.
     */
    private ATTourList selectedTour;
    /**
     * Null until the first successful response. openDataInput, the terms tab and getImageUrls
     * check it.
     */
    ATTourDetail tourDetail;
    /**
     * Compared without regard to case against the PAID status label to decide whether ordering is
     * offered.
     */
    private String paidStatus;


    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tour_detail);
        hideTitleBar();
        // The views are wired in order: fields, then the header views and click listeners, then
        // the intent data. loadIntentData touches views that the earlier steps look up.
        scrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_view);
        presenter = new TourDetailPresenter();
        presenter.setView(this);

        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourDetail");
        orderLayout = (LinearLayout) findViewById(R.id.ll_order);
        priceTextView = (TextView) findViewById(R.id.textview_price);
        minPaxTextView = (TextView) findViewById(R.id.textview_minpax);
        contentLayout = (LinearLayout) findViewById(R.id.content);
        bindHeaderViews();
        bindClickListeners();
        loadIntentData();

    }

    private void bindHeaderViews() {
        // The three inflated views live only inside scrollView, so their children are found on
        // each inflated view rather than through findViewById.
        View headerView = LayoutInflater.from(this).inflate(R.layout.tour_detail_header, null, false);
        View imageView = LayoutInflater.from(this).inflate(R.layout.tour_detail_zoom_view, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.tour_detail_content, null, false);

        nameTextView = (TextView) contentView.findViewById(R.id.textview_name);
        refNoTextView = (TextView) headerView.findViewById(R.id.textview_refno);
        imageCountTextView = (TextView) headerView.findViewById(R.id.textview_image_count);
        headerImageView = (ImageView) headerView.findViewById(R.id.imageview_image);
        zoomImageView = (ImageView) imageView.findViewById(R.id.image);
        validityTextView = (TextView) contentView.findViewById(R.id.textview_validity);
        tabLayout = (TabLayout) contentView.findViewById(R.id.sliding_tabs);
        highlightWebView = (WebView) contentView.findViewById(R.id.webview_highlight);
        noteWebView = (WebView) contentView.findViewById(R.id.webview_note);
        termsWebView = (WebView) contentView.findViewById(R.id.webview_terms);
        scrollView.setHeaderView(headerView);
        scrollView.setZoomView(zoomImageView);
        scrollView.setScrollContentView(contentView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Builders are dropped here; showTab reads them, so it relies on no tab selection arriving
        // after destroy.
        noteBuilder = null;
        highlightBuilder = null;
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourDetail");
        if (presenter != null) {
            AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourDetail");
            presenter.detachView();
        }
    }

    @Override
    public void onErrorPage(final ATErrorPage errorPage) {
        // Retrying after an error page reloads the same selectedTour.
        loadDetail();
    }

    @Override
    public void initContent() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is created only when none is currently showing.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(final Throwable ex) {
        // A thrown failure shows the connection error page. A response that arrives but fails gets
        // the server error page in onResponse.
        showWifiError();
    }

    @Override
    public void onResponse(final ATAPIResponse<ATTourDetail> response) {
        if (response.isSuccess()) {
            // On success, any earlier error page is cleared and the content is shown before the
            // detail is bound.
            contentLayout.setVisibility(View.VISIBLE);
            hideError();
            tourDetail = response.getData();
            bindDetail(tourDetail);
        } else {
            showServerError();
            // A failed response shows both the server error page and the server's message as a
            // toast.
            ToastUtil.showShortMessage(getApplicationContext(), response.getMessage());
        }
    }

    private void bindClickListeners() {
        findViewById(R.id.button_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the detail has loaded, but the click is logged either way.
                openDataInput();
                logOrderClick();
            }
        });

        headerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logImageHeaderClick();
                Intent intent = new Intent(ATHotelTourDetailActivity.this, ATImageActivity.class);
                // Both images open the full gallery. Before the detail arrives the list is empty.
                intent.putExtra("image", getImageUrls());
                startActivity(intent);
            }
        });
        zoomImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logImageHeaderClick();
                Intent intent = new Intent(ATHotelTourDetailActivity.this, ATImageActivity.class);
                intent.putExtra("image", getImageUrls());
                startActivity(intent);
            }
        });
    }

    /**
     * Returns a new list of every gallery image URL, in gallery order, or an empty list while the
     * detail is not yet loaded.
     */
    final ArrayList<String> getImageUrls() {
        ArrayList<String> list = new ArrayList<String>();
        if (tourDetail == null) {
            return list;
        }
        for (int i = 0; i < tourDetail.getImageGalleries().size(); i++) {
            list.add(tourDetail.getImageGalleries().get(i).getImageURL());
        }
        return list;
    }

    @SuppressWarnings("ConstantConditions")
    private void loadIntentData() {

        Bundle bundle = this.getIntent().getExtras();
        // The extras must be present. hotelTourSelect is set by the home screen's offer click, and
        // paidstatus may be absent.
        selectedTour = (ATTourList) bundle.getSerializable("hotelTourSelect");
        paidStatus = bundle.getString("paidstatus");
        setTitle(getString(R.string.tour_detail_title));
        // Without a selected tour, nothing is loaded, no tabs are added and the order bar keeps
        // its layout visibility.
        if (selectedTour != null) {
            priceTextView.setText(StringUtils.concat(getString(R.string.avg_price),
                    selectedTour.getLeadinPrice()));
            // The request is sent before the tabs exist; the response only fills builders and
            // views, so this order is harmless.
            loadDetail();
            setupTabs();
            updateOrderButton();
        }
    }

    private void loadDetail() {
        presenter.loadHotelTourDetail(selectedTour);
    }


    private void setupTabs() {
        // Positions 0, 1 and 2 follow this order and must match the cases in showTab.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.highlight_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.importance_note_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.terms_title));
        // TabLayout selects the first tab added, before this listener exists, so the first
        // highlight content is loaded by bindDetail rather than by showTab.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void updateOrderButton() {
        // An empty or missing status keeps the bar visible. Only a case-insensitive match with the
        // PAID label hides it.
        if (!StringUtils.isEmpty(paidStatus) && paidStatus.equalsIgnoreCase(ATOrderStatus.PAID.getLabel())) {
            orderLayout.setVisibility(View.GONE);
        } else {
            orderLayout.setVisibility(View.VISIBLE);
        }
    }

    void showTab(int position) {
        // Shows one WebView and hides the other two, then reloads its HTML each time the tab is
        // selected.
        switch (position) {
            case 0:
                setWebViewsVisibility(View.VISIBLE, View.GONE, View.GONE);
                loadHtml(highlightWebView, highlightBuilder.toString());
                AnalyticsTracker.getInstance().trackEvent("hotel_tour_detail", "click", "hotel_tour_detail_highlight_label");
                break;
            case 1:
                setWebViewsVisibility(View.GONE, View.VISIBLE, View.GONE);
                loadHtml(noteWebView, noteBuilder.toString());
                AnalyticsTracker.getInstance().trackEvent("hotel_tour_detail", "click", "hotel_tour_detail_note_label");
                break;
            case 2:
                // The terms tab does nothing until a detail has loaded, so the previous tab's view
                // stays visible.
                if (tourDetail != null) {
                    setWebViewsVisibility(View.GONE, View.GONE, View.VISIBLE);
                    loadHtml(termsWebView, tourDetail.getTermsConditions());
                    AnalyticsTracker.getInstance().trackEvent("hotel_tour_detail", "click", "hotel_tour_detail_term_service_label");
                }
                break;
        }
    }

    private void setWebViewsVisibility(int highlightVisibility, int noteVisibility, int termsVisibility) {
        highlightWebView.setVisibility(highlightVisibility);
        noteWebView.setVisibility(noteVisibility);
        termsWebView.setVisibility(termsVisibility);
    }

    final void logOrderClick() {
        AnalyticsTracker.getInstance().trackEvent("hotel_tour_detail", "click", "hotel_tour_detail_order_label");
    }

    final void logImageHeaderClick() {
        AnalyticsTracker.getInstance().trackEvent("hotel_detail", "click", "hotel_detail_image_header_label");
    }

    final void openDataInput() {
        // The loaded detail is passed on whole as the tourDetail extra.
        if (tourDetail != null) {
            Intent intent = new Intent(getApplicationContext(), ATHotelAttractionDataInputActivity.class);
            intent.putExtra("tourDetail", tourDetail);
            startActivity(intent);
        }
    }

    private void bindDetail(ATTourDetail detail) {

        List<ATImageGallerie> imageGallerys = detail.getImageGalleries();
        // Only the first gallery image is loaded, into the zoom view; errors and loading show the
        // same placeholder.
        if (!ListUtils.isEmpty(imageGallerys)) {
            //用Glide加载图片
            Glide.with(this).load(imageGallerys.get(0).getImageURL()).placeholder(R.drawable.default_failed_icon).error(R.drawable.default_failed_icon).centerCrop().into(zoomImageView);
        }
        bindDetailInfo(detail);

        List<String> tourHeightLights = new ArrayList<>();
        List<String> tourImportantNotes = new ArrayList<>();
        String htmlNewLine = "<br>";
        // Each tour gets the same bold name heading followed by two blank lines. That heading is
        // paired once with the tour's important notes and once with its overview.
        ATTours tour;
        for (int i = 0; i < detail.getTours().size(); i++) {
            tour = detail.getTours().get(i);

            String str = StringUtils.concat("<b>", tour.getTourName(), "</b>" + htmlNewLine + htmlNewLine);
            String heightLight = StringUtils.concat(str, tour.getImportantNotes());
            String importantNote = StringUtils.concat(str, tour.getOverview());
            tourHeightLights.add(heightLight);
            tourImportantNotes.add(importantNote);
        }

        // Builders are emptied first, so a retry replaces the old text instead of appending to it.
        noteBuilder.delete(0, noteBuilder.length());
        highlightBuilder.delete(0, highlightBuilder.length());
        // The highlight text starts with the included-items title and the inclusive items. The
        // loop then adds each tour's overview to highlightBuilder and each tour's important notes
        // to noteBuilder.
        highlightBuilder.append(StringUtils.concat("<b>", getString(R.string.included_title), "</b>", detail.getInclusiveItem()));
        // Both lists get one entry per tour, so they are the same length and share this index.
        for (int i = 0; i < tourHeightLights.size(); i++) {
            noteBuilder.append(tourHeightLights.get(i));
            highlightBuilder.append(tourImportantNotes.get(i));
        }

        // Only the highlight view is loaded now; the note view waits until its tab is selected.
        loadHtml(highlightWebView, highlightBuilder.toString());
    }

    private void bindDetailInfo(ATTourDetail detail) {
        // Image count text is the gallery size followed by the photos title.
        imageCountTextView.setText(StringUtils.concat(String.valueOf(detail.getImageGalleries().size()), getString(R.string.photos_title)));
        refNoTextView.setText(detail.getPackageRefNo());
        // Both validity dates are parsed and then formatted, and joined by the _to string.
        validityTextView.setText(StringUtils.concat(DateUtils.formatDate(DateUtils.parseDate(detail.getDepartValidFrom())), getString(R.string._to), DateUtils.formatDate(DateUtils.parseDate(detail.getDepartValidTo()))));
        nameTextView.setText(detail.getPackageName());
        // Minimum-pax line: the average and minimum titles, the minimum pax number, then the
        // unit-price string.
        minPaxTextView.setText(StringUtils.concat(getString(R.string.avg_title), getString(R.string.minimum_title), String.valueOf(detail.getMinPax()), getString(R.string.hotel_pax_detail_unit_price)));

    }


    private void loadHtml(WebView webView, String html) {
        WebSettings settings = webView.getSettings();
        // SINGLE_COLUMN makes the HTML fit the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With a null base URL, the HTML loads with no origin for relative links.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        //透明背景
        webView.setBackgroundColor(0);
        // The client handles later link clicks, so setting it after loading still takes effect.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Every click is handled here, since the method always returns true. Hosts
                // containing any listed key string load in this WebView; any other link, including
                // ones with no host, goes to ACTION_VIEW.
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                String[] keyHost = getResources().getStringArray(R.array.http_keyHost);
                for (String str : keyHost) {
                    if (host != null && host.contains(str)) {
                        view.loadUrl(url);
                        return true;
                    }
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                try {
                    // When no app can open the link, the exception is caught and the click does
                    // nothing.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });
    }

}
