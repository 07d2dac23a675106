/*
 * Shows a hotel's introduction from the launching intent and loads its feature list through
 * HotelDetailFeaturePresenter, laying the features out in two columns. onCreate binds the views,
 * attaches the presenter, reads the intent and then requests. The presenter reports back through
 * showLoading, hideLoading, onResponse and onError. A missing network or a failed request shows
 * the connectivity error page, and onErrorPage repeats the same request with the stored intent.
 * The presenter is detached in onDestroy.
 */
package com.velvadex.velvadex.activity.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.view.hotel2.HotelFeatureCallback;
import com.velvadex.velvadex.model.ATHotelDetailFeature;
import com.velvadex.velvadex.presenter.city.HotelDetailFeaturePresenter;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;

import java.util.List;

public class ATHotelDetailInfoActivity extends ATTitleActivity implements HotelFeatureCallback {
    @Bind(R.id.tv_hotel_detail_introduce)
    TextView introduceTextView;
    @Bind(R.id.ll_features)
    LinearLayout featureLinearLayout;
    @Bind(R.id.ll_features_1)
    LinearLayout featureLinearLayout1;
    private Intent intent;
    private Dialog loadingDialog;
    private List<ATHotelDetailFeature> features;
    private HotelDetailFeaturePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotel_detail_info);
        // Binding must come before initData, which writes into introduceTextView.
        ButterKnife.bind(this);
        presenter = new HotelDetailFeaturePresenter();
        presenter.attachView(this);
        // initData stores the intent that requestDetail hands to the presenter, so it has to run
        // first.
        initData();
        requestDetail();
    }
    /**
     * Checks connectivity first. Without a network no request is sent and the error page is shown
     * instead; retrying from that page comes back here through onErrorPage.
     */
    private void requestDetail(){
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.loadHotelDetailFeature(intent);
        } else {
            showWifiError();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void initContent() {
    }

    private void initData() {
        setTitle(R.string.ac_hotel_detail_info_title);
        intent = getIntent();
        // The introduction is shown straight from the intent, so it appears even if the feature
        // request fails.
        String hotelInfo = intent.getStringExtra("hotelInfo");
        introduceTextView.setText(hotelInfo);
    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        requestDetail();
    }

    // Splits the features into two columns; the first column takes the extra item when the count is odd.
    private void addFeatureViews(){
        int grid = 0;
        if(features.size()%2 != 0){
            grid = 1;
        }else{
            grid = 0;
        }
        // With 5 features grid is 1, so this loop fills the first column with indices 0 to 2 and
        // the second loop starts at 3, giving 3 and 4 to the second column. With 4 features the
        // split is 0–1 and 2–3.
        for(int i=0;i< features.size()/2  + grid ;i++){
            View view = View.inflate(this.getApplicationContext(),R.layout.item_hotel_feature,null);
            TextView textView = (TextView) view.findViewById(R.id.tv_hotel_feature);
            textView.setText(features.get(i).getFeatureDesc());
            featureLinearLayout.addView(view);
        }
        for(int i = features.size()/2 + grid;i< features.size();i++){
            View view = View.inflate(this.getApplicationContext(),R.layout.item_hotel_feature,null);
            TextView textView = (TextView) view.findViewById(R.id.tv_hotel_feature);
            textView.setText(features.get(i).getFeatureDesc());
            featureLinearLayout1.addView(view);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // Opens a dialog only when none is showing, so repeated calls don't stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the reference lets the next showLoading create a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<List<ATHotelDetailFeature>> response) {
        if(response.isSuccess()){
            hideError();
            // Views are built only for a non-empty list. A successful but empty result shows the
            // empty error page instead.
            boolean isEmpty = ListUtils.isEmpty(response.getData());
            if (!isEmpty) {
                features = response.getData();
                addFeatureViews();
            } else {
                showEmptyError();
            }
        }else {
            // A failed response shows the server's own message.
            showServerErrorMessage(response.getMessage());
        }
    }
}
