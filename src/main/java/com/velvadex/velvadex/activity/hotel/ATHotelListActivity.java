/*
 * Lists hotels page by page through HotelListPresenter and lets the user pick a sort order, filter
 * by star rating and category, and narrow the list by location. sortType, starRating, category and
 * locationList are shared by every place that builds a request: initData, the load-more listener,
 * onErrorPage and reloadHotels. onResponse advances pageIndex when a full page arrives. Three
 * bottom dialogs hold the sort list, the filter grids and the location checklist; the location
 * dialog edits a copy of the flags, which applyLocationSelection adopts on confirm.
 * suppressLoading keeps the blocking loading dialog away during load-more.
 */
package com.velvadex.velvadex.activity.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter.HotelListAdapter;
import com.velvadex.velvadex.adapter.HotelOrderAdapter;
import com.velvadex.velvadex.adapter.SelectableFilterAdapter;
import com.velvadex.velvadex.adapter.SelectableTagAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.ATHotelRequest;
import com.velvadex.velvadex.view.hotel2.HotelListCallback;
import com.velvadex.velvadex.model.ATBaseHotel;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.model.ATHotelOrderModel;
import com.velvadex.velvadex.presenter.city.HotelListPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.DialogHelper;
import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;
import com.velvadex.velvadex.widget.pulltorefresh.PtrLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ATHotelListActivity extends ATTitleActivity implements HotelListCallback {

    @Bind(R.id.lv_hotels)
    ListView hotelListView;
    @Bind(R.id.ptr_layout)
    PtrLayout ptrLayout;
    @Bind(R.id.tv_hotel_search_keywords)
    TextView suggestTextView;
    SelectableFilterAdapter featureAdapter;
    SelectableTagAdapter areaAdapter;
    HotelListPresenter presenter;
    /**
     * Page sent with the next request. It starts at 1, rises by one after each full page of 20,
     * and reloadHotels resets it to 1.
     */
    int pageIndex = 1;
    /**
     * An empty or null starRating or category means no filter, because applyFilters sets only
     * non-empty values on a request.
     */
    String starRating, category, sortType;
    /**
     * Names of the chosen locations joined with "$", or empty for all locations.
     * applyLocationSelection builds it.
     */
    private String locationList;
    /**
     * Backing list shared with hotelAdapter, so changing it and notifying the adapter updates the
     * screen.
     */
    List<ATHotelList> hotelList = new ArrayList<>();
    /**
     * State given to the "all locations" view each time the dialog is set up. It is true from
     * initData and set true again by selectAllLocations.
     */
    boolean allSelected;
    /**
     * Ensures the "all" view and its true flag are put at index 0 only on the first setup of the
     * location dialog.
     */
    private boolean locationsInitialized;
    /**
     * When true, showLoading does nothing. Load-more sets it, and every full reload or retry
     * clears it.
     */
    boolean suppressLoading;
    HotelOrderAdapter orderAdapter;
    List<ATHotelOrderModel> orderModels = new ArrayList<>();
    /**
     * Selection states of the 5 star-rating entries and the 16 category entries, with index 0
     * meaning all. They hold nulls until initFilterSelections fills them.
     */
    Boolean[] areaSelected = new Boolean[5];
    Boolean[] featureSelected = new Boolean[16];
    /**
     * Location views in dialog order: index 0 is the "all" entry and index i shows locations.get(i
     * - 1). The flag lists use the same indices.
     */
    List<TextView> locationViews = new ArrayList<>();
    DialogHelper suggestDialog;
    DialogHelper locationDialog;
    DialogHelper screenDialog;
    Intent intent;
    List<String> selectedLocations = new ArrayList<>();
    /**
     * Working flags edited while the location dialog is open. They become the committed flags only
     * on confirm.
     */
    List<Boolean> selectedLocationFlags = new ArrayList<>();
    List<String> areaNames = new ArrayList<>();
    List<String> featureNames = new ArrayList<>();
    private Dialog loadingDialog;
    private ATHotelRequest request;
    private HotelListAdapter hotelAdapter;
    private MoreManager moreManager;
    /**
     * Location names from the responses, replaced on each response until the dialog rows are
     * built.
     */
    private List<String> locations = new ArrayList<>();
    /**
     * Committed flags per locationViews index, restored onto the views whenever the dialog is set
     * up again.
     */
    private List<Boolean> locationSelected = new ArrayList<>();
    /**
     * Set once the location rows are inflated. After that, responses no longer replace locations
     * and setupLocationItems only restores selection.
     */
    private boolean locationViewsBuilt;
    private View locationView;
    private View suggestView;
    private View screenView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotel_list);
        ButterKnife.bind(this);
        // The error page covers only the list, so the sort, filter and location bar stays usable.
        View errorPage = findViewById(R.id.layout_error);
        ((ViewGroup) errorPage.getParent()).removeView(errorPage);
        ((ViewGroup) ptrLayout.getParent()).addView(errorPage);
        // The presenter is attached before initData, which sends the first request.
        presenter = new HotelListPresenter();
        presenter.attachView(this);
        initData();
        // The filter arrays must be filled before the filter dialog reads them.
        initFilterSelections();
        AnalyticsTracker.getInstance().onPageStart("MobileHotelList");
    }

    @Override
    public void initContent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelList");
        presenter.detachView();
    }

    private void initData() {
        setTitle(getString(R.string.ac_hotel_list_title));
        intent = getIntent();
        allSelected = true;
        // The more manager and the adapter are created before the first request so onResponse can
        // use them.
        initMoreManager();
        initHotelAdapter();
        sortType = "PriorityDESC";
        request = new ATHotelRequest();
        request.setSortType(sortType);
        initOrderList();
        // The first load shows the blocking loading dialog.
        suppressLoading = false;
        presenter.loadHotelList(intent, request, pageIndex);
    }

    @OnClick(R.id.ib_hotel_search_text)
    void showSuggestDialog(View view) {
        trackClick("hotel_list_recommend_all_label");
        showSuggestPopup();
    }

    @OnClick(R.id.ib_hotel_search_filter)
    void showSelectDialog(View view) {
        trackClick("hotel_list_screen_label");
        showScreenPopup();
    }

    @OnClick(R.id.rl_selected_location)
    void showLocationDialog(View view) {
        // Building the location dialog can throw from the flag copy. Any exception is logged, and
        // the tap then does nothing further.
        try {
            trackClick("hotel_list_position_label");
            showLocationPopup();
        } catch (Exception e) {
            AppLog.error(e.getMessage());
        }
    }

    private void trackClick(String labelPrefix) {
        AnalyticsTracker.getInstance().trackEvent("hotel_list", "click", labelPrefix);
    }

    /**
     * Builds the four sort options in the order default, price up, price down, review score. The
     * default option is preselected to match the initial sortType, and each option's method string
     * is the value sent as sortType.
     */
    private void initOrderList() {
        // Inflating here means showSuggestPopup finds suggestView already set and shows this list.
        suggestView = View.inflate(this, R.layout.item_hotel_suggest, null);
        ListView listView = (ListView) suggestView.findViewById(R.id.lv_order);
        ATHotelOrderModel defaultOrder = new ATHotelOrderModel();
        defaultOrder.setOrderTitle(getString(R.string.order_default));
        defaultOrder.setOrderMethod("PriorityDESC");
        defaultOrder.setSelect(true);
        ATHotelOrderModel priceAsc = new ATHotelOrderModel();
        priceAsc.setOrderTitle(getString(R.string.order_price_asc));
        priceAsc.setOrderMethod("priceASC");
        priceAsc.setSelect(false);
        ATHotelOrderModel priceDesc = new ATHotelOrderModel();
        priceDesc.setOrderTitle(getString(R.string.order_price_desc));
        priceDesc.setOrderMethod("priceDESC");
        priceDesc.setSelect(false);
        ATHotelOrderModel reviewScore = new ATHotelOrderModel();
        reviewScore.setOrderTitle(getString(R.string.review_score));
        reviewScore.setOrderMethod("reviewscoreDESC");
        reviewScore.setSelect(false);

        orderModels.add(defaultOrder);
        orderModels.add(priceAsc);
        orderModels.add(priceDesc);
        orderModels.add(reviewScore);
        orderAdapter = new HotelOrderAdapter(this, orderModels);
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(new HotelListItemClickListener(this));
    }

    /**
     * Sends one analytics event for the current sortType. A value outside the four known methods
     * sends nothing.
     */
    final void trackSortType() {
        switch (sortType) {
            case "PriorityDESC":
                trackClick("hotel_list_recommend_recommend_label");
                break;
            case "priceASC":
                trackClick("hotel_list_recommend_priceup_label");
                break;
            case "priceDESC":
                trackClick("hotel_list_recommend_pricedown_label");
                break;
            case "reviewscoreDESC":
                trackClick("hotel_list_recommend_review_label");
                break;
        }
    }

    private void initHotelAdapter() {
        hotelAdapter = new HotelListAdapter(this, hotelList);
        hotelListView.setAdapter(hotelAdapter);
    }

    private void initMoreManager() {
        moreManager = new MoreManager(this, hotelListView);
        // Each load-more builds a fresh request from the current sort and filters with the
        // pageIndex already advanced by onResponse, and suppresses the blocking dialog.
        moreManager.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                suppressLoading = true;
                ATHotelRequest hotelRequest = new ATHotelRequest();
                hotelRequest.setSortType(sortType);
                applyFilters(hotelRequest);
                presenter.loadHotelList(intent, hotelRequest, pageIndex);
            }
        });
        hotelListView.setOnItemClickListener(new HotelDetailItemClickListener(this));
    }

    private void applyFilters(ATHotelRequest hotelRequest) {
        if (!StringUtils.isEmpty(starRating)) {
            hotelRequest.setStarRating(starRating);
        }
        if (!StringUtils.isEmpty(category)) {
            hotelRequest.setCategory(category);
        }
        if (!StringUtils.isEmpty(locationList)) {
            hotelRequest.setLocationList(locationList);
        }
    }

    /**
     * Retry sends the current sort type and filters with the current pageIndex and lets the
     * blocking dialog show again.
     */
    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        hideError();
        ATHotelRequest request = new ATHotelRequest();
        request.setSortType(sortType);
        applyFilters(request);
        suppressLoading = false;
        presenter.loadHotelList(intent, request, pageIndex);
    }

    /**
     * onResponse has already advanced pageIndex when the page was full, so the clear runs only for
     * a short first page. Full reloads empty hotelList beforehand in reloadHotels.
     */
    private void appendHotels(List<ATHotelList> hotels) {
        if (pageIndex == 1) {
            hotelList.clear();
        }
        hotelList.addAll(hotels);
        hotelAdapter.notifyDataSetChanged();
    }

    private void showSuggestPopup() {
        if (suggestView == null) {
            suggestView = View.inflate(this, R.layout.item_hotel_suggest, null);
        }
        // The dialog is created and shown once, then resumed on later taps, so the same view and
        // sort list keep their state.
        if (suggestDialog == null) {
            suggestDialog = new DialogHelper();
            suggestDialog.showDialogDefault(this, suggestView, 1.0f, Gravity.BOTTOM, R.style.Animation_Hotel_Suggest).show();
        } else {
            suggestDialog.resume();
        }
    }

    /**
     * Starts over from page 1 with the current sort and filters. It hides the error page and the
     * load-more footer, empties the shown list and lets the blocking dialog appear.
     */
    final void reloadHotels() {
        hideError();
        moreManager.hideFooter();
        ATHotelRequest request = new ATHotelRequest();
        pageIndex = 1;
        if (!ListUtils.isEmpty(hotelList)) {
            hotelList.clear();
            hotelAdapter.notifyDataSetChanged();
        }
        request.setSortType(sortType);
        applyFilters(request);
        suppressLoading = false;
        presenter.loadHotelList(intent, request, pageIndex);
    }

    private void showLocationPopup() throws IOException, ClassNotFoundException {
        if (locationView == null) {
            locationView = View.inflate(this, R.layout.item_hotel_location, null);
        }
        if (locationDialog == null) {
            locationDialog = new DialogHelper();
            locationDialog.showDialogDefault(this, locationView, 1.0f, Gravity.BOTTOM
                    , R.style.Animation_Hotel_Suggest).show();
        } else {
            locationDialog.resume();
        }
        // Runs on every opening, so the views reflect the committed selection and the working
        // flags are recopied.
        setupLocationView(locationView);
    }

    private void setupLocationView(View dialogView) throws IOException, ClassNotFoundException {
        TextView firstTextView = (TextView) dialogView.findViewById(R.id.tv_location_all);
        firstTextView.setSelected(allSelected);
        // Only the first setup adds the "all" view and its true flag at index 0.
        if (!locationsInitialized) {
            locationViews.add(firstTextView);
            locationsInitialized = true;
            locationSelected.add(0, true);
        }
        final LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.rl_selected_location);
        // Builds the location rows on the first opening that has location names. Later openings
        // only restore their selection.
        setupLocationItems(linearLayout, locationViews);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_hotel_location_enter);
        TextView tvReset = (TextView) dialogView.findViewById(R.id.tv_hotel_location_reset);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_hotel_location_cancel);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllLocations();
            }
        });
        tvConfirm.setOnClickListener(new PositionSearchClickListener(this));
        // Work on a copy so that cancelling the dialog keeps the previous selection.
        selectedLocationFlags = AppUtils.deepCopy(locationSelected);
        // Handlers are rebound on each opening and write into the fresh working copy.
        bindAllLocationClick();
        bindLocationItems();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationDialog.dismissDialog();
            }
        });
    }

    private void bindLocationItems() {
        for (int i = 1; i < locationViews.size(); i++) {
            final TextView textView = locationViews.get(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setSelected(!textView.isSelected());
                    // The view's position in locationViews is also its flag index. Choosing any
                    // single location deselects "all" in both the flags and the view.
                    selectedLocationFlags.set(locationViews.indexOf(textView), textView.isSelected());
                    selectedLocationFlags.set(0, false);
                    locationViews.get(0).setSelected(false);
                }
            });
        }
    }

    private void bindAllLocationClick() {
        TextView firstTextView = locationViews.get(0);
        firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllLocations();
            }
        });
    }

    /**
     * Does nothing when "all" is already selected. Otherwise it selects only "all" and rebuilds
     * the working flags as true followed by one false per location; for example, 3 locations give
     * [true, false, false, false].
     */
    final void selectAllLocations() {
        if (!locationViews.get(0).isSelected()) {
            locationViews.get(0).setSelected(true);
            allSelected = true;
            selectedLocationFlags.clear();
            selectedLocationFlags.add(0, true);
            for (int i = 1; i < locationViews.size(); i++) {
                selectedLocationFlags.add(false);
                locationViews.get(i).setSelected(false);
            }
            if (!ListUtils.isEmpty(selectedLocations)) {
                selectedLocations.clear();
            }
        }
    }

    final void applyLocationSelection() {
        // From here both fields refer to the same list until the next setupLocationView replaces
        // selectedLocationFlags with a copy.
        locationSelected = selectedLocationFlags;

        StringBuilder sb = new StringBuilder();
        selectedLocations.clear();
        // Index 0 is the "all" entry, so location i maps to flag i + 1.
        for (int i = 1; i < selectedLocationFlags.size(); i++) {
            if (selectedLocationFlags.get(i)) {
                selectedLocations.add(locations.get(i - 1));
            }
        }
        if (!ListUtils.isEmpty(selectedLocations)) {
            // Picking "A" and "C" sends one analytics event per name and produces "A$C", with no
            // "$" after the last name.
            for (int i = 0; i < selectedLocations.size(); i++) {
                trackClick(StringUtils.joinStrings(new String[]{"hotel_list_position_prefix_label", selectedLocations.get(i)}));
                if (i != selectedLocations.size() - 1) {
                    sb.append(selectedLocations.get(i)).append("$");
                } else {
                    sb.append(selectedLocations.get(i));
                }
            }
        }
        // Picking nothing means all locations: locationList is emptied, so applyFilters leaves it
        // off the request.
        if (!StringUtils.isEmpty(sb.toString())) {
            locationList = sb.toString();
        } else {
            trackClick("hotel_list_all_position_label");
            locationList = "";
        }
        reloadHotels();
        locationDialog.dismissDialog();
    }

    /**
     * The list parameter is the locationViews field itself, so rows added here extend the shared
     * list.
     */
    private void setupLocationItems(LinearLayout rl, List<TextView> locationViews) {
        if (!locationViewsBuilt) {
            // If no location names have arrived yet, nothing is built and locationViewsBuilt stays
            // false, so a later opening tries again.
            if (!ListUtils.isEmpty(locations)) {
                for (int i = 0; i < locations.size(); i++) {
                    View child = View.inflate(this, R.layout.item_hotel_location_child, null);
                    TextView textView = (TextView) child.findViewById(R.id.tv_location_content);
                    textView.setText(locations.get(i));
                    locationViews.add(textView);
                    rl.addView(child);
                    // Flags go at i + 1 because index 0 belongs to "all".
                    locationSelected.add(i + 1, false);
                }
                locationViewsBuilt = true;
            }
        } else {
            for (int i = 0; i < locationViews.size(); i++) {
                locationViews.get(i).setSelected(locationSelected.get(i));
            }
        }
    }

    private void showScreenPopup() {
        if (screenView == null) {
            screenView = View.inflate(this, R.layout.item_hotel_filter, null);
        }
        if (screenDialog == null) {
            screenDialog = new DialogHelper();
            screenDialog.showDialogDefault(this, screenView, 1.0f, Gravity.BOTTOM, R.style.Animation_Hotel_Suggest).show();
        } else {
            screenDialog.resume();
        }
        // The grids are rebuilt on every opening from the saved selection arrays.
        setupScreenView(screenView);
    }

    private void setupScreenView(View dialogView) {
        GridView gridViewLocations = (GridView) dialogView.findViewById(R.id.gv_hotel_location);
        GridView gridViewFilter = (GridView) dialogView.findViewById(R.id.gv_hotel_filter);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_hotel_location_enter);
        TextView tvReset = (TextView) dialogView.findViewById(R.id.tv_hotel_location_reset);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_hotel_location_cancel);
        String[] area = getResources().getStringArray(R.array.hotel_filter_area);
        String[] feature = getResources().getStringArray(R.array.hotel_filter_feature);

        // New adapters are created on each setup and loaded with the saved areaSelected and
        // featureSelected states.
        areaAdapter = new SelectableTagAdapter(this, areaNames, area);
        featureAdapter = new SelectableFilterAdapter(this, featureNames, feature);
        areaAdapter.setSelectedStates(areaSelected);
        areaAdapter.commitSelection();
        featureAdapter.setSelectedStates(featureSelected);
        featureAdapter.commitSelection();
        gridViewLocations.setAdapter(areaAdapter);
        gridViewFilter.setAdapter(featureAdapter);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores "all" in both arrays and clears both filter values. It then
                // reloads straight away and closes the dialog, without waiting for confirm.
                initFilterSelections();
                areaAdapter.setSelectedStates(areaSelected);
                featureAdapter.setSelectedStates(featureSelected);
                areaAdapter.notifyDataSetChanged();
                featureAdapter.notifyDataSetChanged();
                category = "";
                starRating = "";
                reloadHotels();
                screenDialog.dismissDialog();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenDialog.dismissDialog();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaAdapter.commitSelection();
                featureAdapter.commitSelection();
                // The presenter turns each grid's selected values into the request string for its
                // filter kind.
                starRating = presenter.buildFilterSummary(areaAdapter.getSelectedValues().toString(), "hotelStarFilter");
                category = presenter.buildFilterSummary(featureAdapter.getSelectedValues().toString(), "hotelTypeFilter");
                reloadHotels();
                screenDialog.dismissDialog();
            }
        });
    }

    // The first entry of each filter stands for "all" and starts selected.
    final void initFilterSelections() {
        areaSelected[0] = true;
        featureSelected[0] = true;
        // The loop bounds match the array sizes: 5 star entries and 16 category entries.
        for (int i = 1; i < 5; i++) {
            areaSelected[i] = false;
        }
        for (int i = 1; i < 16; i++) {
            featureSelected[i] = false;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // Skipped during load-more. It never opens a second dialog while one is showing.
        if (!suppressLoading && (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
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
    public void onError(Throwable throwable) {
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<List<ATBaseHotel>> response) {
        if (response.isSuccess()) {
            ptrLayout.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(response.getData())) {
                // Only the first element of the data list is read; it carries both the hotel page
                // and the location names.
                List<ATHotelList> hotels = response.getData().get(0).getHotelList();
                if (!ListUtils.isEmpty(hotels)) {
                    moreManager.showLoading();
                    // A full page of 20 means more pages may follow.
                    if (hotels.size() == 20) {
                        // For example, page 1 returning 20 hotels sets pageIndex to 2, so the next
                        // load-more asks for page 2. A page of 13 leaves pageIndex unchanged and
                        // switches to NO_MORE.
                        pageIndex++;
                        moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
                    } else {
                        moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                    }
                    appendHotels(hotels);
                } else {
                    // An empty later page only hides the footer. An empty first page shows the
                    // server's message.
                    if (pageIndex == 1) {
                        showResponseError(response);
                    }
                    moreManager.hideFooter();
                }
                // Location names are taken from responses only until the dialog rows are built,
                // then kept fixed.
                if (!locationViewsBuilt) {
                    locations = response.getData().get(0).getLocationList();
                }
            }
        } else {
            showResponseError(response);
            moreManager.hideFooter();
        }
    }

    private void showResponseError(ATAPIResponse<List<ATBaseHotel>> response) {
        showServerErrorMessage(response.getMessage());
    }

    /**
     * Shows the connectivity error page; retrying from it goes through onErrorPage.
     */
    @Override
    public void reload() {
        showWifiError();
    }
}
