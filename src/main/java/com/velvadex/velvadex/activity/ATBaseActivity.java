/*
 * Base activity for the app: it registers itself with ATApplication on create and removes itself
 * on destroy, and it applies night mode and reports resume and pause to MobclickAgent. Runtime
 * permission requests start from either check method, and every answer is handled in
 * onRequestPermissionsResult. There, grants are passed to permissionCallback and some request
 * codes trigger follow-up work.
 */
package com.velvadex.velvadex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.NightModeHelper;
import com.umeng.analytics.MobclickAgent;

public class ATBaseActivity extends AppCompatActivity {
    protected String trackingIgnoreTag = "MobileIgnoreTracking";

    /**
     * Receives the request code of every granted answer; it may stay null, and then grants are
     * handled only by the switch in onRequestPermissionsResult.
     */
    protected PageIndexListener permissionCallback;

    /**
     * Set while a denied code-9 request is being asked a second time, so the second answer does
     * not start a third request.
     */
    private boolean storageRequestRepeated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and before any content is set, since window features can
        // only be requested before the content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ATApplication.addActivity(this);
        super.onCreate(savedInstanceState);
    }

    public void setPermissionCallback(PageIndexListener callback) {
        this.permissionCallback = callback;
    }

    /**
     * True when the permission is already granted; otherwise asks for it with the request code,
     * and the answer comes to onRequestPermissionsResult.
     */
    protected boolean checkAndRequestPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        NightModeHelper.getInstance().applyNightMode(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Captured before the flag is cleared, so for code 9 it is true only for the answer to the
        // repeated request. Example: the first denial gives false and asks again; the second
        // answer gives true, clears the flag and asks no more.
        boolean askedAgain = 9 == requestCode && storageRequestRepeated;
        if (9 == requestCode) {
            storageRequestRepeated = false;
        }
        // Only the first result decides, and an empty result array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //请求权限被允许
            if (permissionCallback != null) {
                permissionCallback.onPermissionGranted(requestCode);
            }
            switch (requestCode) {
                case 6://通讯录
                    Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // The picked contact comes back to onActivityResult under request code 600.
                    startActivityForResult(contactIntent, 600);
                    break;
                default:
                    break;
            }
        } else {  //请求权限被拒绝
            // A denial under code 9 asks again once with the same code, so its answer lands back in
            // this method.
            if (9 == requestCode && !askedAgain) {
                storageRequestRepeated = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        requestCode);
            }
        }
    }

    public boolean checkOrRequestPermission(String permission, int requestCode) {
        boolean hasPermission = false;
        int permissionCheck;
        // From Android M the runtime check is used; earlier versions ask the package manager about
        // this package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck = ContextCompat.checkSelfPermission(this, permission);
        } else {
            permissionCheck = getPackageManager().checkPermission(
                    permission, "com.velvadex.velvadex");
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {permission};
            // Location and storage requests carry a companion permission, so one request covers
            // both.
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                permissions = new String[]{permission, Manifest.permission.ACCESS_COARSE_LOCATION};
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                permissions = new String[]{permission, Manifest.permission.READ_EXTERNAL_STORAGE};
            }
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } else {
            hasPermission = true;
        }
        // True only when the permission is already granted; false means a request has gone out,
        // and its answer arrives later in onRequestPermissionsResult with the same code.
        return hasPermission;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ATApplication.removeActivity(this);
        // The shared dialog is dismissed only when it is shown in this activity, so a dialog
        // belonging to another activity stays up.
        if (DialogUtils.isDialogShowingIn(this)) {
            DialogUtils.dismissDialog();
        }
    }
}
