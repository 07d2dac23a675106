/*
 * Country picker that lists all countries with a letter index, a search mode and a header of hot
 * countries, and returns the chosen country to the caller. Both lists are first read from JSON
 * cached in AppPreferences. When a cache is empty or fails to parse, the country list presenter
 * loads the data, and its callbacks refresh the views and rewrite the cache. The letter index is
 * built on a background thread, and its letters and positions are cached too, so later launches
 * restore the index from preferences. Picking a list row or a hot country ends the activity with
 * result code 200 and the country under "phoneCode".
 */
package com.velvadex.velvadex.activity.citylist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.CountryListAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.cityandcountry.ATNewCountryRequest;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.model.cityandcountry.ATNewCountry;
import com.velvadex.velvadex.presenter.countrylist.CountryListPresenter;
import com.velvadex.velvadex.presenter.newcountry.NewCountryPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.view.country.CountryView;
import com.velvadex.velvadex.view.newcountry.NewCountryView;
import com.velvadex.common.util.thread.BackgroundExecutor;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for two presenters: CountryView callbacks fill the hot and full lists, and
 * NewCountryView receives the new-country result. allCountries, countrySearchResults,
 * letterPositions, letterIndexView, cityOrCountryList and hotCountryView are inherited from the
 * base activity.
 */
