/*
 * Settings screen with two on/off switch images and a cache line. Toggling a switch flips an
 * in-memory flag and swaps its drawable. On creation the screen asks AppConfigPresenter for its
 * fallback config, and tapping the cache line asks for its primary config. Text arriving through
 * onMessage is formatted into the cache line.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.presenter.setting.AppConfigPresenter;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.view.message.MessageView;

public class ATSettingsActivity extends ATTitleActivity implements MessageView {

    AppConfigPresenter presenter;
    private Dialog loadingDialog;
    /**
     * Both switch flags start false, live only in this instance and are not saved by the code
     * shown.
     */
    boolean saleEnabled;
    boolean messageEnabled;

    @Bind(R.id.im_message)
    ImageView messageView;
    @Bind(R.id.im_sale)
    ImageView saleView;
    @Bind(R.id.cache)
    TextView cacheTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setTitle(getString(R.string.label_settings));
        presenter = new AppConfigPresenter();
        presenter.setView(this);
        // setView must come before this call so the presenter has a view to report to.
        presenter.loadFallbackConfig();
    }



    /**
     * Tapping the cache text only triggers the presenter's primary-config load. The visible text
     * changes only when onMessage is called.
     */
    @OnClick(R.id.cache)
    void ClearCache() {
        presenter.loadPrimaryConfig();
    }

    /**
     * A new dialog is created only when none exists or the current one is not showing, so repeated
     * calls while one shows do not stack dialogs.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    /**
     * Nulling after dismiss lets the next showLoading create a fresh dialog.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onResponse(ATAPIResponse<Object> result) {

    }

    /**
     * The drawable is chosen from the old value before the flag flips. For example, false shows
     * the on image and then becomes true.
     */
    @OnClick(R.id.im_message)
    void messageOnclick() {
        if (!messageEnabled) {
            messageView.setImageResource(R.drawable.swith_btn_on);
        } else {
            messageView.setImageResource(R.drawable.swith_btn_off);
        }
        messageEnabled = !messageEnabled;
    }

    @OnClick(R.id.im_sale)
    void saleOnclick() {
        if (!saleEnabled) {
            saleView.setImageResource(R.drawable.swith_btn_on);
        } else {
            saleView.setImageResource(R.drawable.swith_btn_off);
        }
        saleEnabled = !saleEnabled;
    }

    @Override
    public void initContent() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * msg is put into the R.string.cache format string via String.format, so that resource decides
     * where the value appears.
     */
    @Override
    public void onMessage(String msg) {
        cacheTv.setText(String.format(getResources().getString(R.string.cache),msg));
    }
}
