/*
 * Connects a PassengerView to the app's network service. attachView must come before
 * saveTraveller, because the save reads the view for its context and its loading state. detachView
 * cancels a save in flight and drops the view, and the null checks in the subscriber then discard
 * late results. A save runs on the application's scheduler and reports on the Android main thread.
 * The untyped response data is re-read as one ATCommonTraveller and wrapped in a list for the
 * view's list-loading callback. The other methods are synchronous and change only the objects
 * passed in.
 */
package com.velvadex.velvadex.presenter.traveller;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATWebViewActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.person_center.ATTravellerValue;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.view.traveller.PassengerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Saves a flight passenger for a signed-in member (INSERT/UPDATE_TRAVELLER_CODE) and hands the
 * saved traveller back to the form; also the small list and age helpers the form uses.
 */
public class PassengerPresenter {

    PassengerView view;
    /**
     * The one save in flight; a new save or detachView unsubscribes it, so only the latest answer
     * reaches the view.
     */
    private rx.Subscription saveSubscription;

    public void attachView(PassengerView view) {
        this.view = view;
    }

    public void detachView() {
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        view = null;
    }

    /**
     * A null request (the form refused its input) is ignored. The answer, one traveller, reaches
     * the view as a list of one.
     */
    public void saveTraveller(ATAPIRequest request) {
        if (request == null) {
            return;
        }
        // Cancels the previous save so an earlier answer cannot reach the view after a later
        // request was sent.
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        view.showLoading();
        ATApplication application = ATApplication.from(view.getContext());
        saveSubscription = application.getNetworkService().getObjectRequest(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ATAPIResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                        // The view may have been detached before the stream ends; this check and
                        // the ones below then drop the callback.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.errorWithException("PassengerPresenter", e);
                        if (view != null) {
                            view.hideLoading();
                            view.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ATAPIResponse<Object> response) {
                        // Success and message are copied even when data is null; the list then
                        // stays unset and the view gets a response without data.
                        ATAPIResponse<List<ATCommonTraveller>> travellers = new ATAPIResponse<>();
                        travellers.setSuccess(response.isSuccess());
                        travellers.setMessage(response.getMessage());
                        if (response.getData() != null) {
                            List<ATCommonTraveller> list = new ArrayList<>();
                            // The data comes back as an untyped object, so fastjson writes it back
                            // to JSON text and parses that into the typed class.
                            list.add(JSON.parseObject(JSON.toJSONString(response.getData()), ATCommonTraveller.class));
                            travellers.setData(list);
                        }
                        if (view != null) {
                            view.onTravellersLoaded(travellers);
                        }
                    }
                });
    }

    /** Puts the edited passenger in its place in the caller's list. */
    public void updatePassenger(List<ATCommonTraveller> passengers, int position, ATCommonTraveller traveller) {
        // Replaces in place; position must lie inside the list, or List.set throws
        // IndexOutOfBoundsException.
        passengers.set(position, traveller);
    }

    /** Marks the traveller a child when under 12 today (by the birthday it holds). */
    public void prepareTraveller(ATTraveller traveller) {
        // Empty or unreadable text gives null here, and the child flag is then left as it was.
        Date birthday = DateUtils.parseDate(traveller.getDateOfBirth());
        if (birthday != null) {
            Calendar twelfth = Calendar.getInstance();
            twelfth.setTime(birthday);
            // Adds 12 years to the birthday and compares that with now: a birthday 11 years and
            // 364 days ago gives a twelfth birthday tomorrow, so the traveller is a child until
            // that moment passes.
            twelfth.add(Calendar.YEAR, 12);
            traveller.setIsChild(twelfth.getTime().after(new Date()));
        }
    }

    /** The name-filling notes: the passenger ones for flights, else the traveller ones. */
    public void showIntroduction(ATTravellerValue travellerValue) {
        Intent intent = new Intent(view.getContext(), ATWebViewActivity.class);
        intent.putExtra("key_title", view.getContext().getString(R.string.title_web_view_name_notes));
        // Adding and editing an air traveller both use the passenger notes.
        if (travellerValue.isAddAirTraveller() || travellerValue.isEditAirTraveller()) {
            intent.putExtra("key_url", "file:///android_asset/passenger_name_edit_notes.html");
        } else {
            intent.putExtra("key_url", "file:///android_asset/traveller_name_edit_notes.html");
        }
        intent.putExtra("key_flag", 0);
        view.getContext().startActivity(intent);
    }
}
