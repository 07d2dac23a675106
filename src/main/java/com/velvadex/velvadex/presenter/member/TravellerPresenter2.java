/*
 * Manages the traveller edit screen by fetching the traveller list and running generic object
 * requests through the network service. Each request runs on the application scheduler, and its
 * results are delivered on the main thread to its own subscriber, which calls back into the view
 * field. Each request kind has its own subscription, so a new traveller fetch cancels only an
 * earlier traveller fetch, and likewise for object requests. navigateNext picks the view action
 * from the view's mode flags, and markChildTravellers flags travellers under twelve at a reference
 * date taken from the view.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.view.TravellerEditCallback;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TravellerPresenter2 {

    TravellerEditCallback view;
    /**
     * Kept apart so the two kinds of request can be pending at once.
     */
    private rx.Subscription travellerSubscription, objectSubscription;

    public void setView(TravellerEditCallback view) {
        this.view = view;
    }

    /**
     * Cancels both pending requests before dropping the view.
     */
    public void detachView() {
        if (this.travellerSubscription != null) {
            this.travellerSubscription.unsubscribe();
        }
        if (this.objectSubscription != null) {
            this.objectSubscription.unsubscribe();
        }
        this.view = null;
    }


    public void fetchTravellers(ATAPIRequest request) {
        if (request != null) {
            if (this.travellerSubscription != null)
                this.travellerSubscription.unsubscribe();

            this.view.showLoading();
            ATApplication application = ATApplication.from(this.view.getContext());
            this.travellerSubscription = application.getNetworkService()
                    .getTraveller(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new TravellerSubscriber(TravellerPresenter2.this));
        }
    }

    public void fetchObjectRequest(ATAPIRequest request) {
        if (request != null) {
            if (this.objectSubscription != null)
                this.objectSubscription.unsubscribe();

            this.view.showLoading();
            ATApplication application = ATApplication.from(this.view.getContext());
            this.objectSubscription = application.getNetworkService()
                    .getObjectRequest(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber(TravellerPresenter2.this));
        }
    }

    /**
     * The flags are checked in order and only the first true one acts; if none is true, nothing
     * happens.
     */
    public void navigateNext() {
        if (this.view.isAddTraveller()) {
            this.view.submitForm();
        } else if (this.view.isAddAirTraveller()) {
            this.view.clearInput();
        } else if (this.view.isAddContacts()) {
            this.view.showDialog();
        } else if (this.view.isAddToutTraveller()) {
            this.view.hideDialog();
        } else if (this.view.isAddFlightHotelTraveller()) {
            this.view.hideDialog();
        }
    }

    /**
     * A traveller is a child when under twelve at the reference date. For example, with a year
     * difference of 12 and the same month, reference day 14 and birth day 15 give a child, while
     * reference day 15 does not.
     */
    public List<ATCommonTraveller> markChildTravellers(List<ATCommonTraveller> commonTravellers) {
        try {
            Calendar nowDate = Calendar.getInstance();
            // When getTravellerName is not empty it is parsed as the reference date; otherwise
            // today is used.
            if (!StringUtils.isEmpty(this.view.getTravellerName()))
                nowDate.setTime(DateUtils.parseDate(this.view.getTravellerName()));
            else
                nowDate.setTime(new Date());
            int nowYear = nowDate.get(Calendar.YEAR);
            int nowMonth = nowDate.get(Calendar.MONTH) + 1;
            int nowDay = nowDate.get(Calendar.DAY_OF_MONTH);
            ATTraveller traveller;
            Calendar birthDate = Calendar.getInstance();
            for (ATCommonTraveller commonTraveller : commonTravellers) {
                traveller = commonTraveller.getTraveller();
                // Any exception here, such as one from a birth date that cannot be used, ends the
                // loop in the catch. Travellers already processed keep their new flag, and the
                // rest keep their old one.
                birthDate.setTime(DateUtils.parseDate(traveller.getDateOfBirth()));
                int birthYear = birthDate.get(Calendar.YEAR);
                int birthMonth = birthDate.get(Calendar.MONTH) + 1;
                int birthDay = birthDate.get(Calendar.DAY_OF_MONTH);

                // A negative difference, meaning a birth year after the reference year, also
                // counts as a child.
                if (nowYear - birthYear < 12) {
                    traveller.setIsChild(true);
                } else if (nowYear - birthYear == 12) {
                    if (nowMonth < birthMonth) {
                        traveller.setIsChild(true);
                    } else if (nowMonth == birthMonth) {
                        if (nowDay < birthDay) {
                            traveller.setIsChild(true);
                        } else {
                            traveller.setIsChild(false);
                        }
                    } else {
                        traveller.setIsChild(false);
                    }
                } else {
                    traveller.setIsChild(false);
                }
            }


        } catch (Exception ex) {
            AppLog.errorWithException("ATTravellerPresenter", ex);
        }
        // Returns the same list it was given; travellers are updated in place even if an exception
        // stopped the loop.
        return commonTravellers;
    }
}
