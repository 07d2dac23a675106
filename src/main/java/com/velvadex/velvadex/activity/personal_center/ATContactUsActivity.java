/*
 * Shows the contact page and, when the service number is tapped, opens a call dialog once
 * phone-call permission is held. On Android M and newer the base activity's runtime check is used;
 * older versions go through PermissionHelper instead.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.PermissionHelper;

/**
 * 联系我们界面
 */
public class ATContactUsActivity extends ATTitleActivity implements PageIndexListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Routes permission results to onPermissionGranted.
        this.setPermissionCallback(this);
    }

    private void initView() {
        setContentView(R.layout.at_activity_app_about_us);
        ButterKnife.bind(this);
        setTitle(R.string.contact_us_tip);
    }

    /**
     * 拨打电话框
     */
    @OnClick(R.id.customer_service_phone_num)
    void showPhoneDialog() {
        // When checkOrRequestPermission returns false, nothing happens here; the dialog instead
        // opens from onPermissionGranted once a result with code 10 arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkOrRequestPermission(Manifest.permission.CALL_PHONE, 10)){
                DialogUtils.showCallDialog(this);
            }
        } else {
            if (PermissionHelper.getInstance().isGranted(13)){
                DialogUtils.showCallDialog(this);
            } else {
                PermissionHelper.getInstance().showPermissionDialog(this.getString(R.string.call_phone), this);
            }
        }
    }

    @Override
    public void initContent() {

    }

    @Override
    public void onPermissionGranted(int code) {
        // Only code 10 opens the dialog, matching the request made in showPhoneDialog; any other
        // code is ignored.
        if (code == 10){
            DialogUtils.showCallDialog(this);
        }
    }
}
