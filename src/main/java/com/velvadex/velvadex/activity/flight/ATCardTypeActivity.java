/*
 * Shows the identity-document types a flight traveller can pick and hands the pick back to the
 * caller. onCreate binds the view, sets the title and builds the list from the traveller and
 * id-info extras. A row tap goes to onCardTypeSelected, which maps the row position to a name from
 * the domestic or international list and returns it, with the row's text, under result code 200.
 */
package com.velvadex.velvadex.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter.flight.ATCardTypeAdapter;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.model.person_center.ATTravellerValue;
import com.velvadex.velvadex.util.ATUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.common.ui.customview.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 普通机票选择证件列表
 */
public class ATCardTypeActivity extends ATTitleActivity {

    /**
     * Not private because the generated binder in this package assigns it directly.
     */
    @Bind(R.id.xv_recycle)
    XRecyclerView recyclerView;

    private ATTravellerValue travellerValue;
    private List<ATTravellerIdInfo> idInfos;
    private boolean internationalFlight;
    private ATCardTypeAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_type);
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    private void initView() {
        travellerValue = (ATTravellerValue) getIntent().getSerializableExtra("at_traveller_value");
        idInfos = (List<ATTravellerIdInfo>) getIntent().getSerializableExtra("idInfos");
        // Without a traveller there is no way to choose the name list, so the screen closes; the
        // return is needed because finish does not stop the rest of setup.
        if (travellerValue == null) {
            finish();
            return;
        }
        // Kept in a field so the adapter and onCardTypeSelected make the same list choice, which
        // keeps row positions and name lookups in step.
        internationalFlight = travellerValue.isInternationalFlight();
        adapter = new ATCardTypeAdapter(getApplicationContext(), internationalFlight, idInfos);
        adapter.setClickListener(new ATCardTypeAdapter.CardClickListener() {
            @Override public void onCardClick(int position, View view) {
                onCardTypeSelected(position, view);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void initTitle() {
        setTitle(ResourceHelper.getString2(R.string.credentials_type));
    }

    private void onCardTypeSelected(int position, View view) {
        Intent intent = new Intent();
        String cardName;
        // The position indexes the name list directly, so the adapter must show its rows in the
        // same order; position 2 returns the third international name.
        if (internationalFlight) {
            cardName = ATUtils.getInternationalCardNames().get(position);
        } else {
            cardName = ATUtils.getFirstCardNames().get(position);
        }
        // The tapped view is cast to TextView, so the adapter must pass one; its displayed text is
        // returned as cardNum.
        String cardNum = ((TextView) view).getText().toString();
        intent.putExtra("cardName", cardName);
        intent.putExtra("cardNum", cardNum);
        setResult(200, intent);
        finish();
    }

    @Override public void initContent() {

    }
}
