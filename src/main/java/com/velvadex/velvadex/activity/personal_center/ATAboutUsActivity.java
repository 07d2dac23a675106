/*
 * Shows the about screen: version labels, an update tip icon, and rows that open the tutorial, the
 * legal statement page, and a version check. onCreate binds the views, and initData then fills
 * them and sets up VersionCheckPresenter and VersionUpdateManager. The presenter's result comes
 * back through the ApiCallback methods here, and the update manager reports through onComplete.
 * The manager's observer follows onResume and onPause, while its receiver, the network listener
 * and the presenter are released in onDestroy. Granting storage permission (request code 9) sets a
 * global flag and the APK download path.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.VelvaDexTutorialActivity;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.ATWebViewActivity;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.ATVersionCheckResponse;
import com.velvadex.velvadex.presenter.setting.VersionCheckPresenter;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.AppVersionInfo;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.NetCheckManager;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.util.VersionUpdateManager;
import com.velvadex.velvadex.widget.CompleteCallback;

import java.io.File;
import java.util.List;

/**
 * 关于我们
 */
public class ATAboutUsActivity extends ATTitleActivity implements PageIndexListener,
        ApiCallback<List<ATVersionCheckResponse>>, CompleteCallback {

    @Bind(R.id.vTv)
    TextView versionTextView;
    @Bind(R.id.vCodeTv)
    TextView versionCodeTv;
    @Bind(R.id.vTipIv)
    ImageView versionTipIv;
    /**
     * Filled in initData and used for both version labels.
     */
    private AppVersionInfo versionInfo;

    private VersionCheckPresenter updatePresenter;
    private Dialog loadingDialog;
    /**
     * Package-visible; built in initData, so it is only usable after onCreate.
     */
    VersionUpdateManager updateManager;
    /**
     * Set only when the storage permission callback fires.
     */
    private String apkPath;
    private CompleteCallback updateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_about_us);
        // Must run before initData, which writes to the bound views; otherwise those fields are
        // null.
        ButterKnife.bind(this);
        initData();
        registerListeners();
    }

    private void registerListeners() {
        // Registered here and unregistered in onDestroy, keyed by this activity.
        NetCheckManager.getInstance().register(this, new AboutUsNetworkListener(this));
    }

    @Override
    public void initContent() {
    }

    void initData() {
        versionInfo = AppUtils.getAppVersion(this);

        String [] pieces = {versionInfo.getVersionName(),getResources().getString(R.string.about_us_pack),AppUtils.getBuildTime()};
        StringUtils.joinStrings(pieces);
        versionTextView.setText(String.format(versionInfo.getVersionName()));
        versionCodeTv.setText(versionInfo.getVersionName());

        // Set before the permission request so the grant reaches onPermissionGranted.
        setPermissionCallback(this);
        updatePresenter = new VersionCheckPresenter();
        // Gives the presenter this activity as the view for its callbacks.
        updatePresenter.setView(this);

        // Request code 9 matches the storage branch in onPermissionGranted. If permission is already
        // held, the flag is set here; otherwise it is set when that callback arrives.
        if (checkOrRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 9)) {
            ATApplication.sStoragePermissionGranted = true;
        }

        // The tip icon stays shown once a version check has succeeded, because onResponse sets the
        // same application flag.
        if (ATApplication.from(this).flagEnabled) {
            versionTipIv.setVisibility(View.VISIBLE);
        }
        updateListener = this;
        // The manager reports back through onComplete on this activity.
        updateManager = new VersionUpdateManager(this, updateListener);
    }

    @OnClick(R.id.bCheckI)
    void checkupdate() {
        // With no network the tap does nothing and shows no message.
        if (NetworkUtils.isNetworkAvailable(this)) {
            updatePresenter.checkVersion(updateManager.buildVersionRequest());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup order: update receiver, then network listener, then presenter view.
        updateManager.unregisterReceiver();
        NetCheckManager.getInstance().unregister(this);
        updatePresenter.detachView(this);
    }

    @OnClick(R.id.vIntroduceI)
    void toAsiaIntroduce() {
        Intent intent = new Intent(this, VelvaDexTutorialActivity.class);
        // Tells the tutorial it is not being opened as a splash screen.
        intent.putExtra("issplash", false);
        startActivity(intent);
    }

    @OnClick(R.id.upStateI)
    void gotoAsiaStatement() {
        Intent intent = new Intent(this, ATWebViewActivity.class);
        intent.putExtra("key_title", getResources().getString(R.string.legal_statement));
        intent.putExtra("key_url", "file:///android_asset/user_center_notes.html");
        intent.putExtra("key_flag", 0);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the observer is only registered while the screen is in front.
        updateManager.registerObserver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        updateManager.unregisterObserver();
    }

    @Override
    public void showLoading() {
        // Creates a new dialog only when none is showing, so repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<List<ATVersionCheckResponse>> response) {
        // A null response counts as a failure and shows the failure toast.
        if (response != null && response.isSuccess()) {
            // Records success at application level and then passes the response to the update
            // manager.
            ATApplication.from(this).setFlagEnabled(true);
            versionTipIv.setVisibility(View.VISIBLE);
            updateManager.handleVersionResponse(response);
        } else {
            ToastUtil.showShortToast(this, getResources().getString(R.string.about_update_failed));
        }
    }

    @Override
    public void onComplete() {
        // Closes the update manager's dialog when it reports completion.
        updateManager.dismissDialog();
    }

    @Override
    public void onPermissionGranted(int index) {
        // 8 and 9 are the permission request codes
        if (index == 8) {
            ATApplication.sPhonePermissionGranted = true;
        } else if (index == 9) {
            ATApplication.sStoragePermissionGranted = true;
            // The path is the app storage directory plus UpdateVersion and AsiaTravle.apk, joined
            // by File.separator; with a "/" separator that gives dir/UpdateVersion/AsiaTravle.apk.
            apkPath = StringUtils.joinStrings(AppUtils.getAppStorageDir(), File.separator, "UpdateVersion",
                    File.separator, "AsiaTravle.apk");
            // This is the only place the activity gives the update manager an APK path.
            updateManager.setApkPath(apkPath);
        }
    }
}
