/*
 * Receives the country list for CountryPresenter and passes it to the view twice: the full list
 * first, then only the entries flagged as hot.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class CountrySubscriber extends Subscriber<ATAPIResponse<List<ATCountryModel>>> {

    final CountryPresenter presenter;

    CountrySubscriber(CountryPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * No loading indicator is hidden here, since loadCountryInfo never shows one.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e);
        AppLog.errorWithException("ATCountryPresenter", e);
    }

    @Override
    public void onNext(final ATAPIResponse<List<ATCountryModel>> response) {
        // A failed response leads to no view call at all.
        if (response.isSuccess()) {
            presenter.view.showHotCountries(response.getData());

            final List<ATCountryModel> data = response.getData();
            if (!ListUtils.isEmpty(data)) {
                // For data [A with isHot 1, null, B with isHot 0], showCountries receives [A]. An
                // empty list skips this call.
                final List<ATCountryModel> hotModels = new ArrayList<ATCountryModel>();
                for (final ATCountryModel model : data) {
                    if (null == model) {
                        continue;
                    }
                    // 判断热门国家
                    if (1 == model.getIsHot()) {
                        hotModels.add(model);
                    }
                }

                presenter.view.showCountries(hotModels);
            }
        }
    }
}
