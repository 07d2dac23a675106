/*
 * Binds the date, country and card-number items of the add-card screen to the activity's fields.
 * Clicks on the date row, the country row and the complete button are routed to
 * showPassportDataView, chooseCountry and actionDone. Each lookup uses findRequiredView, so
 * binding fails with the quoted description if an id is missing, and castView fails the same way
 * for a view of the wrong type. The click handlers are DebouncingOnClickListener instances, which
 * ignore further clicks on any such listener until the main thread has run the re-enable step
 * posted by the first one.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.widget.ATAddTravellerItem;

public class ATAddCardActivity$$ViewBinder<T extends ATAddCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_card_date_layout, "field 'atAddTravellerCardDate' and method 'showPassportDataView'");
        target.atAddTravellerCardDate = (ATAddTravellerItem) finder.castView(view, R.id.ll_card_date_layout, "field 'atAddTravellerCardDate'");
        // The listener is set on the same view just stored in the field, so the date item both
        // holds the shown date and opens the picker.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View clickedView) {
                        target.showPassportDataView(clickedView);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_card_of_country, "field 'atAddTravellerCardOfCountry' and method 'chooseCountry'");
        target.atAddTravellerCardOfCountry = (ATAddTravellerItem) finder.castView(view, R.id.ll_card_of_country, "field 'atAddTravellerCardOfCountry'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View clickedView) {
                        target.chooseCountry(clickedView);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_card_number_layout, "field 'atAddTravellerCardNumber'");
        target.atAddTravellerCardNumber = (ATAddTravellerItem) finder.castView(view, R.id.ll_card_number_layout, "field 'atAddTravellerCardNumber'");
        // The complete button is looked up only to attach its listener; it has no field, which is
        // why unbind does not touch it.
        view = (View) finder.findRequiredView(source, R.id.complete_button, "method 'actionDone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View clickedView) {
                        target.actionDone();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.atAddTravellerCardDate = null;
        target.atAddTravellerCardOfCountry = null;
        target.atAddTravellerCardNumber = null;
    }
}
