/*
 * Drives a hotel selection screen. setView attaches the callback and builds one shared click
 * listener, and bindClickListeners hands that listener to a layout's children. getSortOptions
 * supplies the sort choices, and searchHotels fetches package hotels on the application scheduler
 * and delivers them on the main thread through HotelSelectorSubscriber. The view and the single
 * in-flight subscription are shared state, so setView must come before bindClickListeners or
 * searchHotels; detachView drops the view and the listener.
 */
package com.velvadex.velvadex.presenter.hoteltourpresenter;

import android.view.View;
import android.widget.LinearLayout;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.view.tour2.HotelTourDetailCallback;
import com.velvadex.velvadex.model.ATFlightHotelOrderModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ATHotelSelectorPresenter {
    HotelTourDetailCallback view;
    private Subscription subscription;

    private View.OnClickListener clickListener;

    public void setView(HotelTourDetailCallback view) {
        this.view = view;
        initClickListener();
    }

    /**
     * Unsubscribing stops the subscriber's callbacks, which dereference presenter.view, from
     * running after the view is nulled. Views that were already bound keep the listener they were
     * given.
     */
    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (clickListener != null) {
            clickListener = null;
        }
    }

    private void initClickListener() {
        clickListener = new SelectorClickListener(this);
    }

    /**
     * Only direct children of the layout get the listener; views nested inside them are not bound.
     */
    public void bindClickListeners(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setOnClickListener(clickListener);
        }
    }

    /**
     * Returns three options with "no order" preselected. They are added as no order, price
     * falling, price rising, so list positions 0, 1, 2 carry orderMethod values 1, 3, 2, not the
     * enum's declaration order.
     */
    public List<ATFlightHotelOrderModel> getSortOptions() {
        List<ATFlightHotelOrderModel> models = new ArrayList<>();
        ATFlightHotelOrderModel model1 = new ATFlightHotelOrderModel();
        model1.setOrderTitle(ATApplication.getAppContext().getString(2131166239));
        model1.setOrderMethod(SortEnum.NO_ORDER.getValue());
        model1.setSelect(true);
        ATFlightHotelOrderModel model2 = new ATFlightHotelOrderModel();
        model2.setOrderTitle(ATApplication.getAppContext().getString(2131166229));
        model2.setOrderMethod(SortEnum.PRICE_RISE.getValue());
        model2.setSelect(false);
        ATFlightHotelOrderModel model3 = new ATFlightHotelOrderModel();
        model3.setOrderTitle(ATApplication.getAppContext().getString(2131166227));
        model3.setOrderMethod(SortEnum.PRICE_FALL.getValue());
        model3.setSelect(false);
        models.add(model1);
        models.add(model3);
        models.add(model2);
        return models;
    }

    /**
     * A null request does nothing. Otherwise any earlier search is unsubscribed first, so an older
     * response cannot reach the view after a newer search starts.
     */
    public void searchHotels(ATAPIRequest request) {
        if (request != null) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            subscription = application.getNetworkService()
                    .getPackageHotelRequest(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotelSelectorSubscriber(this));
        }
    }

    /**
     * Each value is the orderMethod code stored on ATFlightHotelOrderModel by getSortOptions.
     */
    enum SortEnum {
        NO_ORDER(1), PRICE_RISE(2), PRICE_FALL(3),;

        private int value;

        SortEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
