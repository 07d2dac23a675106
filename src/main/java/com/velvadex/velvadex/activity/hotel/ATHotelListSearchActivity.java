/*
 * Searches, by name, a hotel list passed in the launching intent, as the user types. onCreate
 * binds the views, reads the serialized list from the "hotelDataList" extra and attaches a text
 * watcher. After each edit the normalized text is matched against each hotel's normalized locale
 * name. Matches are shown through a HotelListAdapter that is created on the first hit and notified
 * on later ones.
 */
package com.velvadex.velvadex.activity.hotel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATBaseActivity;
import com.velvadex.velvadex.adapter.HotelListAdapter;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ATHotelListSearchActivity extends ATBaseActivity {

    @Bind(R.id.lv_hotel_search_result)
    ListView resultListView;
    @Bind(R.id.et_home_hotel_search)
    EditText searchEditText;
    @Bind(R.id.tv_home_hotel_empty)
    TextView emptyTextView;

    private List<ATHotelList> allHotels = new ArrayList<>();
    private List<ATHotelList> matchedHotels = new ArrayList<>();
    private HotelListAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotel_list_search);
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        loadHotelData();
        setupSearchListener();
    }

    private void loadHotelData() {
        // The extra is cast, unchecked, to a list of ATHotelList.
        allHotels = (List<ATHotelList>) getIntent().getExtras().getSerializable("hotelDataList");
    }

    private void setupSearchListener() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both the typed text and each hotel name go through StringUtils.normalize, so
                // they are compared in the same form.
                filterHotels(StringUtils.normalize(s.toString()));
            }
        });
    }

    // Filters only once at least two characters have been typed.
    private void filterHotels(String search) {
        // Shorter input, or no hotels to search, returns before the current results are touched.
        if (search.length() < 2 || ListUtils.isEmpty(allHotels)) return;
        // matchedHotels is the adapter's backing list, so it is emptied in place rather than
        // replaced.
        if (!ListUtils.isEmpty(matchedHotels)) {
            matchedHotels.clear();
        }
        for (int i = 0; i < allHotels.size(); i++) {
            if (StringUtils.normalize(allHotels.get(i).getHotelNameLocale()).contains(search)) {
                matchedHotels.add(allHotels.get(i));
            }
        }
        if (!ListUtils.isEmpty(matchedHotels)) {
            if (searchAdapter == null) {
                searchAdapter = new HotelListAdapter(this, matchedHotels);
                resultListView.setAdapter(searchAdapter);
            } else {
                searchAdapter.notifyDataSetChanged();
            }
        } else {
            // With no match, the emptied list is pushed to any existing adapter and the empty text
            // view takes the list's place.
            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }
            resultListView.setEmptyView(emptyTextView);
        }
    }

    @OnClick(R.id.iv_close)
    void finishThisPage(View view) {
        finish();
    }
}
