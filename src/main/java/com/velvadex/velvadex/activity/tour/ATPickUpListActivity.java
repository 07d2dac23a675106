/*
 * Pickup-point chooser for a tour package. onCreate binds views, reads the package ID and asks
 * TourPickupPresenter for the pickup list. The presenter answers through onResponse, which stores
 * the points and shows them in the default list. Text typed in the search box reaches
 * filterPickupPoints, which hides the default list and shows matches or a no-result hint.
 * scheduleFinish closes the screen after a short delay through the activity's handler.
 */
package com.velvadex.velvadex.activity.tour;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTranslucentActivity;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATPickupInfos;
import com.velvadex.velvadex.model.tour.ATTourPickupList;
import com.velvadex.velvadex.presenter.tour.TourPickupPresenter;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.tour.TourPickupView;

import java.util.ArrayList;
import java.util.List;

public class ATPickUpListActivity extends ATTranslucentActivity implements TourPickupView
{
    private TourPickupPresenter presenter;
    private Dialog loadingDialog;
    /**
     * One adapter field is reused: setListAdapter replaces it for whichever list is being filled.
     */
    private CommonAdapter listAdapter;
    private String packageId;
    private Handler handler = new Handler();

    @Bind(R.id.lv_pick_up_history)
    ListView pickupListView;

    @Bind(R.id.lv_search_result_history)
    ListView searchListView;

    @Bind(R.id.et_pick_up_search)
    EditText searchEditText;

    @Bind(R.id.et_tour_result_hint)
    TextView noResultTextView;

    ImageView titleImage;
    /**
     * Null until a successful response arrives; filterPickupPoints reads its size, so it needs
     * this set first.
     */
    List<ATPickupInfos> pickupInfos;
    /**
     * Receives the matches from filterPickupPoints and backs the search list's adapter.
     */
    List<ATPickupInfos> searchResults = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_list);
        // Binding must follow setContentView so the views exist, and it must come before
        // bindListeners, which uses them.
        ButterKnife.bind(this);

        // The package ID is read from the "pickageID" extra, spelled as written.
        packageId = getIntent().getStringExtra("pickageID");

        presenter = new TourPickupPresenter();
        // The view is attached before loading so the presenter has a target for its loading and
        // response callbacks.
        presenter.setView(this);
        loadPickupList();
        setupViews();
    }

    private void loadPickupList()
    {
        // With no network or no package ID, only a toast is shown; no request is made and the list
        // stays empty.
        if (!NetworkUtils.isNetworkAvailable(this) || StringUtils.isEmpty(packageId))
        {
            ToastUtil.showShortToast(this, getString(R.string.error_default_fail));
        }
        else
        {
            presenter.loadPickupList(packageId);
        }
    }

    private void setupViews()
    {
        bindListeners();
    }


    private void bindListeners()
    {
        pickupListView.setOnItemClickListener(new PickUpDefaultClickListener(this));
        searchListView.setOnItemClickListener(new PickUpHistoryClickListener(this));
        searchEditText.addTextChangedListener(new PickUpSearchWatcher(this));
    }

    /**
     * The screen closes 200 ms later on this activity's handler.
     */
    final void scheduleFinish()
    {
        handler.postDelayed(new PickUpFinishRunnable(this), 200);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.tv_cancel_pick_up_btn)
    void finishThisPage(View v)
    {
        finish();
    }


    /**
     * A point matches if the query appears in its raw text, its normalized text, or its normalized
     * text with spaces removed. String.contains is case-sensitive. For example, a query typed
     * without spaces can still match a normalized point that has spaces.
     */
    void filterPickupPoints(String content)
    {
        for (int i = 0; i < pickupInfos.size(); i++)
        {
            ATPickupInfos obj = pickupInfos.get(i);
            if (obj.getPickupPoint().contains(content) || StringUtils.normalize(obj.getPickupPoint()).contains(content) || StringUtils.normalize(obj.getPickupPoint()).replaceAll(" ", "").contains(content))
            {
                searchResults.add(obj);
            }
        }
        // A new adapter is built over the results on each call and set on the search list.
        setListAdapter(searchResults);
        searchListView.setAdapter(listAdapter);

        // With matches, the text turns black and the search list is shown. With none, the text
        // turns red and the hint is shown instead.
        if (!ListUtils.isEmpty(searchResults))
        {
            searchEditText.setTextColor(getResources().getColor(R.color.at_black_3));
            searchListView.setVisibility(View.VISIBLE);
            noResultTextView.setVisibility(View.GONE);
        }
        else
        {
            searchEditText.setTextColor(getResources().getColor(R.color.at_red_2));
            searchListView.setVisibility(View.GONE);
            noResultTextView.setVisibility(View.VISIBLE);
        }
        listAdapter.notifyDataSetChanged();
        // The default list is hidden after every filter, whatever the result.
        pickupListView.setVisibility(View.GONE);

    }

    private void setListAdapter(List<ATPickupInfos> pickupInfos)
    {
        listAdapter = new PickUpListAdapter(this, this, pickupInfos, R.layout.item_pickup_halfscreen_item);
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public void showLoading()
    {
        // A dialog is created only when none is showing, so repeated calls keep a single dialog.
        if (loadingDialog == null || !loadingDialog.isShowing())
        {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading()
    {
        if (loadingDialog != null)
        {
            // The reference is cleared so the next showLoading creates a fresh dialog.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable throwable)
    {

    }

    @Override
    public void onResponse(ATAPIResponse<ATTourPickupList> apiResponse)
    {
        if (apiResponse.isSuccess())
        {
            // A successful but empty list is still stored, but no adapter is set, so the default
            // list stays blank and filtering finds nothing.
            pickupInfos = apiResponse.getData().getPickupInfos();
            if (!ListUtils.isEmpty(pickupInfos))
            {
                setListAdapter(pickupInfos);
                pickupListView.setAdapter(listAdapter);
            }
        }
        else
            ToastUtil.showShortToast(this, apiResponse.getMessage());
    }
}
