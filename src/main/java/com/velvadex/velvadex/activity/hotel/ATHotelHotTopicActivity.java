/*
 * Shows the detail screen for one promoted hotel or tour product. onCreate reads the product id
 * and the type from the intent and asks HotTopicPresenter for the topic data. The presenter
 * answers through the ApiView callbacks: showLoading, hideLoading, onResponse and onLoadFailed. On
 * success, showTopic fills in the header image, the counts, the tags, the price and the two
 * description tabs, and wires up the click handlers. The "want to go" and "already been" marks are
 * kept in a preference map keyed by product name. The book button uses openProductDetail to open
 * the hotel, tour or hotel-tour screen that matches the numeric type.
 */
package com.velvadex.velvadex.activity.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATImageActivity;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.hoteltopic.ATHotelTopicRequest;
import com.velvadex.velvadex.view.ApiView;
import com.velvadex.velvadex.listener.ViewClickListener;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.model.datatransmission.ATHotelSearchData;
import com.velvadex.velvadex.model.hotellimit.ATSearchParams;
import com.velvadex.velvadex.model.hoteltopic.ATDescDetail;
import com.velvadex.velvadex.model.hoteltopic.ATHotelTopicResponse;
import com.velvadex.velvadex.model.hoteltopic.ATTopicGeneralMessage;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.presenter.hoteltopic.HotTopicPresenter;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ATHotelHotTopicActivity extends ATTitleActivity implements ApiView<ATHotelTopicResponse> {

    @Bind(R.id.img_head)
    ImageView img_head;
    @Bind(R.id.iv_head_back)
    View iv_head_back;
    @Bind(R.id.imgnum)
    TextView imgnum;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.want_go)
    TextView want_go;
    @Bind(R.id.already_go)
    TextView already_go;
    @Bind(R.id.hoteltag)
    TextView hoteltag;
    @Bind(R.id.pricetotal)
    TextView pricetotal;
    @Bind(R.id.bottomList)
    LinearLayout bottomList;
    @Bind(R.id.memory)
    TextView memory;
    @Bind(R.id.hoteltype)
    TextView hoteltype;
    @Bind(R.id.memory_line)
    View memoryLine;
    @Bind(R.id.hoteltypeline)
    View hoteltypeLine;
    @Bind(R.id.book)
    Button book;
    /**
     * Holds the dialog so that showLoading does not stack a second one and hideLoading has a
     * dialog to dismiss.
     */
    private Dialog loadingDialog;
    /**
     * Comes from the "pickageID" extra and is sent as the request's product id.
     */
    String pickageId;
    /**
     * Comes from the "TYPE" extra. It is sent as the product category, and it is parsed to an int
     * when booking: 1 means hotel, 2 tour, 3 hotel-tour.
     */
    String productType;
    private HotTopicPresenter presenter;

    /**
     * The presenter is attached before loadData runs, so a response always has a view to come back
     * to. It is also attached on the early-finish path, where onDestroy still detaches it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_limit_topic_detail);
        ButterKnife.bind(this);
        presenter = new HotTopicPresenter();
        presenter.attachView(this);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // If either extra is absent, the value is null and goes into the request as null.
        pickageId = intent.getStringExtra("pickageID");
        productType = intent.getStringExtra("TYPE");
        loadData();
        iv_head_back.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        // Paired with onPageEnd in onDestroy.
        AnalyticsTracker.getInstance().onPageStart("MobileHomeSelectHotelDetail");
    }

    @Override protected void onResume() {
        super.onResume();
        // Fires on every resume, so coming back to this screen logs another appearance. onPause
        // logs the matching disappearance.
        AnalyticsTracker.getInstance()
                .trackEvent("app_page_view", "pageViewAppear", "MobileHomeSelectHotelDetail");

    }

    @Override protected void onPause() {
        super.onPause();
        AnalyticsTracker.getInstance()
                .trackEvent("app_page_view", "pageViewDisappear", "MobileHomeSelectHotelDetail");

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileHomeSelectHotelDetail");
        // Detaches the presenter so it no longer delivers results to a finished activity.
        presenter.detachView();
    }

    /**
     * Index into the description list for the visible tab: 0 is the memory tab, 1 is the hoteltype
     * tab. It keeps its value across tab clicks.
     */
    private int selectedTab = 0;
    /**
     * Set to 1 once this product has a want-go or already-go mark. Both click handlers return
     * early when it is set, so only one of the two marks can ever be made.
     */
    private int wantGoRecorded = 0;
    /**
     * A null response, or one without a general message, shows the empty-error page and stops.
     * Otherwise the error page is hidden before the views are filled.
     */
    private void showTopic(final ATHotelTopicResponse response) {
        if (response == null) {
            showEmptyError();
            return;
        }
        hideError();
        final ATTopicGeneralMessage topicGeneralMessage = response.getTopicGeneralMessage();
        if (topicGeneralMessage == null) {
            showEmptyError();
            return;
        }
        //图片列表
        if (!ListUtils.isEmpty(topicGeneralMessage.getCarouselImage())) {
            // Only the first carousel image is loaded into the header, with the small default
            // image as both placeholder and error image.
            Glide
                    .with(this)
                    .load(topicGeneralMessage.getCarouselImage()
                            .get(0))
                    .placeholder(R.drawable.default_image_small)
                    .centerCrop()
                    .error(R.drawable.default_image_small)
                    .into(img_head);
            // Builds the counter text as "1", the backslash string resource, then the image count.
            // For example, 5 images give 1, separator, 5.
            imgnum.setText(StringUtils.concat(new String[] {
                    String.valueOf(1), getResources().getString(R.string.backslash),
                    String.valueOf(topicGeneralMessage.getCarouselImage().size())
            }));
            // Opens the full image list in ATImageActivity. The cast requires getCarouselImage to
            // return an actual ArrayList.
            img_head.setOnClickListener(new ViewClickListener() {
                @Override public void onViewClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ATImageActivity.class);
                    intent.putStringArrayListExtra("image",
                            (ArrayList<String>) topicGeneralMessage.getCarouselImage());
                    startActivity(intent);

                    AnalyticsTracker
                            .getInstance()
                            .trackEvent(
                                    "hotel_detail",
                                    "click",
                                    "hotel_detail_image_header_label");
                }
            });
        }

        // 酒店名称
        title.setText(topicGeneralMessage.getProductName());
        //want-go
        want_go.setText(String.format(getResources().getString(R.string.want_go_text),
                topicGeneralMessage.getWantGo()));
        //already - go
        already_go.setText(String.format(getResources().getString(R.string.already_go_text),
                topicGeneralMessage.getHaveBeenTo()));
        // Maps each product name to 0 for "want to go" or 1 for "already been", as written by the
        // click handlers below. If this product has an entry, the chosen counter is shown as the
        // server value plus one and highlighted. For example, a server wantGo of 12 with a stored
        // 0 shows 13, while already_go keeps the server value.
        HashMap<String, Integer> map =
                AppPreferences.getInstance().getObject("CLICKWANTGO", HashMap.class);
        if (map != null && map.keySet().contains(topicGeneralMessage.getProductName())) {
            // Marks the product as already recorded, so that both handlers ignore later clicks.
            wantGoRecorded = 1;
            Integer state = map.get(topicGeneralMessage.getProductName());
            if (state == 0) {
                want_go.setText(String.format(getResources().getString(R.string.want_go_text),
                        topicGeneralMessage.getWantGo() + 1));
                want_go.setTextColor(getResources().getColor(R.color.at_color_want_text));
                Drawable want_selected = getResources().getDrawable(R.drawable.want_go_heart);
                want_selected.setBounds(0, 0, want_selected.getMinimumWidth(),
                        want_selected.getMinimumHeight());
                want_go.setCompoundDrawables(want_selected, null, null, null);
            } else {
                already_go.setText(String.format(getResources().getString(R.string.already_go_text),
                        topicGeneralMessage.getHaveBeenTo() + 1));
                already_go.setTextColor(getResources().getColor(R.color.at_color_want_text));
                Drawable go_selected = getResources().getDrawable(R.drawable.already_go_red);
                go_selected.setBounds(0, 0, go_selected.getMinimumWidth(),
                        go_selected.getMinimumHeight());
                already_go.setCompoundDrawables(go_selected, null, null, null);
            }
        }
        //标签列表
        if (!ListUtils.isEmpty(topicGeneralMessage.getTag())) {
            // Joins the tags, with the only_diot string before each one and two spaces after it.
            // For tags A and B, the text is: only_diot, A, two spaces, only_diot, B, two spaces.
            String tag = "";
            for (String item : topicGeneralMessage.getTag()) {
                tag = tag + StringUtils.concat(new String[] {
                        getResources().getString(R.string.only_diot), item, "  "
                });
            }
            // With no tags, hoteltag keeps whatever text the layout gives it.
            hoteltag.setText(tag);
        }
        //beginning_night
        pricetotal.setText(String.format(getResources().getString(R.string.price_begin_night),
                topicGeneralMessage.getPrice()));

        // The first description entry labels the memory tab and the second labels the hoteltype
        // tab. Entries after the second are never shown. When the list is empty, none of the tab,
        // want-go, already-go or book listeners below are set, because they are all inside this
        // block.
        if (!ListUtils.isEmpty(topicGeneralMessage.getDescriptionList())) {
            if (topicGeneralMessage.getDescriptionList().size() > 1) {
                memory.setText(topicGeneralMessage.getDescriptionList().get(0).getDescCategory());
                hoteltype.setText(topicGeneralMessage.getDescriptionList().get(1).getDescCategory());
            } else if (topicGeneralMessage.getDescriptionList().size() == 1) {
                // A single entry fills only the memory tab and hides hoteltype, so tab 1 cannot be
                // picked.
                memory.setText(topicGeneralMessage.getDescriptionList().get(0).getDescCategory());
                hoteltype.setVisibility(View.GONE);
                hoteltype.setVisibility(View.GONE);
            }
            // Shows the details for the current tab, which is tab 0 the first time this runs.
            showDescDetails(topicGeneralMessage.getDescriptionList().get(selectedTab).getDescDetail());
            memory.setOnClickListener(new ViewClickListener() {
                @Override public void onViewClick(View v) {
                    // Clicking the tab that is already shown does nothing.
                    if (selectedTab == 0) {
                        return;
                    }
                    selectedTab = 0;
                    // Swaps the text colours and the underline views to mark the memory tab as
                    // selected, then redraws its details.
                    memory.setTextColor(getResources().getColor(R.color.at_color_default));
                    hoteltype.setTextColor(
                            getResources().getColor(R.color.at_color_captions_text));
                    memoryLine.setVisibility(View.VISIBLE);
                    hoteltypeLine.setVisibility(View.INVISIBLE);
                    showDescDetails(
                            topicGeneralMessage.getDescriptionList().get(selectedTab).getDescDetail());
                }
            });
            //客房类型
            hoteltype.setOnClickListener(new ViewClickListener() {
                @Override public void onViewClick(View v) {

                    // The click is tracked before the early return, so clicks on the tab that is
                    // already selected are counted too.
                    AnalyticsTracker
                            .getInstance()
                            .trackEventWithExtra(
                                    "app_home_page_select_hotel_detail",
                                    "click",
                                    "home_page_select_hotel_detail_room_type_tab_label",
                                    null);

                    if (selectedTab == 1) {
                        return;
                    }
                    selectedTab = 1;
                    memory.setTextColor(getResources().getColor(R.color.at_color_captions_text));
                    hoteltype.setTextColor(getResources().getColor(R.color.at_color_default));
                    memoryLine.setVisibility(View.INVISIBLE);
                    hoteltypeLine.setVisibility(View.VISIBLE);
                    showDescDetails(
                            topicGeneralMessage.getDescriptionList().get(selectedTab).getDescDetail());
                }
            });
            want_go.setOnClickListener(new ViewClickListener() {
                @Override public void onViewClick(View v) {
                    //点赞
                    HashMap<String, Integer> map = AppPreferences.getInstance()
                            .getObject("CLICKWANTGO", HashMap.class);
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    // Returns if the product is already in the stored map or was marked on this
                    // screen. Otherwise it goes on to record the mark.
                    if (map != null && map.keySet()
                            .contains(topicGeneralMessage.getProductName())
                            || wantGoRecorded == 1) {
                        return;
                    }
                    wantGoRecorded = 1;

                    //点赞１
                    want_go.setText(String.format(
                            getResources().getString(R.string.want_go_text),
                            topicGeneralMessage.getWantGo() + 1));
                    want_go.setTextColor(getResources().getColor(R.color.at_color_want_text));
                    Drawable want_selected =
                            getResources().getDrawable(R.drawable.want_go_heart);
                    want_selected.setBounds(0, 0, want_selected.getMinimumWidth(),
                            want_selected.getMinimumHeight());
                    want_go.setCompoundDrawables(want_selected, null, null, null);

                    // Stores 0 under the product name, which is what showTopic later reads as
                    // "want to go".
                    map.put(topicGeneralMessage.getProductName(), 0);
                    AppPreferences.getInstance().putObject("CLICKWANTGO", map);
                }
            });
            already_go.setOnClickListener(new ViewClickListener() {
                @Override public void onViewClick(View v) {
                    //点赞
                    HashMap<String, Integer> map = AppPreferences.getInstance()
                            .getObject("CLICKWANTGO", HashMap.class);
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    if (map != null && map.keySet()
                            .contains(topicGeneralMessage.getProductName())
                            || wantGoRecorded == 1) {
                        return;
                    }
                    wantGoRecorded = 1;

                    //点赞１
                    already_go.setText(String.format(
                            getResources().getString(R.string.already_go_text),
                            topicGeneralMessage.getHaveBeenTo() + 1));
                    already_go.setTextColor(getResources().getColor(R.color.at_color_want_text));
                    Drawable go_selected = getResources().getDrawable(R.drawable.already_go_red);
                    go_selected.setBounds(0, 0, go_selected.getMinimumWidth(),
                            go_selected.getMinimumHeight());
                    already_go.setCompoundDrawables(go_selected, null, null, null);

                    // Stores 1 under the product name, which showTopic later reads as "already
                    // been".
                    map.put(topicGeneralMessage.getProductName(), 1);
                    AppPreferences.getInstance().putObject("CLICKWANTGO", map);
                }
            });
            book.setOnClickListener(new ViewClickListener() {
                @Override public void onViewClick(View v) {

                    AnalyticsTracker
                            .getInstance()
                            .trackEventWithExtra(
                                    "app_home_page_select_hotel_detail",
                                    "click",
                                    "home_page_select_hotel_detail_confirm_label",
                                    null);

                    // productType must hold a decimal integer, or parseInt throws here. The lead
                    // price is passed on only for the tour types.
                    openProductDetail(response.getSearchParams(), Integer.parseInt(productType),
                            topicGeneralMessage.getPrice());
                }
            });
        }
    }

    /**
     * Does nothing when params is null or when the type is not 1, 2 or 3.
     */
    private void openProductDetail(ATSearchParams params, int type, String leadingPrice) {
        if (null != params && type == 1) {
            recordClickEvent("hotel_detail_label");

            Intent intent = new Intent(this, ATHotelDetailActivity.class);
            ATHotelList atHotel = new ATHotelList();
            // A hotel type of 1 from the search parameters marks the hotel as having free
            // transfer.
            atHotel.setIsFreeTransfer((params.getHotelType() == 1));
            atHotel.setHotelCode(params.getHotelCode());
            atHotel.setHotelID(params.getHotelID());
            ATHotelSearchData atHotelSearchData = new ATHotelSearchData();
            // Child ages come as strings and are parsed one by one, so each must be a decimal
            // integer. With no ages, the search data gets none set.
            if (!ListUtils.isEmpty(params.getChildAges())) {
                List<Integer> ages = new ArrayList<>();
                for (int i = 0; i < params.getChildAges().size(); i++) {
                    ages.add(Integer.parseInt(params.getChildAges().get(i)));
                }
                atHotelSearchData.setChildAges(ages);
            }
            atHotelSearchData.setNumAdult(String.valueOf(params.getNumAdult()));
            atHotelSearchData.setNumChild(String.valueOf(params.getNumChild()));
            atHotelSearchData.setNumRoom(String.valueOf(params.getNumRoom()));
            // Turns the check-in and check-out date strings into milliseconds for the hotel search
            // data.
            atHotelSearchData.setInternationalDayIn(
                    DateUtils.toMillis(DateUtils.parseDate(params.getCheckInDate())));
            atHotelSearchData.setInternationalDayOut(
                    DateUtils.toMillis(DateUtils.parseDate(params.getCheckOutDate())));

            // The hotel and its search data go in one bundle under "AT_FLAG" and
            // "at_hotel_search_bean".
            Bundle bundle = new Bundle();
            bundle.putSerializable("AT_FLAG", atHotel);
            bundle.putSerializable("at_hotel_search_bean", atHotelSearchData);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (null != params && type == 2) {
            // Types 2 and 3 both pass the package id and the lead price. They differ only in the
            // target activity, the bundle key and the tracking label.
            ATTourList atTourList = new ATTourList();
            atTourList.setPackageID(params.getPackageID());
            atTourList.setLeadinPrice(leadingPrice);
            recordClickEvent("attraction_list_product_label");
            Intent tourIntent = new Intent(this, ATTourDetailActivity.class);
            Bundle tourBundle = new Bundle();
            tourBundle.putSerializable("tourListSelect", atTourList);
            tourIntent.putExtras(tourBundle);
            startActivity(tourIntent);
        } else if (null != params && type == 3) {
            ATTourList atTourList = new ATTourList();
            atTourList.setPackageID(params.getPackageID());
            atTourList.setLeadinPrice(leadingPrice);
            recordClickEvent("hotel_tour_list_product_label");

            Intent tourIntent = new Intent(this, ATHotelTourDetailActivity.class);
            Bundle tourBundle = new Bundle();
            tourBundle.putSerializable("hotelTourSelect", atTourList);
            tourIntent.putExtras(tourBundle);
            startActivity(tourIntent);
        }
    }

    /**
     * Every label is logged under the "hotel_list" category with the "click" action.
     */
    private void recordClickEvent(String lable) {
        AnalyticsTracker.getInstance().trackEvent(
                "hotel_list", "click", lable);
    }

    /**
     * Clears the container and then adds one inflated row per element, each with its image and its
     * text. An empty list leaves the container empty.
     */
    private void showDescDetails(List<ATDescDetail> elements) {
        bottomList.removeAllViews();
        for (int i = 0; i < elements.size(); i++) {
            View viewItem = LayoutInflater.from(this)
                    .inflate(R.layout.hotel_hot_topic_item, null, false);
            ImageView item_img = (ImageView) viewItem.findViewById(R.id.img);
            TextView content = (TextView) viewItem.findViewById(R.id.content);
            Glide
                    .with(this)
                    .load(elements.get(i).getImageUrl())
                    .placeholder(R.drawable.default_image_small)
                    .centerCrop()
                    .error(R.drawable.default_image_small)
                    .into(item_img);
            content.setText(elements.get(i).getDetailDesc());
            bottomList.addView(viewItem);
        }
    }

    /**
     * When there is no network, the wifi error page is shown and no request is made. Its retry
     * comes back through onErrorPage.
     */
    private void loadData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.requestHotTopic(buildTopicRequest());
        } else {
            showWifiError();
        }
    }

    @Override public void initContent() {

    }

    /**
     * Whatever the error page type, hiding it and loading again is the only retry.
     */
    @Override public void onErrorPage(ATErrorPage errorPage) {
        hideError();
        loadData();
    }

    /**
     * Wraps the product category and id in a request that carries the hot-topic API code.
     */
    private ATAPIRequest<ATHotelTopicRequest> buildTopicRequest() {
        ATAPIRequest<ATHotelTopicRequest> topicRequestATAPIRequest = new ATAPIRequest<>();
        ATHotelTopicRequest request = new ATHotelTopicRequest();
        request.setProductCategory(productType);
        request.setProductID(pickageId);
        topicRequestATAPIRequest.setRequestObject(request);
        topicRequestATAPIRequest.setCode(ATAPICode.HOTEL_HOT_TOPIC_INFO.toString());
        return topicRequestATAPIRequest;
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Creates a new dialog only when none is being shown.
     */
    @Override public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
        }
    }

    /**
     * Clears the reference after dismissing, so the next showLoading creates a fresh dialog.
     */
    @Override public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Every load failure, whatever its cause, shows the wifi error page.
     */
    @Override public void onLoadFailed(Throwable throwable) {
        showWifiError();
    }

    /**
     * A successful response hands its data to showTopic, which also handles null data. A failed
     * response shows the server's message.
     */
    @Override public void onResponse(ATAPIResponse<ATHotelTopicResponse> response) {
        if (response.isSuccess()) {
            showTopic(response.getData());
        } else {
            showServerErrorMessage(response.getMessage());
        }
    }
}
