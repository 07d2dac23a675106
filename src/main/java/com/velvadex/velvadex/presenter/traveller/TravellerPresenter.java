/*
 * Serves two kinds of screen: a TravellerView that saves one traveller, and a TravellerSelectView
 * whose list the helpers edit in place. A save builds its request here, cancels any earlier save,
 * and reports start, success, error and end to the view on the main thread. detachView cancels the
 * save and clears both views. isSame decides whether two travellers are the same: by server
 * travellerId when it is non-zero, otherwise by a case-insensitive match of the local UUID, so
 * travellers not yet saved can still be matched. The list helpers change the caller's list and the
 * travellers in it.
 */
package com.velvadex.velvadex.presenter.traveller;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.view.traveller.TravellerSelectView;
import com.velvadex.velvadex.view.traveller.TravellerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Common travellers for the booking pickers: saves a traveller for TravellerView screens, and
 * keeps the selection flags and order of the list for TravellerSelectView screens.
 */
public class TravellerPresenter {

    TravellerView view;
    TravellerSelectView selectView;
    /**
     * The one save in flight; a new save or detachView unsubscribes it.
     */
    private rx.Subscription saveSubscription;

    public void attachView(TravellerView view) {
        this.view = view;
    }

    public void attachView(TravellerSelectView view) {
        this.selectView = view;
    }

    public void detachView() {
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        view = null;
        selectView = null;
    }

    /**
     * Sends the traveller as UPDATE_TRAVELLER_CODE when editing, else INSERT_TRAVELLER_CODE.
     */
    public void saveTraveller(ATCommonTraveller commonTraveller, boolean isEdit) {
        ATAPIRequest request = new ATAPIRequest();
        request.setRequestObject(commonTraveller);
        request.setCode(isEdit ? ATAPICode.UPDATE_TRAVELLER_CODE.toString() : ATAPICode.INSERT_TRAVELLER_CODE.toString());
        request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        // Reads the TravellerView field, which only attachView(TravellerView) sets; attaching a
        // select view alone leaves it null.
        view.onRequestStart();
        ATApplication application = ATApplication.from(view.getContext());
        saveSubscription = application.getNetworkService().getObjectRequest(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ATAPIResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.onRequestEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.errorWithException("TravellerPresenter", e);
                        if (view != null) {
                            view.onRequestEnd();
                            view.onRequestError(e);
                        }
                    }

                    @Override
                    public void onNext(ATAPIResponse<Object> response) {
                        // The raw response goes to the view unchanged; the view checks its success
                        // flag and data.
                        if (view != null) {
                            view.onRequestSuccess(response);
                        }
                    }
                });
    }

    /** Sets both selection flags of the traveller at position. */
    public void updateTravellerSelection(int position, boolean isSelected, List<ATCommonTraveller> travellers) {
        // The wrapper and its inner ATTraveller each carry a flag; both are set because
        // sortTravellers reads the inner one.
        travellers.get(position).setSelected(isSelected);
        travellers.get(position).getTraveller().setSelect(isSelected);
    }

    /** Marks the travellers of the list that are in selected (same travellerId, or same local UUID). */
    public void markSelected(List<ATCommonTraveller> selected, List<ATCommonTraveller> travellers) {
        // Only sets flags, never clears them: items not in selected keep whatever flags they had.
        // It makes one comparison per pair of travellers and selected items.
        for (ATCommonTraveller item : travellers) {
            for (ATCommonTraveller chosen : selected) {
                // The chosen traveller is passed first, so its id or UUID decides which matching
                // rule isSame applies.
                if (isSame(chosen.getTraveller(), item.getTraveller())) {
                    item.setSelected(true);
                    item.getTraveller().setSelect(true);
                }
            }
        }
    }

    /** Selected travellers first, the others after them, each group in its order; the same list. */
    public List<ATCommonTraveller> sortTravellers(List<ATCommonTraveller> travellers) {
        List<ATCommonTraveller> others = new ArrayList<>();
        List<ATCommonTraveller> sorted = new ArrayList<>();
        // Example: [A, B*, C, D*] (* selected) becomes [B*, D*, A, C]. The same list object is
        // refilled, so other holders of it see the new order.
        for (ATCommonTraveller item : travellers) {
            (item.getTraveller().isSelect() ? sorted : others).add(item);
        }
        sorted.addAll(others);
        travellers.clear();
        travellers.addAll(sorted);
        return travellers;
    }

    /** Puts the edited traveller in the place of the one it was made from. */
    public void replaceTraveller(ATCommonTraveller traveller, List<ATCommonTraveller> travellers) {
        // Only the first match is replaced; with no match the list is unchanged and the edited
        // traveller is not added.
        for (int i = 0; i < travellers.size(); i++) {
            if (isSame(traveller.getTraveller(), travellers.get(i).getTraveller())) {
                travellers.set(i, traveller);
                return;
            }
        }
    }

    private static boolean isSame(ATTraveller one, ATTraveller other) {
        // A non-zero id on one compares ids only: if one has id 7 and other has id 0, they differ
        // even when their UUIDs match.
        if (one.getTravellerId() != 0) {
            return one.getTravellerId() == other.getTravellerId();
        }
        // A null UUID on one never matches, and String.equalsIgnoreCase returns false for a null
        // other UUID.
        return one.getLocalTravellerUUID() != null && one.getLocalTravellerUUID().equalsIgnoreCase(other.getLocalTravellerUUID());
    }
}
