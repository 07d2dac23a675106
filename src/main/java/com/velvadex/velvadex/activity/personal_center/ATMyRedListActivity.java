/*
 * Shows a user's red envelopes in one of two modes, chosen by the "list_red" extra: a paged browse
 * list filled through a presenter, or a pick list filled from an envelope list passed in the
 * intent. In browse mode the presenter's replies arrive in onListResponse. That method appends
 * envelopes, updates the paging flag and adds a summary header once. Reaching the list end
 * requests the next page. In pick mode the first envelope starts selected, and tapping one returns
 * it to the caller and closes the screen. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter.user.ATRedPacketAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.view.redenvelope.RedListView;
import com.velvadex.velvadex.model.redenvelope.ATAllRedEnvelopeResponse;
import com.velvadex.velvadex.model.redenvelope.ATRedEnvelope;
import com.velvadex.velvadex.presenter.redenvelope.RedListPresenter;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.common.ui.customview.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包列表
 */
public class ATMyRedListActivity extends ATTitleActivity implements RedListView {

    @Bind(R.id.lv_red_list) XRecyclerView redListView;
    @Bind(R.id.tv_no_use_red) TextView noUseRedTextView;


    /**
     * Handed to the adapter as its data; browse mode appends each page here, pick mode fills it
     * once from the intent.
     */
    List<ATRedEnvelope> envelopes = new ArrayList<>();
    /**
     * Set after the first response that is not cut short, so the summary header is never added
     * twice.
     */
    private boolean headerAdded;
    private ATRedPacketAdapter adapter;
    private boolean fromList;
    private RedListPresenter presenter;
    private Dialog loadingDialog;
    /**
     * Falls back to 1 when the intent has no "ProductCategory" extra; only the pick-mode adapter
     * receives it.
     */
    private int productCategory;
    private ATRedEnvelope selectedEnvelope;
    /**
     * Starts as an empty response so addHeader can still read amounts and counts when the first
     * reply was a failure.
     */
    private ATAllRedEnvelopeResponse redEnvelopeResponse = new ATAllRedEnvelopeResponse();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_list);
        ButterKnife.bind(this);

        presenter = new RedListPresenter();
        presenter.attachView(this);

        Intent intent = getIntent();
        // A missing extra gives false, which selects pick mode.
        fromList = intent.getBooleanExtra("list_red", false);
        productCategory = intent.getIntExtra("ProductCategory", 1);
        List emptyRedEnvelope = (List) intent.getSerializableExtra("AT_FLAG");
        selectedEnvelope = (ATRedEnvelope) intent.getSerializableExtra("selectRedEnvelope");
        if (fromList) {
            loadRedEnvelopes();
        }
        // Must run before the pick-list fill below, because setupItemClick uses the adapter that
        // initView creates.
        initView();
        if (!fromList && emptyRedEnvelope != null) {
            envelopes.addAll(emptyRedEnvelope);
            setupItemClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void loadRedEnvelopes() {

        // Without a network no request is made and the Wi-Fi error view is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.requestRedEnvelopes();
        } else {
            showWifiError();
        }
    }

    private void initView() {

        setupRecyclerView();

        // The adapter only exists after setupRecyclerView, which picks its constructor by mode.
        redListView.setAdapter(adapter);
    }

    private void setupRecyclerView() {

        // Only browse mode pages its data, so load-more is enabled there and disabled for picking.
        if (fromList) {
            setTitle(ResourceHelper.getString2(R.string.my_red));
            redListView.setLoadingMoreEnabled(true);
            adapter = new ATRedPacketAdapter(ATApplication.getAppContext(), envelopes, fromList);
        } else {
            setTitle(ResourceHelper.getString2(R.string.select_red));
            redListView.setLoadingMoreEnabled(false);
            adapter = new ATRedPacketAdapter(ATApplication.getAppContext(), envelopes, fromList, productCategory, selectedEnvelope);
        }

        redListView.setLayoutManager(new LinearLayoutManager(this));
        redListView.setPullRefreshEnabled(false);
        redListView.setHomeStyle(true);
        redListView.setLoadMoreClickStyle(getString(R.string.more_red));
        redListView.setLoadingMoreProgressStyle(-1);
        // onRefresh stays empty because pull-to-refresh is disabled just above.
        redListView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {}

            @Override
            public void onLoadMore() {
                // The load-more flag is set before checking hasMore, so a request made here is
                // treated as a further page.
                presenter.setLoadMore(true);
                if (presenter.hasMore()) {
                    loadRedEnvelopes();
                } else {
                    redListView.noMoreLoading();
                }
            }
        });

    }

    private void addHeader(boolean fromList) {
        // The header is only built in browse mode; in pick mode this does nothing.
        if (fromList) {

            View head = View.inflate(this, R.layout.my_red_list_head, null);
            TextView mHeadMoney = (TextView) head.findViewById(R.id.red_head_money);
            TextView mHeadCanUse = (TextView) head.findViewById(R.id.red_head_can_use);
            TextView mHeadSaved = (TextView) head.findViewById(R.id.red_head_save);
            TextView mHeadSaveCount = (TextView) head.findViewById(R.id.red_head_save_count);

            // The money sign resource is joined to the amount, so an amount of 12.5 shows as the
            // sign followed by "12.5".
            mHeadMoney.setText(StringUtils.concat(new String[]{ResourceHelper.getString2(R.string.money_sign), String.valueOf(redEnvelopeResponse.getCanUseAmount())}));
            mHeadCanUse.setText(String.format(ResourceHelper.getString2(R.string.red_head_count), redEnvelopeResponse.getCanuseNumber()));
            mHeadSaved.setText(StringUtils.concat(new String[]{ResourceHelper.getString2(R.string.money_sign), String.valueOf(redEnvelopeResponse.getUsedAmount())}));
            mHeadSaveCount.setText(String.format(ResourceHelper.getString2(R.string.red_head_used), redEnvelopeResponse.getUsedNumber()));
            redListView.addHeaderView(head);
        }
    }

    private void setupItemClick() {
        // With an empty list nothing is preselected and no click listener is set.
        if (!ListUtils.isEmpty(envelopes)) {
            // The first envelope starts as the selected one until the user taps another.
            envelopes.get(0).setSelect(true);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new ATRedPacketAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {

                    ATRedEnvelope redEnvelope = envelopes.get(position);
                    returnSelected(redEnvelope);
                    int envelopesSize = envelopes.size();
                    // Only the tapped index ends up selected; tapping position 2 of 4 leaves flags
                    // false, false, true, false.
                    for (int i = 0; i < envelopesSize; i++) {
                        envelopes.get(i).setSelect(i == position);
                    }
                    adapter.notifyDataSetChanged();
                    returnSelected(redEnvelope);
                }
            });
        }
    }

    private void returnSelected(ATRedEnvelope redEnvelope) {

        // A null envelope leaves the activity open with no result set.
        if (redEnvelope != null) {
            Intent intent = new Intent();
            intent.putExtra("AT_FLAG", redEnvelope);
            // The chosen envelope goes back under "AT_FLAG" with result code 200, and the activity
            // closes.
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void initContent() {
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onErrorPage(ATErrorPage errorType) {

        // Reload after the error page
        hideError();
        // Clears the load-more flag before reloading, so the retry is treated as a fresh load.
        presenter.setLoadMore(false);
        loadRedEnvelopes();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

        // A new dialog is only created when none exists or the current one is hidden, so repeated
        // calls don't stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulled after dismissing so the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Resets the footer so a later load-more can be triggered again after the server error.
        redListView.loadMoreComplete();
        showServerError();
    }

    @Override
    public void onSingleResponse(ATAPIResponse<ATAllRedEnvelopeResponse> response) {

    }

    private void updateLoadMore() {

        // When more pages exist, the footer is reset and the presenter advances its page, so the
        // next onLoadMore fetches the following page.
        if (presenter.hasMore()) {
            redListView.loadMoreComplete();
            presenter.nextPage();
        } else {
            redListView.noMoreLoading();
        }
    }

    @Override
    public void onListResponse(ATAPIResponse<List<ATAllRedEnvelopeResponse>> response) {

        if (response.isSuccess() && response.getData() != null) {
            hideError();
            List<ATAllRedEnvelopeResponse> responseList = response.getData();
            // An empty data list returns here, before the header code at the end of this method.
            if (ListUtils.isEmpty(responseList)) return;
            // Only the first element is used; it carries both the summary figures and the envelope
            // list.
            redEnvelopeResponse = responseList.get(0);
            if (redEnvelopeResponse != null) {
                List<ATRedEnvelope> redEnvelopes = redEnvelopeResponse.getAllCouponList();
                if (!ListUtils.isEmpty(redEnvelopes)) {
                    envelopes.addAll(redEnvelopes);
                    // Compares the total number of loaded envelopes with 10, so a first page of 7
                    // gives false and a first page of 10 gives true.
                    presenter.setHasMore(envelopes.size() >= 10);
                    adapter.setEnvelopes(envelopes);
                    updateLoadMore();
                } else {
                    // An empty envelope list ends paging: the footer shows no more data and
                    // hasMore is cleared.
                    redListView.noMoreLoading();
                    presenter.setHasMore(false);
                }
            }

        } else {
            // A failed or data-less response shows the no-usable-envelope text and resets the
            // footer.
            noUseRedTextView.setVisibility(View.VISIBLE);
            redListView.loadMoreComplete();
        }


        // Runs after both branches, so the header is also added after a failure, then showing the
        // empty default response.
        if (!headerAdded) {
            addHeader(fromList);
            headerAdded = true;
        }
    }

}
