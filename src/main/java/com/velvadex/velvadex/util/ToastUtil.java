/*
 * Shows toasts with the custom at_item_toast layout through one static Toast that is reused on
 * every call, with a freshly inflated view set each time. The public show*Toast methods honour the
 * enabled switch, while showShortMessage, showLongMessage and showLongToastRes skip it. The
 * Context arguments are never used; the application context is used throughout.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;

public class ToastUtil {

    /**
     * Created on first display and kept for the rest of the process; both private display methods
     * share it.
     */
    private static Toast toast;
    /**
     * Global switch read only by the four show*Toast entry points; setting it false silences just
     * those.
     */
    public static boolean enabled = true;

    /**
     * show Short Toast
     *
     * @param context Context
     * @param message String
     */
    public static void showShortToast(Context context, CharSequence message) {
        if (enabled) {
            // message must be non-null, since toString is called on it first.
            showShortMessage(context, message.toString());
        }
    }

    /**
     * show Short Toast
     *
     * @param context      Context
     * @param stringResIds String resource id
     */
    public static void showShortToastRes(Context context, int stringResIds) {
        if (enabled) {
            // Routes through showLongToastRes, which displays with Toast.LENGTH_SHORT.
            showLongToastRes(context, stringResIds);
        }
    }

    /**
     * show Long Toast
     *
     * @param context Context
     * @param message String
     */
    public static void showLongToast(Context context, CharSequence message) {
        if (enabled) {
            showLongMessage(context, message.toString());
        }
    }

    /**
     * show message
     *
     * @param context  Context
     * @param message  String
     * @param duration Toast duration
     */
    public static void showToast(Context context, CharSequence message, int duration) {
        if (enabled) {
            showMessage(context, message.toString(), duration);
        }
    }

    /**
     * show Short Message
     *
     * @param context Context
     * @param message String
     */
    public static void showShortMessage(Context context, String message) {
        // No enabled check here, so this shows even when enabled is false.
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * show Short Toast
     *
     * @param context      Context
     * @param stringResIds String resource id
     */
    public static void showLongToastRes(Context context, int stringResIds) {
        // Also skips the enabled check; showShortToastRes performs it before calling here.
        showMessageRes(context, stringResIds, Toast.LENGTH_SHORT);
    }

    /**
     * show Long Message
     *
     * @param context Context
     * @param message String
     */
    public static void showLongMessage(Context context, String message) {
        showMessage(context, message, Toast.LENGTH_LONG);
    }

    /**
     * show message
     *
     * @param context  Context
     * @param message  String
     * @param duration Toast duration
     */
    private static void showMessage(Context context, String message, int duration) {
        if (toast == null) {
            // Built with the application context, so the shared Toast never refers to an activity.
            toast = new Toast(ATApplication.getAppContext());
        }

        LayoutInflater inflater = (LayoutInflater) ATApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view with no parent is inflated on every call and swapped in by setView, so the
        // previous message's view is not reused.
        View layout = inflater.inflate(R.layout.at_item_toast, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_massage);
        textView.setText(message);

        toast.setView(layout);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * show message
     *
     * @param context      Context
     * @param stringResIds String resource Id
     * @param duration     Toast duration
     */
    private static void showMessageRes(Context context, int stringResIds, int duration) {
        if (toast == null) {
            toast = new Toast(ATApplication.getAppContext());
        }

        LayoutInflater inflater = (LayoutInflater) ATApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.at_item_toast, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_massage);
        // setText(int) resolves the string resource, so an unknown id throws
        // Resources.NotFoundException.
        textView.setText(stringResIds);

        toast.setView(layout);
        toast.setDuration(duration);
        toast.show();
    }
}
