/*
 * Standalone view contract, not an ApiCallback: receives full and hot country lists and errors,
 * and supplies its Context.
 */
package com.velvadex.velvadex.view.hotel2;

import android.content.Context;

import com.velvadex.velvadex.model.ATCountryModel;

import java.util.List;

public interface CountryView {

    void showCountries(List<ATCountryModel> countries);

    void showError(Throwable e);

    void showHotCountries(List<ATCountryModel> nations);

    Context getContext();
}
