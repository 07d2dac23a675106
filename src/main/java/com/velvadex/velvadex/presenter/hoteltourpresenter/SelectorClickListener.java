/*
 * Maps clicks on the three hotel order headers to view calls, reading the view from
 * ATHotelSelectorPresenter at click time. The order-level title calls hideLoading2, the price-up
 * title calls showEmpty and the price-down title calls showLoading2.
 */
package com.velvadex.velvadex.presenter.hoteltourpresenter;

import android.view.View;

import com.velvadex.velvadex.R;

class SelectorClickListener implements View.OnClickListener {
    final ATHotelSelectorPresenter presenter;

    SelectorClickListener(ATHotelSelectorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Clicks on views with any other ID are ignored.
        switch (v.getId()) {
            case R.id.tv_hotel_order_level_title:
                presenter.view.hideLoading2();
                break;
            case R.id.tv_hotel_order_price_up_title:
                presenter.view.showEmpty();
                break;
            case R.id.tv_hotel_order_price_down_title:
                presenter.view.showLoading2();
                break;
        }
    }
}
