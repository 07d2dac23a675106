/*
 * Adapter that hands the binding of every tour model row to the presenter's bindTourModel, which
 * fills the name, date and session choices on the row view. The presenter supplies the list and
 * the row layout.
 */
package com.velvadex.velvadex.presenter.tour;

import android.content.Context;

import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.model.tour.ATTourModel;

import java.util.List;

class TourModelAdapter extends CommonAdapter<ATTourModel> {
    final TourBookingPresenter presenter;

    TourModelAdapter(TourBookingPresenter presenter, Context context, List datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.presenter = presenter;
    }

    @Override
    public void convert(ViewHolder holder, ATTourModel tourModel) {
        // Each call rebinds the row's views and listeners to the given model.
        presenter.bindTourModel(holder, tourModel);
    }
}