public class ATCountryNewActivity extends ATBaseCityAndCountryActivity
    implements CountryView, NewCountryView {
    private CountryListPresenter countryListPresenter;
    private CountryListAdapter countryAdapter;
    /**
     * Read from the intent extra "is_show_country_code", default false. It controls whether phone
     * codes show in the adapter, in search and in the hot rows.
     */
    private boolean isShowCountryCode;
    /**
     * Hot countries shown in the header, filled either from the cache or by onHotCountriesLoaded.
     */
    private List<ATCountryModel> hotCountries;
    /**
     * Null whenever no loading dialog is referenced.
     */
    private Dialog loadingDialog;
    private HeaderViewGenerentor headerViewGenerator;
    private NewCountryPresenter newCountryPresenter;

    /**
     * The order matters. initListeners creates the presenter and adapter that the later loads use.
     * initHeaderViews binds headerViewGenerator before setupLetterListener may call
     * showHotCountries with cached data.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
        initHeaderViews();
        initData();
    }

    private void initListeners() {
        initIntentData();
        hotCountries = new ArrayList<>();
        countryListPresenter = new CountryListPresenter();
        countryListPresenter.attachView(this);
        // The adapter is given the inherited allCountries list, which later clear and addAll calls
        // refill; its index callback does nothing.
        countryAdapter = new CountryListAdapter(this, allCountries, isShowCountryCode, indexMap -> { });
        setCountrySearchMode(true);
        setShowPhoneCode(isShowCountryCode);
        newCountryPresenter = new NewCountryPresenter();
        newCountryPresenter.attachView(this);
        // Sends the new-country request with no last time; the result only reaches
        // onNewCountriesLoaded, which logs it.
        newCountryPresenter.loadNewCountries(buildNewCountryRequest());
    }

    private void initIntentData() {
        isShowCountryCode = getIntent().getBooleanExtra("is_show_country_code", false);
    }

    private void initHeaderViews() {
        setSearchHint(ResourceHelper.getString2(R.string.country_list_search_title_text));
        // hotCountryView becomes a list header, and the generator binds its container for
        // showHotCountries.
        addHeader(hotCountryView);
        headerViewGenerator = new HeaderViewGenerentor(hotCountryView);
    }

    private void initData() {
        setupSearchListener();
        requestLocation();
    }

    @Override protected void onLocationResult(boolean hasPermission) {
    }

    /**
     * Loads the hot countries, then the full country list, then sets up the country letter
     * listener; onLocationResult above does nothing.
     */
    private void requestLocation() {
        setupLetterListener();
        setupItemListeners();
        setupCountryLetterListener();
    }

    /**
     * Restores the index cached by onCountriesLoaded. The position map comes from the key joining
     * "country_list_letter" and "tag_map_flag", and the letter array from "country_list_letter".
     * The index view is only updated when the array was found.
     */
    private void addLetterOverlay() {
        letterPositions = (HashMap<String, Integer>) AppPreferences.getInstance().getObject(
            StringUtils.concat(
                new String[] { "country_list_letter", "tag_map_flag" }),
            Map.class);
        String[] indexes =
            AppPreferences.getInstance().getObject("country_list_letter", String[].class);
        if (indexes != null) {
            letterIndexView.setResourceArray(indexes);
        }
    }

    @Override void onCityItemSelected(int position) {
        selectCountry(position, allCountries);
    }

    @Override void onSearchResultSelected(int position) {
        selectCountry(position, countrySearchResults);
    }

    /**
     * Shared by list taps and search taps: position indexes into whichever list was shown. An
     * empty list or a null entry leaves the screen open.
     */
    private void selectCountry(int position, List<ATCountryModel> countries) {
        if (!ListUtils.isEmpty(countries)) {
            ATCountryModel model = countries.get(position);
            if (model != null) {
                ATCountry country = CityGrouper.toCountry(model);
                finishWithCountry(country);
            }
        }
    }

    /**
     * The caller receives result code 200 with the ATCountry stored under the extra "phoneCode".
     */
    private void finishWithCountry(ATCountry country) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("phoneCode", country);
        intent.putExtras(bundle);
        setResult(200, intent);
        finish();
    }

    /**
     * Tries the cached full list first. A hit fills allCountries, attaches the adapter and
     * restores the cached letter index. An empty value or any parse failure falls back to
     * loadCountries, whose result arrives in onCountriesLoaded.
     */
    private void setupItemListeners() {
        String dataString =
            (String) AppPreferences.getInstance().getValue("countryNewInfoList", "");
        if (TextUtils.isEmpty(dataString)) {
            countryListPresenter.loadCountries();
        } else {
            try {
                List<ATCountryModel> ats = JSON.parseArray(dataString, ATCountryModel.class);
                allCountries.clear();
                allCountries.addAll(ats);
                countryAdapter.notifyDataSetChanged();
                cityOrCountryList.setAdapter(countryAdapter);
                addLetterOverlay();
            } catch (Exception e) {
                countryListPresenter.loadCountries();
            }
        }
    }

    /**
     * Same cache-then-load pattern for the hot countries under "hotCountryNewInfoList"; a parse
     * failure is logged before the presenter load.
     */
    private void setupLetterListener() {
        String dataString = (String) AppPreferences.getInstance()
            .getValue("hotCountryNewInfoList", "");
        if (!TextUtils.isEmpty(dataString)) {
            try {
                List<ATCountryModel> countryModels =
                    JSON.parseArray(dataString, ATCountryModel.class);
                hotCountries.clear();
                hotCountries.addAll(countryModels);

                showHotCountries();
            } catch (Exception e) {
                AppLog.debug(e.toString());
                countryListPresenter.loadCountries();
            }
        } else {
            countryListPresenter.loadCountries();
        }
    }

    /**
     * Rebuilds the header from scratch: the container is emptied, then one inflated row is added
     * for each non-null hot country, in list order.
     */
    private void showHotCountries() {
        HeaderViewGenerentor viewGenerentor = headerViewGenerator;
        viewGenerentor.hotCountryContainer.removeAllViews();
        int size = hotCountries.size();
        for (int i = 0; i < size; i++) {
            final ATCountryModel countryModel = hotCountries.get(i);
            if (countryModel != null) {
                View hotCountryCodeItem = LayoutInflater.from(this)
                    .inflate(R.layout.hot_country_code_item, null, false);
                HotCountryViewGenerentor hotCountryHeader =
                    new HotCountryViewGenerentor(hotCountryCodeItem);
                // Index size - 1 hides its divider: with 3 countries, rows 0 and 1 keep theirs and
                // row 2 hides it.
                if (i == size - 1) {
                    hotCountryHeader.countryHotLine.setVisibility(View.GONE);
                }

                String countryName = countryModel.getChineseName();
                String phoneCode = countryModel.getPhoneCode();
                // An empty name or code leaves the row layout's own text in place.
                if (!TextUtils.isEmpty(countryName)) {
                    hotCountryHeader.countryName.setText(countryName);
                }
                if (!TextUtils.isEmpty(phoneCode)) {
                    hotCountryHeader.countryCode.setText(phoneCode);
                }
                if (isShowCountryCode) {
                    hotCountryHeader.countryCode.setVisibility(View.VISIBLE);
                } else {
                    hotCountryHeader.countryCode.setVisibility(View.GONE);
                }
                // countryModel is final, so each click handler converts its own row's model; a
                // null conversion keeps the screen open.
                hotCountryCodeItem.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        ATCountry country = CityGrouper.toCountry(countryModel);
                        if (country != null) {
                            finishWithCountry(country);
                        }
                    }
                });
                viewGenerentor.hotCountryContainer.addView(hotCountryCodeItem);
            }
        }
    }

    /**
     * Stores the list as a JSON string under saveFlag; the setup methods read these same keys on
     * the next launch.
     */
    private void findCityByName(final String saveFlag, List<ATCountryModel> countries) {
        AppPreferences.getInstance().putValue(saveFlag, JSON.toJSONString(countries));
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Dismisses any dialog still referenced before opening a new one, so the field holds only the
     * newest.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
    }

    /**
     * An empty result keeps the current header and cache. Otherwise the header is redrawn and the
     * list cached for setupLetterListener.
     */
    @Override public void onHotCountriesLoaded(List<ATCountryModel> countries) {
        if (!ListUtils.isEmpty(countries)) {
            hotCountries.clear();
            hotCountries.addAll(countries);
            showHotCountries();
            findCityByName("hotCountryNewInfoList", countries);
        }
    }

    /**
     * Refills the inherited list, caches it for setupItemListeners and rebuilds the letter index
     * in the new order.
     */
    @Override public void onCountriesLoaded(List<ATCountryModel> countries) {
        if (!ListUtils.isEmpty(countries)) {
            allCountries.clear();
            allCountries.addAll(countries);
            cityOrCountryList.setAdapter(countryAdapter);
            findCityByName("countryNewInfoList", allCountries);
            // Runs on the UI thread. The letters go to the index view, and both letters and
            // positions are saved under the keys addLetterOverlay reads.
            buildIndex(countries, R.array.country_list_header, new IndexCallback() {
                @Override public void onIndexReady(LetterIndex letterIndex) {
                    if (letterIndex != null) {
                        String[] letters = letterIndex.getIndexLetters();
                        letterPositions = (HashMap<String, Integer>) letterIndex.getLetterPositions();
                        letterIndexView.setResourceArray(letters);
                        AppPreferences.getInstance().putObject("country_list_letter", letters);
                        AppPreferences.getInstance()
                            .putObject(
                                StringUtils.concat(new String[] {
                                    "country_list_letter", "tag_map_flag"
                                }), letterPositions);
                    }
                }
            });
        }
    }

    @Override public void onNewCountriesLoaded(List<ATNewCountry> model) {
        Logger.d(model.toString(), new Object[] {

        });
    }

    /**
     * Returns this activity as the Context the view interface asks for.
     */
    @Override public Context showSearchResults() {
        return this;
    }

    @Override public void onError2(Throwable cause) {
        dismissLoading();
    }

    /**
     * Opens the loading dialog; showCityList or onError2 closes it.
     */
    @Override public void showNoResult() {
        showLoading();
    }

    @Override public void showCityList() {
        dismissLoading();
    }

    /**
     * Builds the index off the UI thread and delivers it through the callback on the UI thread. It
     * does nothing unless letterPositions is already non-null, and it writes new positions into
     * that same map. The letters start with the headerRes array, then add each first-pinyin value
     * where it changes. For pinyin A, A, B at positions 0, 1, 2, it adds A and B and maps A to 0
     * and B to 2.
     */
    private void buildIndex(final List<ATCountryModel> cities, final int headerRes,
        final IndexCallback callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override public void run() {
                if (ATCountryNewActivity.this.letterPositions != null) {
                    LetterIndex letterIndex = new LetterIndex();
                    List<String> letters = new ArrayList<>();
                    Collections.addAll(letters, ResourceHelper.getStringArray2(headerRes));
                    // Remember the first position of every initial letter in the sorted list
                    for (int i = 0; i < cities.size(); i++) {
                        ATCountryModel model = cities.get(i);
                        if (model != null) {
                            String currentLetter = model.getFirstPinYin();
                            // With a space as the start value, item 0 always opens a group unless
                            // its own letter is a space.
                            String previousLetter = " ";
                            if (i - 1 >= 0) {
                                ATCountryModel lastModel = cities.get(i - 1);
                                previousLetter = lastModel.getFirstPinYin();
                            }
                            if (!previousLetter.equals(currentLetter)) {
                                ATCountryNewActivity.this.letterPositions.put(currentLetter, i);
                                letters.add(currentLetter);
                            }
                        }
                    }
                    letterIndex.setIndexLetters(letters.toArray(new String[letters.size()]));
                    letterIndex.setLetterPositions(ATCountryNewActivity.this.letterPositions);
                    ATCountryNewActivity.this.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            if (callback != null) {
                                callback.onIndexReady(letterIndex);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (countryListPresenter != null) {
            countryListPresenter.detachView();
        }
    }

    /**
     * Holds the bound views of one inflated hot-country row.
     */
    class HotCountryViewGenerentor {
        @Bind(R.id.hot_country_name_textView)
        TextView countryName;
        @Bind(R.id.hot_phone_code_textView)
        TextView countryCode;
        @Bind(R.id.view_hot_country_line)
        View countryHotLine;

        public HotCountryViewGenerentor(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the container inside hotCountryView that the hot-country rows are added to.
     */
    class HeaderViewGenerentor {

        @Bind(R.id.ll_hot_country_container)
        LinearLayout hotCountryContainer;

        public HeaderViewGenerentor(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the new-country request with a null last time, the Android front-end type and the new
     * country info API code.
     */
    private ATAPIRequest<ATNewCountryRequest> buildNewCountryRequest() {
        ATAPIRequest<ATNewCountryRequest> request = new ATAPIRequest<ATNewCountryRequest>();
        ATNewCountryRequest ntry = new ATNewCountryRequest();
        ntry.setLastTime(null);
        request.setRequestObject(ntry);
        request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        request.setCode(ATAPICode.COUNTRY_INFO_NEW_CODE.toString());
        return request;
    }
}
