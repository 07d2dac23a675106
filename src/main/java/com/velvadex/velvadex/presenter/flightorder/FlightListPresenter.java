/*
 * Builds paged flight-search requests from the view's order and from the sort and filter state
 * kept here, sends them, and hands results to a ListSubscriber on the main thread. initFilters
 * sets up the time and price sort toggles and the filter lists that the view edits, and
 * togglePriceFilter and toggleTimeFilter flip the toggles. Each loadFlightList call rebuilds the
 * request in createFlightRequest, where later steps overwrite earlier ones. applyFilters also
 * writes the chosen cabin class back into the order and shows or hides the view's filter
 * indicator. Only the newest request stays subscribed.
 */
package com.velvadex.velvadex.presenter.flightorder;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATFlightTicketRequest;
import com.velvadex.velvadex.calendar.ATCalendarType;
import com.velvadex.velvadex.callback.flight.FlightListCallback;
import com.velvadex.velvadex.constant.FlightCabinClass;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.model.ATCalendarMode;
import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.model.ATFlightfilterTimeMode;
import com.velvadex.velvadex.model.flight.ATAirCorpCode;
import com.velvadex.velvadex.model.flight.PriceModel;
import com.velvadex.velvadex.model.flight.TimeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class FlightListPresenter {

    FlightListCallback view;

    private Subscription subscription;

    /**
     * Set by applyFilters while it walks the filter modes; it decides whether the view's filter
     * indicator is visible.
     */
    private boolean filterActive;

    public void setView(FlightListCallback view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        if (subscription != null)
            subscription.unsubscribe();
    }

    public void loadFlightList(int pageNumber, boolean showPrograss) {

        ATAPIRequest atapiRequest = createFlightRequest(pageNumber);
        if (atapiRequest == null)
            return;

        // The earlier request is unsubscribed first, so a slower, stale page is not delivered to
        // the view after a newer request has started.
        if (subscription != null)
            subscription.unsubscribe();

        // The loading indicator is shown only when showPrograss is false; passing true loads
        // without it.
        if (!showPrograss) {
            view.showLoading();
        }

        ATApplication app = ATApplication.from(view.getContext());
        subscription = app.getNetworkService().requestFlightList(atapiRequest)
                .subscribeOn(app.getScheduler()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber(this));
    }

    /**
     * Fills an ATFlightTicketRequest from the view's order, then layers the sort settings in a
     * fixed order: list selections first, then the domestic time toggle, then the domestic price
     * toggle. A chosen price sort therefore ends with priority rule 2 and ascending order,
     * whatever the earlier steps set.
     */
    private ATAPIRequest createFlightRequest(int pageNumber) {
        //请求参数
        ATAPIRequest request = new ATAPIRequest();
        ATFlightTicketRequest flightTicketRequest = new ATFlightTicketRequest();
        flightTicketRequest.setCityCodeFrom(view.getOrder().getCityCodeFrom());
        flightTicketRequest.setCityCodeTo(view.getOrder().getCityCodeTo());
        flightTicketRequest.setDepartDate(DateUtils.formatDate(view.getOrder().getDepartDate()));
        flightTicketRequest.setRouteType(view.getOrder().getRouteType());
        flightTicketRequest.setNumofAdult(view.getOrder().getAdultNumber());
        flightTicketRequest.setNumofChild(view.getOrder().getChildNumber());
        applyTimeFilters(flightTicketRequest);
        // Only domestic searches use the toggle models. The time toggle's type true means
        // descending, and it overrides any isDesc set from the list.
        if (!view.getOrder().isInternationnal() && timeFilter != null) {
            if (timeFilter.isChoose()) {
                flightTicketRequest.setIsDesc(timeFilter.isType());
            }
        }
        // The return date is sent only for route type Return; one-way requests leave it unset.
        if (view.getOrder().getRouteType().equals("Return")) {
            flightTicketRequest.setReturnDate(DateUtils.formatDate(view.getOrder().getReturnDate()));
        }
        // Runs after the time toggle, so if both were chosen the price sort wins; the toggle
        // methods normally keep only one of them chosen.
        if (!view.getOrder().isInternationnal() && priceFilter != null) {
            if (priceFilter.isChoose()) {
                flightTicketRequest.setPriorityRule(2);
                flightTicketRequest.setIsDesc(false);
            }

        }
        // Filters run after the sort settings. They set separate request fields, plus the cabin
        // class and the indicator visibility.
        applyFilters(flightTicketRequest);
        flightTicketRequest.setPageNo(pageNumber);
        // Each page holds 10 results; pageNumber goes straight into pageNo.
        flightTicketRequest.setPageSize(10);

        try {

            String body = JSON.toJSONString(flightTicketRequest);
            AnalyticsTracker.getInstance().trackEventWithExtra("flight_list", "click", "flight_list_search_label", body);
        } catch (Exception e) {
            // analytics failures do not stop the request
        }


        request.setRequestObject(flightTicketRequest);
        request.setCode(ATAPICode.FLIGHT_LIST.toString());
        request.setFrontEndType(ATFrontEndType.ANDROID.getValue());

        return request;
    }

    /**
     * Applies every selected entry of the time list by matching its text against localized
     * strings. The two time entries set isDesc, and the four price entries set priorityRule 0 to
     * 3. If several entries are selected the later ones overwrite the earlier, and text that
     * matches none changes nothing.
     */
    private void applyTimeFilters(ATFlightTicketRequest request) {
        //时间筛选
        if (!ListUtils.isEmpty(timeFilters)) {
            for (int i = 0; i < timeFilters.size(); i++) {
                ATFlightfilterTimeMode item = timeFilters.get(i);
                if (item.isSelected) {
                    if (item.changeText.equals(view.getContext().getString(R.string.sort_with_time_ascend))) {
                        request.setIsDesc(false);
                    } else if (item.changeText.equals(view.getContext().getString(R.string.sort_with_time_descend))) {
                        request.setIsDesc(true);
                    } else if (item.changeText.equals(view.getContext().getString(R.string.sort_with_price_flight_order))) {
                        request.setPriorityRule(0);
                    } else if (item.changeText.equals(view.getContext().getString(R.string.sort_with_price_flight_order_no))) {
                        request.setPriorityRule(1);
                    } else if (item.changeText.equals(view.getContext().getString(R.string.sort_with_price_low))) {
                        request.setPriorityRule(2);
                    } else if (item.changeText.equals(view.getContext().getString(R.string.sort_with_price_somb))) {
                        request.setPriorityRule(3);
                    }
                }
            }
        }
    }

    /**
     * Walks the view's filter modes and maps each one, by its key text, onto request fields.
     * filterActive is reset first and then reassigned by each matching entry, so at the end it
     * follows the last entry that set it. The airline branch only ever sets it to true.
     */
    private void applyFilters(ATFlightTicketRequest request) {
        //其他筛选
        filterActive = false;
        if (view.getFilterModes() != null) {
            for (Iterator<Map.Entry<String, ATFilterMode>> it = view.getFilterModes().entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, ATFilterMode> entry = it.next();
                ATFilterMode mode = entry.getValue();
                if (mode != null) {
                    String key = mode.getKeyText();
                    if (key.equals(view.getContext().getString(R.string.sort_with_direct))) {
                        // Position 0 means off; any other position is sent as it is and marks the
                        // filter active.
                        filterActive = mode.getPosition() != 0 ? true : false;
                        request.setIsDirectFlight(mode.getPosition());
                    } else if (key.equals(view.getContext().getString(R.string.sort_with_extra_filter))) {
                        filterActive = mode.getPosition() != 0 ? true : false;
                        request.setIsHideSharedFlight(mode.getPosition());
                    } else if (key.equals(view.getContext().getString(R.string.sort_with_time))) {
                        // The position picks a six-hour departure window, e.g. position 2 gives
                        // hours 6 to 12. Position 0 or any unknown position sends the full day, 0
                        // to 24, and counts as inactive.
                        switch (mode.getPosition()) {
                            case 1:
                                request.setDepartStartHour(0);
                                request.setDepartEndHour(6);
                                filterActive = true;
                                break;
                            case 2:
                                request.setDepartStartHour(6);
                                request.setDepartEndHour(12);
                                filterActive = true;
                                break;
                            case 3:
                                request.setDepartStartHour(12);
                                request.setDepartEndHour(18);
                                filterActive = true;
                                break;
                            case 4:
                                request.setDepartStartHour(18);
                                request.setDepartEndHour(24);
                                filterActive = true;
                                break;
                            default:
                                request.setDepartStartHour(0);
                                request.setDepartEndHour(24);
                                filterActive = false;
                                break;
                        }
                    } else if (key.equals(view.getContext().getString(R.string.sort_with_cabin))) {
                        // The cabin class is stored on the order rather than the request, so it
                        // persists across loads and is copied into the request after the loop.
                        // Position 0 or an unknown position falls back to economy.
                        switch (mode.getPosition()) {
                            case 0:
                                view.getOrder().setCabinClass(FlightCabinClass.ECONOMY.toString());
                                filterActive = false;
                                break;
                            case 1:
                                view.getOrder().setCabinClass(FlightCabinClass.ECONOMYPREMIUM.toString());
                                filterActive = true;
                                break;
                            case 2:
                                view.getOrder().setCabinClass(FlightCabinClass.BUSINESS.toString());
                                filterActive = true;
                                break;
                            case 3:
                                view.getOrder().setCabinClass(FlightCabinClass.FIRST.toString());
                                filterActive = true;
                                break;
                            default:
                                view.getOrder().setCabinClass(FlightCabinClass.ECONOMY.toString());
                                filterActive = false;
                                break;
                        }
                    } else if (key.equals(view.getContext().getString(R.string.sort_with_airlines))) {
                        // An airline code is sent only when the mode is selected and is not the
                        // all-airlines entry; otherwise no airline code is set on the fresh
                        // request.
                        if (mode.isSelected()) {
                            if (!mode.getDataText().equals(view.getContext().getString(R.string.sort_with_all_airlines))) {
                                request.setAirCorpCode(mode.getAirCode());
                                filterActive = true;
                            }
                        }
                    } else {
                        // Any other key counts as no active filter.
                        filterActive = false;
                    }
                    AppLog.debug(mode.getKeyText() + " = " + mode.getPosition() + ":" + mode.isSelected());
                }
            }
        }
        // Taken from the order, so a cabin class is sent even when no cabin mode is present, using
        // whatever the order already holds.
        request.setCabinClass(view.getOrder().getCabinClass());
        if (filterActive)
            view.getFilterView().setVisibility(View.VISIBLE);
        else
            view.getFilterView().setVisibility(View.GONE);
    }

    /**
     * Sort-by-time toggle, created only by initFilters for one-way domestic orders and null
     * otherwise. Its type false means ascending.
     */
    private TimeModel timeFilter;

    /**
     * Sort-by-price toggle, null until initFilters runs. For international orders its type tracks
     * whether prices include tax.
     */
    private PriceModel priceFilter;

    /**
     * Top-level filter entries built from the route's action-sheet array, with the first one
     * selected. initFilters appends to this list without clearing it.
     */
    private final List<ATFilterMode> filters = new ArrayList();

    /**
     * Time-list entries for international one-way and for return orders; initFilters clears and
     * rebuilds this list, and applyTimeFilters reads it.
     */
    private List<ATFlightfilterTimeMode> timeFilters = new ArrayList();

    /**
     * Sub-filter modes for each top-level entry, keyed by the entry's text; putting the same key
     * again replaces the earlier list.
     */
    private Map<String, List<ATFilterMode>> filterGroups = new HashMap();

    /**
     * Starts as an empty mode and becomes the first list entry, marked selected, once initFilters
     * builds a time list.
     */
    private ATFlightfilterTimeMode selectedTimeFilter = new ATFlightfilterTimeMode();

    /**
     * Builds the sort and filter state from the order's route type. One-way international and
     * return orders get a time list (array1), and one-way domestic gets the timeFilter toggle
     * instead; both route types get a filter sheet (array2). Any other route type leaves both
     * arrays null, so only the price toggle is built.
     */
    public void initFilters(List<ATAirCorpCode> airCorpCodes) {

        String[] array1 = null;
        String[] array2 = null;
        if (view.getOrder().getRouteType().equals("Oneway")) {
            if (view.getOrder().isInternationnal())
                array1 = view.getContext().getResources().getStringArray(
                        R.array.sort_with_time);
            else {
                // A domestic one-way search starts already sorted by time, ascending.
                timeFilter = new TimeModel();
                this.timeFilter.setChoose(true);
                this.timeFilter.setText(view.getContext().getString(R.string.time_ascend));
                this.timeFilter.setType(false);
            }
            array2 = view.getContext().getResources().getStringArray(
                    R.array.actionsheet_flight_oneWay);
        } else if (view.getOrder().getRouteType().equals("Return")) {
            array1 = view.getContext().getResources().getStringArray(
                    R.array.sort_with_time_return);
            array2 = view.getContext().getResources().getStringArray(
                    R.array.actionsheet_flight_return);
        }

        this.priceFilter = new PriceModel();
        priceFilter.setType(true);
        // International orders start with the price toggle chosen and tax included, and the
        // order's tax flag is set to match; domestic orders leave the toggle unchosen.
        if (view.getOrder().isInternationnal()) {
            priceFilter.setChoose(true);
            priceFilter.setText(this.view.getContext().getResources().getString(R.string.iin_taxes));
            view.getOrder().setIsContainTax(true);
        } else {
            priceFilter.setText(this.view.getContext().getResources().getString(R.string.to_lower_price));
        }

        if (array1 != null) {
            timeFilters.clear();
            for (String item : array1) {
                ATFlightfilterTimeMode mode = new ATFlightfilterTimeMode();
                mode.changeText = item;
                timeFilters.add(mode);
            }
            // The array needs at least one entry, since the first one becomes the default
            // selection.
            selectedTimeFilter = timeFilters.get(0);
            selectedTimeFilter.isSelected = true;
        }

        if (array2 != null) {
            boolean isFirst = true;
            for (String item : array2) {
                ATFilterMode mode = new ATFilterMode();
                if (isFirst) {
                    isFirst = false;
                    mode.setSelected(true);
                }
                mode.setDataText(item);
                filters.add(mode);
                // Each entry's sub-filters are built with the order's current cabin class and the
                // given airline codes.
                filterGroups.put(item, AppUtils.buildFilterModes(item, view.getOrder().getCabinClass(), airCorpCodes));
            }
        }
    }

    /**
     * The first tap chooses the price sort and later taps flip its type. For international orders
     * the type switches between with and without tax and the order's tax flag follows. Example:
     * chosen with type true, one tap gives type false, the no-tax label and isContainTax false.
     * Domestic orders just show the low-price label.
     */
    public void togglePriceFilter() {
        if (priceFilter != null) {
            if (priceFilter.isChoose()) {
                priceFilter.setType(!priceFilter.isType());
            } else {
                priceFilter.setChoose(true);
            }

            if (view.getOrder().isInternationnal()) {
                if (priceFilter.isType())
                    priceFilter.setText(view.getContext().getString(R.string.iin_taxes));
                else
                    priceFilter.setText(view.getContext().getString(R.string.iin_no_taxes));
                view.getOrder().setIsContainTax(priceFilter.isType());
            } else {
                priceFilter.setText(view.getContext().getString(R.string.low_price));
            }
        }

        // Choosing price clears the one-way domestic time toggle, so only one sort stays chosen.
        if (view.getOrder().getRouteType().equals("Oneway") && !view.getOrder().isInternationnal() && timeFilter != null)
            this.timeFilter.setChoose(false);
    }

    /**
     * Return orders open the calendar in two-date mode with the return date, and one-way orders
     * use single-date mode; other route types leave the select mode unset.
     */
    public ATCalendarMode createCalendarMode() {
        ATCalendarMode mode = new ATCalendarMode();
        mode.setFirstText(view.getContext().getString(R.string.flight_list_depart_en));
        mode.setFirstDate(view.getOrder().getDepartDate());
        mode.setCalendarType(ATCalendarType.FLIGHT_TICKET);
        if (view.getOrder().getRouteType().equals("Return")) {
            mode.setCurrentSelectMode(2);
            mode.setSecondText(view.getContext().getString(R.string.flight_list_return_en));
            mode.setSameDateShowText(view.getContext().getString(R.string.text_tips));
            mode.setSecondDate(view.getOrder().getReturnDate());
        } else if (view.getOrder().getRouteType().equals("Oneway")) {
            mode.setCurrentSelectMode(1);
        }
        return mode;
    }

    /**
     * Works only for one-way domestic orders. The first tap chooses the time sort, later taps flip
     * between ascending and descending, and the label follows the type. It then unchooses the
     * price toggle, which createFlightRequest would otherwise apply over it.
     */
    public void toggleTimeFilter() {
        if (view.getOrder().getRouteType().equals("Oneway") && !view.getOrder().isInternationnal() && timeFilter != null) {
            if (timeFilter.isChoose()) {
                timeFilter.setType(!timeFilter.isType());
            } else {
                timeFilter.setChoose(true);
            }
            if (!timeFilter.isType())
                timeFilter.setText(view.getContext().getString(R.string.time_ascend));
            else
                timeFilter.setText(view.getContext().getString(R.string.time_descend));

            if (priceFilter != null)
                priceFilter.setChoose(false);
        }
    }

    public TimeModel getTimeFilter() {
        return timeFilter;
    }

    public PriceModel getPriceFilter() {
        return priceFilter;
    }

    public List<ATFilterMode> getFilters() {
        return filters;
    }

    public Map<String, List<ATFilterMode>> getFilterGroups() {
        return filterGroups;
    }

    /**
     * Returns the list itself, so selection changes the view makes on its entries are what
     * applyTimeFilters reads on the next load.
     */
    public List<ATFlightfilterTimeMode> getTimeFilters() {
        return timeFilters;
    }

    public ATFlightfilterTimeMode getSelectedTimeFilter() {
        return selectedTimeFilter;
    }

}
