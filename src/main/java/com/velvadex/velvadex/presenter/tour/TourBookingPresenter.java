/*
 * Presenter behind the tour booking price screen. attachView must come first: it stores the view,
 * reads the highlight color and fills the weekday numbers. setTourData then turns the tour detail
 * into one ATTourModel per tour and loads the session names that bindTourModel looks up. The
 * adapter from createAdapter renders the model list through bindTourModel, whose session listeners
 * record each tour's choice. fetchTourPrice and createOrder run on the application scheduler,
 * deliver on the main thread to subscriber classes that call priceView, and keep one subscription
 * each, which detachView cancels.
 */
package com.velvadex.velvadex.presenter.tour;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATTourRequest;
import com.velvadex.velvadex.api.request.ATToursRequest;
import com.velvadex.velvadex.api.request.tour.ATCreateOrderRequest;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.model.tour.ATTourModel;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.view.tour.TourSearchPriceView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TourBookingPresenter {

    /**
     * Package-private so the subscriber classes can reach the view; it is null after detachView.
     */
    TourSearchPriceView priceView;

    /**
     * Guest bounds set through setAdultMin, setChildMin and setMaxCounts; the maximums also hide
     * count rows when zero and size the maximum-group price request.
     */
    private int adultMin;
    private int adultMax;
    private int childMin;
    private int childMax;

    /**
     * Copied from the tour detail in setTourData; when true, buildTourRequest never sets the child
     * list.
     */
    private boolean onlyForAdult; //true->Adult

    private CommonAdapter adapter;
    /**
     * Display names indexed by session value; filled in setTourData, so bindTourModel depends on
     * that call having run.
     */
    private String[] sessionNames;

    /**
     * One model per tour, in the detail's tour order; this list is handed to the adapter and used
     * by updatePlayTime's position argument.
     */
    private List<ATTourModel> tourModels = new ArrayList<>();

    /**
     * Refer to the rows of whichever item bindTourModel bound last; hideSessionLayouts and
     * showFirstTwoSessionLayouts act on these fields.
     */
    private RelativeLayout sessionLayout1;
    private RelativeLayout sessionLayout2;
    private RelativeLayout sessionLayout3;

    /**
     * Kept so a new request can cancel the previous one of the same kind and detachView can cancel
     * both.
     */
    private Subscription priceSubscription;
    private Subscription orderSubscription;

    /**
     * Start as empty objects and are replaced by setTourData.
     */
    private ATTourDetail tourDetail = new ATTourDetail();
    private ATTourList tourList = new ATTourList();

    private int highlightColor;
    private TextView titleView;

    /**
     * allDays holds the weekday numbers 0 to 6 once attachView runs; availableDays is one reused
     * list returned by excludeDays, so each call overwrites what an earlier caller received.
     */
    private List<Integer> allDays = new ArrayList<>();
    private List<Integer> availableDays = new ArrayList<>();

    /**
     * Must run before any method that inflates views or builds requests, since they all reach the
     * context through priceView.
     */
    public void attachView(TourSearchPriceView tourSearchPriceView) {
        priceView = tourSearchPriceView;
        highlightColor = priceView.getContext().getResources().getColor(R.color.ColorPrimary);
        initAllDays();
    }

    /**
     * Drops the view and cancels any price or order request still in flight, so their subscribers
     * stop receiving results.
     */
    public void detachView() {
        priceView = null;
        if (priceSubscription != null) {
            priceSubscription.unsubscribe();
        }
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
    }

    /**
     * Weekdays are the values 0 to 6; excludeDays removes entries by these values.
     */
    private void initAllDays() {
        for (int i = 0; i < 7; i++) {
            allDays.add(i);
        }
    }

    /**
     * 获取可用的周X
     */
    public List<Integer> excludeDays(List<Integer> excludeDanys) {
        // A null or empty exclusion list yields null rather than the full week.
        if (ListUtils.isEmpty(excludeDanys)) {
            return null;
        }
        if (!ListUtils.isEmpty(availableDays)) {
            availableDays.clear();
        }
        availableDays.addAll(allDays);
        // removeAll matches by Integer equality: excluding [0, 6] leaves [1, 2, 3, 4, 5], and
        // values outside 0 to 6 remove nothing.
        availableDays.removeAll(excludeDanys);
        return availableDays;
    }

    public List<ATTourModel> getTourModels() {
        return tourModels;
    }

    /**
     * Order matters: onlyForAdult is read from the new detail before models are built, and session
     * names come from the view's resources, so priceView must already be attached.
     */
    public void setTourData(ATTourList tourList, ATTourDetail tourDetail) {
        this.tourList = tourList;
        this.tourDetail = tourDetail;
        onlyForAdult = tourDetail.isOnlyForAdult();
        buildTourModels();
        sessionNames = priceView.getContext().getResources().getStringArray(R.array.tour_sessions);
    }

    /**
     * Appends one model per tour to tourModels, each carrying the tour's ID, name, frequency,
     * sessions and a start date; a null detail or empty tour list adds nothing.
     */
    private void buildTourModels() {
        if (tourDetail != null) {
            List<ATTours> tours = tourDetail.getTours();
            if (!ListUtils.isEmpty(tours)) {
                for (int i = 0; i < tours.size(); i++) {
                    ATTours tour = tours.get(i);
                    ATTourModel tourModel = new ATTourModel();
                    tourModel.setTourID(tour.getTourID());
                    // Frequency and session lists are set only when non-empty, otherwise the model
                    // keeps its own defaults.
                    if (!ListUtils.isEmpty(tour.getTourFrequency())) {
                        tourModel.setTourFrequency(tour.getTourFrequency());
                    }
                    if (!ListUtils.isEmpty(tour.getTourSession())) {
                        tourModel.setTourSession(tour.getTourSession());
                    }
                    // Each tour starts on the package's default departure date, parsed once per
                    // tour; updatePlayTime can later change a single tour's date.
                    tourModel.setPlayTime(DateUtils.parseDate(tourDetail.getDefaultDepartStartDate()).getTime());
                    tourModel.setTourName(tour.getTourName());
                    // Read back from the model after the set above, so a tour without sessions
                    // gets no selection here.
                    if (!ListUtils.isEmpty(tourModel.getTourSession())) {
                        //默认选择第一session
                        tourModel.setSelectTourSession(tourModel.getTourSession().get(0));
                    }
                    tourModels.add(tourModel);
                }
            }
        }
    }

    /**
     * These maximums drive both createCountView's row visibility and the maximum-group request in
     * buildTourRequest.
     */
    public void setMaxCounts(int adultMax, int childMax) {
        this.adultMax = adultMax;
        this.childMax = childMax;
    }

    /**
     * position indexes tourModels, so 1 updates the second tour; a position at or past the list
     * end is ignored.
     */
    public void updatePlayTime(long time, int position) {
        if (!ListUtils.isEmpty(tourModels) && position < tourModels.size()) {
            tourModels.get(position).setPlayTime(time);
        }
    }

    public CommonAdapter getAdapter() {
        return adapter;
    }

    public void setAdultMin(int adultMin) {
        this.adultMin = adultMin;
    }

    public void setChildMin(int childMin) {
        this.childMin = childMin;
    }

    /**
     * Builds the guest-count banner from the stored bounds, so the min and max setters must run
     * first. A row is hidden when its maximum is 0, though its text is still filled. With adultMin
     * 1 and adultMax 4 the adult text joins the min-count label, "1", a space, the "to" label, a
     * space and "4"; the child text is built the same way from childMin and childMax.
     */
    public View createCountView() {
        View headerHint = View.inflate(priceView.getContext(), R.layout.view_package_countdownalert, null);
        TextView adultMinView = (TextView) headerHint.findViewById(R.id.adultMinCountView); //Adult
        TextView adultCountText = (TextView) headerHint.findViewById(R.id.tv_minGuest); //Adult
        if (adultMax == 0) {
            adultMinView.setVisibility(View.GONE);
            adultCountText.setVisibility(View.GONE);
        }
        TextView childMinView = (TextView) headerHint.findViewById(R.id.childMinCountView); //Child
        TextView childCountText = (TextView) headerHint.findViewById(R.id.tv_minChild); //Child
        if (childMax == 0) {
            childMinView.setVisibility(View.GONE);
            childCountText.setVisibility(View.GONE);
        }
        String adultMinStr = StringUtils.join(priceView.getContext().getString(R.string.book_hotel_adult_min_count), String.valueOf(adultMin), priceView.getContext().getString(R.string.space), priceView.getContext().getString(R.string.book_hotel_adult_min_to), priceView.getContext().getString(R.string.space), String.valueOf(adultMax));
        adultCountText.setText(adultMinStr);
        String childMinStr = StringUtils.join(priceView.getContext().getString(R.string.book_hotel_adult_min_count), String.valueOf(childMin), priceView.getContext().getString(R.string.space), priceView.getContext().getString(R.string.book_hotel_adult_min_to), priceView.getContext().getString(R.string.space), String.valueOf(childMax));
        childCountText.setText(childMinStr);
        return headerHint;
    }

    /**
     * Returns null for a null detail; otherwise a row showing getMinPax with both stepper icons
     * put in the selected state.
     */
    public View createMinPaxView(ATTourDetail tourDetail) {
        View minGoupHint = null;
        if (tourDetail != null) {
            int pax = tourDetail.getMinPax();
            minGoupHint = View.inflate(priceView.getContext(), R.layout.view_miniparty, null);
            ImageView decrease = (ImageView) minGoupHint.findViewById(R.id.iv_decrease);
            ImageView increase = (ImageView) minGoupHint.findViewById(R.id.iv_increase);
            TextView minInfo = (TextView) minGoupHint.findViewById(R.id.tv_minGroup);
            minInfo.setText(String.valueOf(pax));
            decrease.setSelected(true);
            increase.setSelected(true);
        }
        return minGoupHint;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Inflates a new header each call and always stores its title view for getTitleView, even when
     * the text stays unset because the tour list is empty or the detail is null.
     */
    public View createPackageHeader(ATTourDetail tourDetail, List<ATTours> tours) {
        View headerHint = View.inflate(priceView.getContext(), R.layout.view_package_headerhint, null);
        TextView printClickBack = (TextView) headerHint.findViewById(R.id.tv_printClickBack);
        titleView = (TextView) headerHint.findViewById(R.id.tv_ref);
        if (!ListUtils.isEmpty(tours) && tourDetail != null) {
            String packageName = tourDetail.getPackageName();
            String firstTextRaw1 = priceView.getContext().getString(R.string.package_id);
            String firstText = StringUtils.join(packageName, priceView.getContext().getString(R.string.space), firstTextRaw1);

            String textRaw1 = priceView.getContext().getString(R.string.package_search);
            String textRaw2 = priceView.getContext().getString(R.string.space);
            String textRaw3 = priceView.getContext().getString(R.string.package_ref);
            String textRaw4 = priceView.getContext().getString(R.string.colon);
            // The full line joins the package-name prefix, a space, the search and reference
            // labels, a space, the reference number and a colon.
            String str1 = StringUtils.join(firstText, textRaw2, textRaw1, textRaw3, textRaw2, tourDetail.getPackageRefNo(), textRaw4);

            // Passes the highlight color, 12, the prefix and the full line to joinWithColor.
            printClickBack.setText(StringUtils.joinWithColor(highlightColor, 12, firstText, str1));

        }
        return headerHint;
    }

    /**
     * Returns null for a null detail; otherwise the hint reads min age, the "to" label and max
     * age, e.g. ages 2 and 11 give 2, the label, then 11.
     */
    public View createChildAgeHint(ATTourDetail tourDetail) {
        View fromHint = null;
        if (tourDetail != null) {
            int maxAge = tourDetail.getChildAgeMax();
            int minAge = tourDetail.getChildAgeMin();
            fromHint = View.inflate(priceView.getContext(), R.layout.view_childageinfo, null);
            EditText fromText = (EditText) fromHint.findViewById(R.id.et_from);
            String fromStr = StringUtils.join(String.valueOf(minAge), priceView.getContext().getString(R.string.luckyspin_to), String.valueOf(maxAge));
            fromText.setHint(fromStr);
        }
        return fromHint;
    }

    /**
     * Inflates a fresh item view each call. Both count texts prefix the same min-count label to
     * the number. For each selected flag, that side's select icon is marked and its session block
     * is hidden.
     */
    public View createTourItemView(int adultCount, int childCount, ATTourDetail tourDetail, boolean isChildSelected, boolean isAdultSelected) {
        View tourItemView = View.inflate(priceView.getContext(), R.layout.view_toursessioncount, null);

        RelativeLayout sessionWithAdult = (RelativeLayout) tourItemView.findViewById(R.id.rl_session_with_adult);
        RelativeLayout sessionWithChild = (RelativeLayout) tourItemView.findViewById(R.id.rl_session_with_child);

        TextView tourNameWithAdultView = (TextView) tourItemView.findViewById(R.id.tv_name_with_adult);
        TextView tourNameWithChildView = (TextView) tourItemView.findViewById(R.id.tv_name_with_child);

        ImageView selectWithChildIcon = (ImageView) tourItemView.findViewById(R.id.iv_select_child);
        ImageView selectWithAdultIcon = (ImageView) tourItemView.findViewById(R.id.iv_select_adult);

        TextView adultCountView = (TextView) tourItemView.findViewById(R.id.tv_adultCount);
        TextView childCountView = (TextView) tourItemView.findViewById(R.id.tv_childCount);

        String childCountStr = StringUtils.join(priceView.getContext().getString(R.string.book_hotel_adult_min_count), String.valueOf(childCount));
        childCountView.setText(childCountStr);

        String adultCountStr = StringUtils.join(priceView.getContext().getString(R.string.book_hotel_adult_min_count), String.valueOf(adultCount));
        adultCountView.setText(adultCountStr);

        if (tourDetail != null) {
            String packageName = tourDetail.getPackageName();

            // The adult line ends with the tour label and a colon, while the child line below ends
            // with the package-id label.
            String tourTextWithAdult = StringUtils.join(packageName, priceView.getContext().getString(R.string.space), priceView.getContext().getString(R.string.package_search), priceView.getContext().getString(R.string.tour), priceView.getContext().getString(R.string.colon));

            String tourTextWithChild = StringUtils.join(packageName, priceView.getContext().getString(R.string.space), priceView.getContext().getString(R.string.package_search), priceView.getContext().getString(R.string.package_id), priceView.getContext().getString(R.string.colon));

            tourNameWithChildView.setText(StringUtils.joinWithColor(highlightColor, 12, packageName, tourTextWithChild));
            tourNameWithAdultView.setText(StringUtils.joinWithColor(highlightColor, 12, packageName, tourTextWithAdult));
        }
        if (isChildSelected) {
            selectWithChildIcon.setSelected(true);
            sessionWithChild.setVisibility(View.GONE);
        }
        if (isAdultSelected) {
            selectWithAdultIcon.setSelected(true);
            sessionWithAdult.setVisibility(View.GONE);
        }
        return tourItemView;
    }

    /**
     * Passing null makes fetchTourPrice build the request from the presenter's current state.
     */
    public void loadPrice(boolean loadPrice, boolean onlyMaxPax) {
        fetchTourPrice(null, loadPrice, onlyMaxPax);
    }

    /**
     * Without a network it reports and returns before building a request or showing loading.
     * loadPrice reaches TourPriceSubscriber as its showLoading flag, which decides only whether
     * onCompleted hides loading; the indicator is shown here in every case.
     */
    public void fetchTourPrice(ATAPIRequest<ATTourRequest> tourSearchPriceRequest, boolean loadPrice, boolean onlyMaxPax) {
        if (!NetworkUtils.isNetworkAvailable(priceView.getContext())) {
            priceView.showNoNetwork();
            return;
        }
        if (tourSearchPriceRequest == null) {
            tourSearchPriceRequest = buildTourRequest(onlyMaxPax);
        }
        // Cancelling the earlier price call stops its result from reaching the view after this
        // newer request is issued.
        if(priceSubscription != null){
            priceSubscription.unsubscribe();
        }
        priceView.showLoading();
        ATApplication app = ATApplication.from(priceView.getContext());
        // The request runs on the application's scheduler and results are observed on the Android
        // main thread, where the subscriber updates views.
        priceSubscription = app.getNetworkService()
            .requestTourDetailPrice(tourSearchPriceRequest)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TourPriceSubscriber(this, loadPrice, onlyMaxPax));
    }

    /**
     * After the network check a null request is ignored; no loading indicator is shown here, while
     * TourOrderSubscriber hides progress when the call ends.
     */
    public void createOrder(ATAPIRequest<ATCreateOrderRequest> request) {
        if (!NetworkUtils.isNetworkAvailable(priceView.getContext())) {
            priceView.showNoNetwork();
            return;
        }
        if (request != null) {
            if(orderSubscription != null){
                orderSubscription.unsubscribe();
            }
            ATApplication app = ATApplication.from(priceView.getContext());
            orderSubscription = app.getNetworkService()
                .createOrder(request)
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TourOrderSubscriber(this));
        }
    }

    /**
     * Needs attachView for the context; the adapter receives tourModels and renders each row
     * through bindTourModel.
     */
    public void createAdapter() {
        adapter = new TourModelAdapter(this, priceView.getContext(), tourModels, R.layout.item_tour_session);
    }

    /**
     * Chooses the session layout by how many sessions the tour has: one, two or three. Any other
     * count, an empty list, or any session value not below sessionNames.length hides all three
     * rows. Session values index sessionNames, so with three names a tour with sessions [0, 2]
     * shows names 0 and 2 with the two-option listeners.
     */
    void bindTourModel(ViewHolder holder, ATTourModel tourModel) {
        View contentView = holder.getConvertView();

        TextView packageNameView = (TextView) contentView.findViewById(R.id.tv_packageName);

        TextView firstSessionView = (TextView) contentView.findViewById(R.id.tv_first);
        TextView secondSessionView = (TextView) contentView.findViewById(R.id.tv_second);
        TextView thirdSessionView = (TextView) contentView.findViewById(R.id.tv_third);

        ImageView firstCheckedView = (ImageView) contentView.findViewById(R.id.iv_firstChecked);
        ImageView secondCheckedView = (ImageView) contentView.findViewById(R.id.iv_secondChecked);
        ImageView thirdCheckedView = (ImageView) contentView.findViewById(R.id.iv_thirddChecked);

        TextView packageDateView = (TextView) contentView.findViewById(R.id.tv_packageDate);

        // Stored in fields so the show and hide helpers can reach them; each bind overwrites them
        // with the current row's layouts.
        sessionLayout1 = (RelativeLayout) contentView.findViewById(R.id.rl_session1);
        sessionLayout2 = (RelativeLayout) contentView.findViewById(R.id.rl_session2);
        sessionLayout3 = (RelativeLayout) contentView.findViewById(R.id.rl_session3);

        packageNameView.setText(tourModel.getTourName());
        packageDateView.setText(DateUtils.formatDisplayDate(tourModel.getPlayTime()));
        List<Integer> sessionIndexs = tourModel.getTourSession();
        if (!ListUtils.isEmpty(sessionIndexs)) {
            if (sessionIndexs.size() == 1) {
                int firstSessionIndex = sessionIndexs.get(0);
                if (firstSessionIndex < sessionNames.length) {
                    //选中第一次
                    firstSessionView.setText(sessionNames[firstSessionIndex]);
                    sessionLayout1.setVisibility(View.VISIBLE);
                    sessionLayout2.setVisibility(View.GONE);
                    sessionLayout3.setVisibility(View.GONE);
                    // A single session has nothing to switch to, so its click does nothing.
                    firstSessionView.setOnClickListener(new NoOpClickListener(this));
                } else {
                    hideSessionLayouts();
                }
            } else if (sessionIndexs.size() == 2) {
                int firstSessionIndex = sessionIndexs.get(0);
                int secondSessionIndex = sessionIndexs.get(1);
                if (firstSessionIndex < sessionNames.length && secondSessionIndex < sessionNames.length) {
                    showFirstTwoSessionLayouts();
                    // showFirstTwoSessionLayouts leaves the third row as it was, so a two-session
                    // tour hides it here.
                    sessionLayout3.setVisibility(View.GONE);
                    firstSessionView.setText(sessionNames[firstSessionIndex]);
                    secondSessionView.setText(sessionNames[secondSessionIndex]);
                    // setOnClickListener replaces any listener the view already had, so a reused
                    // row acts on the tour bound now.
                    firstSessionView.setOnClickListener(new FirstOfTwoSessionListener(this, firstSessionView, secondSessionView, firstCheckedView, secondCheckedView, tourModel, firstSessionIndex));
                    secondSessionView.setOnClickListener(new SecondOfTwoSessionListener(this, firstSessionView, secondSessionView, firstCheckedView, secondCheckedView, tourModel, secondSessionIndex));
                } else {
                    hideSessionLayouts();
                }
            } else if (sessionIndexs.size() == 3) {
                int firstSessionIndex = sessionIndexs.get(0);
                int secondSessionIndex = sessionIndexs.get(1);
                int thirdSessionIndex = sessionIndexs.get(2);
                if (firstSessionIndex < sessionNames.length && secondSessionIndex < sessionNames.length && thirdSessionIndex < sessionNames.length) {
                    showFirstTwoSessionLayouts();
                    firstSessionView.setText(sessionNames[firstSessionIndex]);
                    secondSessionView.setText(sessionNames[secondSessionIndex]);
                    thirdSessionView.setText(sessionNames[thirdSessionIndex]);
                    // All three rows are visible here: the helper shows the first two and this
                    // line shows the third.
                    sessionLayout3.setVisibility(View.VISIBLE);
                    firstSessionView.setOnClickListener(new FirstOfThreeSessionListener(this, firstSessionView, secondSessionView, firstCheckedView, secondCheckedView, thirdSessionView, thirdCheckedView, tourModel, firstSessionIndex));
                    secondSessionView.setOnClickListener(new SecondOfThreeSessionListener(this, firstSessionView, secondSessionView, firstCheckedView, secondCheckedView, thirdSessionView, thirdCheckedView, tourModel, secondSessionIndex));
                    // The third listener takes the three text views before the three check views,
                    // unlike the other two.
                    thirdSessionView.setOnClickListener(new ThirdOfThreeSessionListener(this, firstSessionView, secondSessionView, thirdSessionView, firstCheckedView, secondCheckedView, thirdCheckedView, tourModel, thirdSessionIndex));
                } else {
                    hideSessionLayouts();
                }
            } else {
                hideSessionLayouts();
            }
        } else {
            //没有session
            hideSessionLayouts();
        }
    }

    private void hideSessionLayouts() {
        sessionLayout1.setVisibility(View.GONE);
        sessionLayout2.setVisibility(View.GONE);
        sessionLayout3.setVisibility(View.GONE);
    }

    private void showFirstTwoSessionLayouts() {
        sessionLayout1.setVisibility(View.VISIBLE);
        sessionLayout2.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the price request from presenter state: the package ID from tourList, guest counts
     * from the detail, and one tour entry per model with its travel date. With onlyMaxPax the
     * party is adultMax adults plus childMax children at the minimum child age; otherwise it is
     * the minimum party.
     */
    private ATAPIRequest buildTourRequest(boolean onlyMaxPax) {
        ATAPIRequest request = new ATAPIRequest();
        ATTourRequest tourRequest = new ATTourRequest();
        if (tourList != null) {
            tourRequest.setPackageID(String.valueOf(tourList.getPackageID()));
        }
        List<Integer> childrenAge = new ArrayList<>();
        if (tourDetail != null) {
            if (!onlyMaxPax) {
                int minPax = tourDetail.getMinPax();
                if (!onlyForAdult) {
                    //non adult
                    if (minPax == tourDetail.getMaxPax()) {
                        // For mixed tours with a fixed group size, adults are one fewer so that
                        // the child added below keeps the total at minPax; min and max 4 give 3
                        // adults and 1 child, while min 2 and max 6 give 2 adults and 1 child.
                        tourRequest.setAdult(minPax - 1);
                    } else {
                        tourRequest.setAdult(minPax);
                    }
                    childrenAge.add(tourDetail.getChildAgeMin()); //add对应的最小age就行
                } else {
                    //adult only
                    tourRequest.setAdult(minPax);
                    // This age is never sent, because the child list is set only when onlyForAdult
                    // is false.
                    childrenAge.add(tourDetail.getChildAgeMin());
                }
            } else {
                // Both maximums come from setMaxCounts; childMax 2 adds two children, each at the
                // minimum age.
                tourRequest.setAdult(adultMax);
                //Max
                for (int i = 0; i < childMax; i++) {
                    childrenAge.add(tourDetail.getChildAgeMin()); //add对应的最小age就行
                }
            }

            //Child
            if (!onlyForAdult && !ListUtils.isEmpty(childrenAge)) {
                // Skipped for adult-only tours, and also when childMax is 0 in the maximum case,
                // which leaves the child field unset.
                tourRequest.setChild(childrenAge);
            }
            List<ATToursRequest> toursRequests = new ArrayList<>();
            // Every model contributes one entry, so the request covers all tours with their
            // current travel dates.
            for (int i = 0; i < tourModels.size(); i++) {
                ATTourModel tourModel = tourModels.get(i);
                ATToursRequest tourRequests = new ATToursRequest();
                tourRequests.setTourID(tourModel.getTourID());
                // The request uses DateUtils.formatDate, a different call from the
                // formatDisplayDate used when binding rows.
                tourRequests.setTravelDate(DateUtils.formatDate(tourModel.getPlayTime()));
                toursRequests.add(tourRequests);
            }
            tourRequest.setTours(toursRequests);
        }
        request.setRequestObject(tourRequest);
        // The code is set even when tourDetail is null, in which case the request carries at most
        // the package ID.
        request.setCode(ATAPICode.TOUR_PACKAGE.toString());
        return request;
    }

    /**
     * Sends the request payload, serialised to JSON with fastjson, as extra data on the confirm
     * event. Any Exception from serialising or tracking is caught and dropped, so this method does
     * not throw one to the caller.
     */
    public void trackOrderConfirm(ATAPIRequest request) {
        if (AppUtils.isAnyEmpty(request)) {
            return;
        }
        try {
            String extra = JSON.toJSONString(request.getRequestObject());
            AnalyticsTracker.getInstance().trackEventWithExtra("attraction_order", "click", "attraction_order_confirm_label", extra);
        } catch (Exception e) {
        }
    }

    /**
     * Empty labels are not tracked; every order click shares one category and action and differs
     * only by label.
     */
    public void trackOrderClick(String label) {
        if (!StringUtils.isEmpty(label)) {
            AnalyticsTracker.getInstance().trackEvent("attraction_order", "click", label);
        }
    }
}
