/*
 * Presents a searchable country list with a hot-country header and a letter index bar. onCreate
 * inflates the layout and header, reads the intent flag, starts two asynchronous cache loads, and
 * then wires the lists, the letter bar and the search box. Data arrives through the CountryView
 * methods: showCountries fills the header rows and the search results, showHotCountries fills the
 * full indexed list, and each saves its list back to the cache. A floating overlay TextView is
 * added to the window on start, removed in onPause, and flashes the chosen letter for 500 ms.
 * setResultAndFinish returns a chosen country to the caller.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTranslucentActivity;
import com.velvadex.velvadex.adapter.CountryListAdapter;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.presenter.city.CountryPresenter;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.dialog.cache.CacheFacade;
import com.velvadex.velvadex.view.hotel2.CountryView;
import com.velvadex.velvadex.widget.ATLetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ATCountryActivity extends ATTranslucentActivity implements CountryView {

    @Bind(R.id.country_tab_line)
    View countryTabLine;
    @Bind(R.id.region_tab_layout)
    TabLayout regionTabLayout;

    @Bind(R.id.country_list_view)
    ListView countryListView;
    @Bind(R.id.letter_list_view)
    ATLetterListView letterListView;

    @Bind(R.id.search_edit_text)
    EditText searchEditText;
    @Bind(R.id.search_list_view)
    ListView searchListView;
    @Bind(R.id.no_result_text_view)
    TextView noResultTextView;

    CountryPresenter presenter;

    /**
     * Full list behind the index and the search; it is created here, so it is non-null before any
     * data arrives. showHotCountries refills it in place.
     */
    List<ATCountryModel> allCountries = new ArrayList<>();
    /**
     * Handed to the search adapter in setupSearchList; later code only mutates this list and never
     * reassigns it.
     */
    List<ATCountryModel> searchResults;

    private CommonAdapter<ATCountryModel> searchAdapter;
    private CountryListAdapter countryAdapter;
    private View headerView;

    /**
     * Maps a key to a row position that does not yet count the header; scrollToCountry calls get
     * on it, so it must be assigned before that runs.
     */
    HashMap<String, Integer> letterIndexMap;
    /**
     * Non-null exactly while the overlay is attached to the window. onPause removes it and resets
     * it to null, which lets onStart or onRestart add a fresh one.
     */
    TextView overlayTextView;
    private CountryHideRunnable hideOverlayRunnable;
    private WindowManager windowManager;
    private Handler handler;

    private HeaderViewGenerentor headerViewGenerator;
    List<ATCountryModel> hotCountries;
    /**
     * Read from the intent extra is_show_country_code; it controls whether phone codes show in the
     * header rows and the country adapter.
     */
    boolean showCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // loadData must run before setupViews because it creates searchResults, which
        // setupSearchList passes to the search adapter, and the handler used by the overlay timer.
        loadData();
        setupViews();
    }

    private void setupViews() {
        // The bar shows the entries of letter_array, while scrollToLetter looks the touched letter
        // up in the separate letter_section_array.
        letterListView.setResourceArray(ResourceHelper.getStringArray2(R.array.letter_array));
        regionTabLayout.setVisibility(View.GONE);
        countryTabLine.setVisibility(View.GONE);
        noResultTextView.setText(R.string.ageling_genjv_genzongneinkongjian);
        searchEditText.setHint(R.string.genjv_guojia_diqu);
        // The header is added before any adapter is set, as older ListView versions require. It
        // takes position 0, which is why scrollToCountry adds the header count.
        countryListView.addHeaderView(headerView);
        countryListView.setOnItemClickListener(new CountryItemClickListener(this));

        setupLetterListView();
        setupSearchListener();
        setupSearchList();
    }

    private void initViews() {
        setContentView(R.layout.activity_at_country);
        ButterKnife.bind(this);
        initHeader();
    }

    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.at_view_hot_country, null, false);
        headerViewGenerator = new HeaderViewGenerentor(this, headerView);
    }

    /**
     * Rebuilds the header rows from scratch; emptying the container first keeps repeated calls
     * from stacking duplicate rows. Null entries are skipped. A divider is hidden only at the last
     * index, so three countries give dividers under rows 0 and 1, but a null last entry leaves the
     * previous row's divider showing.
     */
    final void refreshHotCountries() {
        headerViewGenerator.hotCountryContainer.removeAllViews();
        for (int i = 0, size = hotCountries.size(); i < size; i++) {
            final ATCountryModel country = hotCountries.get(i);

            if (country != null) {
                final View itemView;
                itemView = LayoutInflater.from(this).inflate(R.layout.at_item_hot_country, null, false);
                HotCountryViewGenerentor generentor = new HotCountryViewGenerentor(this, itemView);

                if (i == size - 1) {
                    generentor.countryHotLine.setVisibility(View.GONE);
                }

                // An empty name or code leaves the item layout's default text in place.
                String chineseName = country.getChineseName();
                String phoneCode = country.getPhoneCode();
                if (!TextUtils.isEmpty(chineseName)) {
                    generentor.countryName.setText(chineseName);
                }
                if (!TextUtils.isEmpty(phoneCode)) {
                    generentor.countryCode.setText(phoneCode);
                }

                if (showCountryCode) {
                    generentor.countryCode.setVisibility(View.VISIBLE);
                } else {
                    generentor.countryCode.setVisibility(View.GONE);
                }

                // Each row's listener captures its own country model.
                itemView.setOnClickListener(new CountryModelClickListener(this, country));
                headerViewGenerator.hotCountryContainer.addView(itemView);
            }
        }
    }


    private void loadData() {
        readIntentExtras();
        searchResults = new ArrayList<>();
        hotCountries = new ArrayList<>();
        presenter = new CountryPresenter();
        presenter.setView(this);
        handler = new Handler();
        // These file names are the ones showCountries and showHotCountries write to, so a later
        // visit reads what an earlier one saved.
        CacheFacade.loadAsync("hotcountryInfoList.txt", this,
                new CountryListLoadCallback(this));
        CacheFacade.loadAsync("countryInfoList.txt", this,
                new CountryMapLoadCallback(this));
    }

    private void readIntentExtras() {
        showCountryCode = getIntent().getBooleanExtra("is_show_country_code", false);
    }

    private void setupSearchList() {
        searchAdapter = new CountrySearchAdapter(this, this, searchResults, R.layout.country_list_item);
        searchListView.setAdapter(searchAdapter);
        searchListView.setOnItemClickListener(new CountryListItemClickListener(this));
    }

    private void setupSearchListener() {
        searchEditText.addTextChangedListener(new CountrySearchTextWatcher(this));
    }

    /**
     * Appends each model whose Chinese name, normalized Chinese name, full pinyin (with or without
     * spaces), simple pinyin or English name contains keyword as a plain substring. The search
     * text then turns black and the result list is shown, or, on no match, the text turns red and
     * the no-result message is shown.
     */
    void filterCountries(String keyword) {
        for (int i = 0; i < allCountries.size(); i++) {
            ATCountryModel tmpModel = allCountries.get(i);
            boolean isHit = tmpModel.getChineseName().contains(keyword)
                    || StringUtils.normalize(tmpModel.getChineseName()).contains(keyword)
                    || StringUtils.normalize(tmpModel.getFullPinYin()).replaceAll(" ", "").contains(keyword)
                    || StringUtils.normalize(tmpModel.getSimplePinYin()).contains(keyword)
                    || StringUtils.normalize(tmpModel.getFullPinYin()).contains(keyword)
                    || StringUtils.normalize(tmpModel.getEnglishName()).contains(keyword);

            if (isHit) {
                searchResults.add(tmpModel);
            }
        }

        if (!ListUtils.isEmpty(searchResults)) {
            searchEditText.setTextColor(getResources().getColor(R.color.black));
            searchListView.setVisibility(View.VISIBLE);
            noResultTextView.setVisibility(View.GONE);
        } else {
            searchEditText.setTextColor(getResources().getColor(R.color.red));
            searchListView.setVisibility(View.GONE);
            noResultTextView.setVisibility(View.VISIBLE);
        }
        // Required because searchResults was changed in place rather than replaced.
        searchAdapter.notifyDataSetChanged();

        // The index list and letter bar are hidden on every call, even when nothing matched.
        countryListView.setVisibility(View.GONE);
        letterListView.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (overlayTextView == null) {
            showOverlayWindow();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onStart, so after a stop the overlay is re-added here and the null
        // check makes onStart skip it.
        if (overlayTextView == null) {
            showOverlayWindow();
        }
    }

    /**
     * The adapter is created only once; later calls reattach the same instance, and setAdapter
     * makes the ListView requery it.
     */
    final void refreshCountryList() {
        ensureCountryAdapter();
        countryListView.setAdapter(countryAdapter);
    }

    private void ensureCountryAdapter() {
        // Creation waits until allCountries has entries; until then setAdapter receives null.
        if (countryAdapter == null && !ListUtils.isEmpty(allCountries)) {
            countryAdapter = new CountryListAdapter(ATCountryActivity.this, allCountries, showCountryCode, new CountryIndexCallback(this));
        }
    }

    /**
     * Copies four model fields into an ATCountry: the country code becomes the abbreviation, and
     * the first pinyin becomes the first character.
     */
    public static ATCountry toCountry(ATCountryModel model) {
        ATCountry country = new ATCountry();
        country.setCountryAbbreviation(model.getCountryCode());
        country.setPhoneCode(model.getPhoneCode());
        country.setCountryName(model.getChineseName());
        country.setCountryFirstCharacter(model.getFirstPinYin());
        return country;
    }

    /**
     * Result code 200 is a custom value, not RESULT_OK, so the caller must test for 200 and read
     * the ATCountry under the key phoneCode.
     */
    void setResultAndFinish(ATCountry country) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("phoneCode", country);
        intent.putExtras(bundle);
        this.setResult(200, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (overlayTextView != null) {
            windowManager.removeView(overlayTextView);
            overlayTextView = null;
        }
    }

    private void setupLetterListView() {
        letterListView.setOnTouchingLetterChangedListener(new CountryLetterSelectListener(this));
    }

    /**
     * Linear search over letter_section_array. The matching index is used directly as the list
     * selection with no header offset, so index 0 selects the header row; an unknown letter does
     * nothing.
     */
    void scrollToLetter(String letter) {
        String[] letterArray = ResourceHelper.getStringArray2(R.array.letter_section_array);

        for (int i = 0; i < letterArray.length; i++) {
            if (letter.equals(letterArray[i])) {
                showLetterAt(letter, i);
                break;
            }
        }
    }

    private void showLetterAt(String letter, int index) {
        countryListView.setSelection(index);
        if (overlayTextView != null) {
            overlayTextView.setText(letter);
        }
        showOverlayText(20.0F);
    }

    /**
     * Removing pending callbacks first restarts the 500 ms timer, so rapid touches keep the
     * overlay visible until 500 ms after the last one.
     */
    private void showOverlayText(float textSize) {
        if (overlayTextView != null) {
            overlayTextView.setTextSize(textSize);
            overlayTextView.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(hideOverlayRunnable);
        handler.postDelayed(hideOverlayRunnable, 500);
    }

    /**
     * Adds the header count to the stored position, so with one header a stored 5 selects list row
     * 6. Keys missing from the map are ignored, and unlike showOverlayText the text size is left
     * unchanged.
     */
    void scrollToCountry(String country) {
        if (letterIndexMap.get(country) != null) {
            countryListView.setSelection(letterIndexMap.get(country)
                    + countryListView.getHeaderViewsCount());
            if (overlayTextView != null) {
                overlayTextView.setText(country);
                overlayTextView.setVisibility(View.VISIBLE);
            }
            handler.removeCallbacks(hideOverlayRunnable);
            handler.postDelayed(hideOverlayRunnable, 500);
        }
    }

    /**
     * Adds a non-focusable, non-touchable window so the letter floats over the list without taking
     * input; it starts INVISIBLE until a letter is chosen. Each call creates a new view and
     * runnable, so callers invoke it only while overlayTextView is null.
     */
    private void showOverlayWindow() {
        hideOverlayRunnable = new CountryHideRunnable(this);
        overlayTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.at_overlay_letter, null);
        overlayTextView.setVisibility(View.INVISIBLE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayTextView, lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @OnClick(R.id.at_back_image_view)
    void finishThisPage() {
        finish();
    }

    /**
     * When ListUtils.isEmpty reports the input empty, the current lists and the cache are left
     * untouched. Otherwise the list becomes both the header rows and the search results and is
     * saved to hotcountryInfoList.txt.
     */
    @Override
    public void showCountries(List<ATCountryModel> countries) {
        if (!ListUtils.isEmpty(countries)) {
            hotCountries.clear();
            hotCountries.addAll(countries);
            searchResults.clear();
            searchResults.addAll(countries);
            refreshHotCountries();

            CacheFacade.saveAsync("hotcountryInfoList.txt", JSON.toJSONString(countries), this, new CountryFirstStubCallback(this));
        }
    }

    /**
     * Non-empty input replaces allCountries, reattaches the index adapter and saves the copied
     * list to countryInfoList.txt.
     */
    @Override
    public void showHotCountries(List<ATCountryModel> countries) {
        if (!ListUtils.isEmpty(countries)) {
            allCountries.clear();
            allCountries.addAll(countries);
            refreshCountryList();

            CacheFacade.saveAsync("countryInfoList.txt", JSON.toJSONString(allCountries), this, new CountrySecondStubCallback(this));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(Throwable e) {
        // Errors are only logged; the screen keeps whatever lists it already shows.
        AppLog.error(e.toString());
    }

    /**
     * Holds the header's views; binding in the constructor makes hotCountryContainer usable as
     * soon as initHeader returns.
     */
    class HeaderViewGenerentor {

        @Bind(R.id.hot_country_container)
        LinearLayout hotCountryContainer;

        final ATCountryActivity activity;

        public HeaderViewGenerentor(ATCountryActivity activity, View headerView) {
            this.activity = activity;
            ButterKnife.bind(this, headerView);
        }
    }

    /**
     * A new holder is built for each row in refreshHotCountries and is not kept anywhere, so every
     * refresh inflates and binds fresh rows.
     */
    class HotCountryViewGenerentor {

        @Bind(R.id.country_name)
        TextView countryName;
        @Bind(R.id.country_code)
        TextView countryCode;
        @Bind(R.id.country_hot_line)
        View countryHotLine;

        final ATCountryActivity activity;

        public HotCountryViewGenerentor(ATCountryActivity activity, View view) {
            this.activity = activity;
            ButterKnife.bind(this, view);
        }
    }
}
