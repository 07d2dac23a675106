/*
 * Answers whether an AppOps operation is allowed for this app. When it is not, the helper shows
 * either a toast or a dialog leading to the app's settings page. hasPermission calls
 * AppOpsManager.checkOp by reflection with the app's own package, and the checkPermission,
 * isGranted and isPermissionGranted names all return its answer. Every failure path answers true,
 * so a caller sees false only when AppOps reports a mode other than allowed.
 */
package com.velvadex.velvadex.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;

import java.lang.reflect.Method;

/**
 * Permission checks for Android versions before 6.0, where nothing is asked at run time but the
 * user (or the ROM's security app) can still switch an operation off. The codes are AppOps
 * operation codes: 1 fine location, 4 read contacts, 13 call phone.
 */
public class PermissionHelper {

    /**
     * Built when the class loads; the helper holds no state.
     */
    private static final PermissionHelper instance = new PermissionHelper();

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        return instance;
    }

    /**
     * Asks AppOpsManager whether the operation is allowed for this app. Before API 19, or when the
     * check itself fails, the install-time grant counts and the answer is true.
     */
    public boolean hasPermission(int op) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        Context context = ATApplication.getAppContext();
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // The public checkOp takes an op name string, so the int-code overload used here is
            // reached by reflection.
            Method checkOp = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // Outside a binder call, Binder.getCallingUid returns this process's own uid, so the
            // app checks itself.
            int mode = (Integer) checkOp.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            // Ignored, errored and default modes all answer false.
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // Any reflection or security failure is logged and counted as granted.
            AppLog.errorWithException("checkOp failed", e);
            return true;
        }
    }

    public boolean checkPermission(int op) {
        return hasPermission(op);
    }

    public boolean isGranted(int op) {
        return hasPermission(op);
    }

    public boolean isPermissionGranted(int op) {
        return hasPermission(op);
    }

    /**
     * Explains why the permission is needed; OK opens the app's system settings page, where it can
     * be switched on.
     */
    public void showPermissionDialog(String message, final Activity activity) {
        // The first button only closes the dialog; the second closes it and then opens the
        // settings page.
        DialogUtils.showMessageDialog(activity, activity.getString(R.string.hint), message, new DialogButtonCallback() {
            @Override
            public void onFirstButtonClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

            @Override
            public void onSecondButtonClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A package: uri carrying this app's name opens the app's details page.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Requests nothing from the system; it only shows the dialog above.
     */
    public void requestPermission(String message, Activity activity) {
        showPermissionDialog(message, activity);
    }

    /**
     * Only tells the user, as a short toast, that the permission is missing.
     */
    public void showPermissionTip(String message, Context context) {
        ToastUtil.showShortToast(context, message);
    }
}
