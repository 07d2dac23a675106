/*
 * Static helpers that build and show the app's alert dialogs, pickers and progress dialog. Alert
 * dialogs go through showDialog, which keeps at most one of them in the static alertDialog field
 * and closes the earlier one first; dismissDialog and isDialogShowingIn work on that field. The
 * date picker, option picker and progress dialog each have their own static field with matching
 * show, isShowing and dismiss calls. The web/text, titled and three-wheel dialogs are not kept in
 * any field. Button and selection events reach callers through small listener classes that forward
 * to a DialogButtonCallback or a picker callback.
 */
package com.velvadex.velvadex.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.widget.ATAlertDialog;
import com.velvadex.velvadex.widget.ATAlertDialogBuilder;
import com.velvadex.velvadex.widget.pickerview.OptionsPickerView;
import com.velvadex.velvadex.widget.pickerview.TimePickerView;

import java.util.Date;
import java.util.List;

/**
 * 对话框工具类
 */
public class DialogUtils {
    /**
     * Holds the latest dialog from showProgress; a new call overwrites it without closing the old
     * one, so dismissProgress reaches only the newest.
     */
    private static ProgressDialog progressDialog;

    /**
     * The one alert dialog tracked by showDialog; a dialog closed other than through dismissDialog
     * stays referenced until the next showDialog or dismissDialog.
     */
    private static ATAlertDialog alertDialog;
    /**
     * Set by showOptionsPickerWithLabels, and so by showOptionsPicker; showThreeWheelPicker uses
     * its own local picker instead.
     */
    private static OptionsPickerView optionsPicker;
    /**
     * Set by showDatePickerWithType and cleared by dismissDatePicker.
     */
    private static TimePickerView timePicker;

    /**
     * 显示提示对话框
     *
     * @param context  上下文
     * @param title    标题
     * @param messages 信息内容
     */
    public static void showMessageDialog(Context context, String title, String messages, final DialogButtonCallback buttonCallback) {
        ATAlertDialogBuilder dialogBuilder = new ATAlertDialogBuilder(context);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(messages);
        // Without a callback the dialog gets no buttons at all. With one, OK (positive) goes to
        // onSecondButtonClick through OkClickListener, and Cancel (negative) goes to
        // PrimaryButtonListener.
        if (buttonCallback != null) {
            dialogBuilder.setPositiveButton(context.getString(R.string.ok), new OkClickListener(buttonCallback));
            dialogBuilder.setNegativeButton(context.getString(R.string.cancel), new PrimaryButtonListener(buttonCallback));
        }

        showDialog(dialogBuilder);
    }

    /**
     * 显示自定义视图的对话框
     */
    public static void showViewDialog(Context context, View view, final DialogButtonCallback buttonCallback) {
        ATAlertDialogBuilder dialogBuilder = new ATAlertDialogBuilder(context);
        dialogBuilder.setCustomView(view);
        // As in showMessageDialog, a null callback leaves the dialog without buttons; here the
        // positive button carries the cancel text.
        if (buttonCallback != null) {
            dialogBuilder.setPositiveButton(context.getString(R.string.cancel), new PrimaryButtonRelay(buttonCallback));
            dialogBuilder.setNegativeButton(context.getString(2131165713), new SecondButtonListener(buttonCallback));
        }

        showDialog(dialogBuilder);
    }

    /**
     * Closes the tracked dialog if it is still showing before replacing the field, so opening a
     * second alert dialog closes the first. The animation style is set before show() so the
     * opening uses it.
     */
    private static void showDialog(ATAlertDialogBuilder dialogBuilder) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = dialogBuilder.create();

        alertDialog.getWindow().setWindowAnimations(R.style.pick_photo_dialog_animation);
        alertDialog.show();
    }

    /**
     * Tells that this copy of the app is not signed with its own key. The dialog can't be
     * cancelled; its only button leaves the app.
     */
    public static void showSignatureErrorDialog(Context context) {
        ATAlertDialogBuilder dialogBuilder = new ATAlertDialogBuilder(context);
        dialogBuilder.setTitle(context.getString(R.string.signature_error_title));
        dialogBuilder.setMessage(context.getString(R.string.signature_error_message));
        dialogBuilder.setPositiveButton(context.getString(R.string.ok), new ExitAppListener());
        showDialog(dialogBuilder);
        // setCancelable is called after showDialog because only then does alertDialog point at
        // this new dialog.
        alertDialog.setCancelable(false);
    }

    /**
     * 检查当前对话框是否属于给定界面
     */
    public static boolean isDialogShowingIn(Context context) {
        // An identity comparison against the stored dialog's getContext(); isShowing() is not
        // checked, so a dialog closed without dismissDialog still counts while the field holds it.
        return context != null && alertDialog != null && context == alertDialog.getContext();
    }

    public static void dismissDialog() {
        // The field is cleared only when the dialog was showing; a dialog that is already closed
        // stays referenced.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * @param selectType "1":代表加载网页  其他:代表显示文本
     */
    public static void showWebOrTextDialog(Context context, String title, String msg, String selectType) {
        // The dialog is created and shown before its content is filled in. It is not stored in
        // alertDialog, so neither dismissDialog nor showDialog closes it.
        View view = View.inflate(context, R.layout.item_protocol, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.getWindow().setWindowAnimations(R.style.pick_photo_dialog_animation);
        dialog.show();

        TextView titleView = (TextView) view.findViewById(R.id.protocol_name_tx);
        ImageView cancelIv = (ImageView) view.findViewById(R.id.protocol_cancel_iv);
        LinearLayout contentLy = (LinearLayout) view.findViewById(R.id.protocol_content_ly);

        // Clears whatever the layout put in the content area, so only the view added below is
        // shown.
        contentLy.removeAllViews();
        // getDimension returns pixels as a float, and the cast drops any fraction, e.g. 16.5
        // becomes 16. The value is used as padding only in the text branch.
        int margin = (int) context.getResources().getDimension(R.dimen.global_margin);
        //判断是加载网页还是显示文本
        if ("1".equals(selectType)) {
            //初始化一个Webview控件
            WebView webView = new WebView(context);
            WebSettings webSettings = webView.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // In this branch msg is treated as a URL to load, not as text.
            webView.loadUrl(msg);
            webView.setBackgroundColor(0); // 设置透明背景
            contentLy.addView(webView);
        } else {

            // Any selectType other than "1", including null since equals is called on the literal,
            // lands here; msg is shown as plain text with the margin as padding on all four sides.
            TextView textView = new TextView(context);
            textView.setText(msg);
            contentLy.setPadding(margin, margin,
                    margin, margin);
            contentLy.addView(textView);
        }

        //设置标题
        titleView.setText(title);
        //设置响应事件
        cancelIv.setOnClickListener(new DismissDialogListener(dialog));
    }


    /**
     * 显示标题对话框
     */
    public static void showTitledDialog(Context context, View view, String title) {

        // createDialog already shows the dialog, so the title and listener are set on a visible
        // dialog. The view must contain protocol_name_tx and protocol_cancel_iv, or findViewById
        // returns null and the calls below throw.
        Dialog dialog = createDialog(context, view);

        TextView titleView = (TextView) view.findViewById(R.id.protocol_name_tx);
        ImageView cancelIv = (ImageView) view.findViewById(R.id.protocol_cancel_iv);

        //设置标题
        titleView.setText(title);
        //设置响应事件
        cancelIv.setOnClickListener(new DismissDialogRelay(dialog));
    }

    /**
     * Builds a dialog around the view, applies the shared animation and shows it before returning,
     * so callers get an already visible dialog that is not tracked in alertDialog.
     */
    public static Dialog createDialog(Context context, View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        Dialog dialog = dialogBuilder.create();
        dialog.getWindow().setWindowAnimations(R.style.pick_photo_dialog_animation);
        dialog.show();

        return dialog;
    }

    /**
     * 显示选择器
     *
     * @param context  上下文
     * @param options  选项数据
     * @param index    默认选项索引
     * @param callback 选项选择回调
     */
    public static void showOptionsPicker(Context context, List options, int index, YearMonthDayCallback callback) {

        // Single-column variant with no labels and no cyclic scrolling.
        showOptionsPickerWithLabels(context, options, index, null, false, callback);
    }

    /**
     * 显示标准的日期选择器,年月日
     *
     * @param context  上下文
     * @param date     默认选中的时间
     * @param callback 日期选择回调
     */
    public static void showDatePicker(Context context, Date date, DateCallback callback) {

        // Fixes the picker type to YEAR_MONTH_DAY.
        showDatePickerWithType(context, date, TimePickerView.Type.YEAR_MONTH_DAY, callback);
    }

    /**
     * 根据所提供的类型加载不同的日期时间选择器
     *
     * @param context  上下文
     * @param date     默认选中时间
     * @param type     TimePickerView得类型
     * @param callback 日期选择回调
     */
    public static void showDatePickerWithType(Context context, Date date, TimePickerView.Type type, DateCallback callback) {
        // Whatever picker the field held is replaced by the new one, and isDatePickerShowing and
        // dismissDatePicker see only the newest.
        if (timePicker != null) {
            timePicker = null;
        }
        timePicker = new TimePickerView(context, type);
        timePicker.setTime(date);
        // The wheels stop at their ends instead of wrapping around; the chosen date reaches the
        // callback through DateSelectedRelay.
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        //时间选择后回调
        timePicker.setOnTimeSelectListener(new DateSelectedRelay(callback));

        timePicker.show();
    }

    /**
     * 日期选择器是否显示
     */
    public static boolean isDatePickerShowing() {
        return timePicker != null && timePicker.isShowing();
    }

    /**
     * 关闭日期选择器
     */
    public static void dismissDatePicker() {
        // Clearing the field after dismiss makes a second call do nothing and makes
        // isDatePickerShowing return false.
        if (timePicker != null) {
            timePicker.dismiss();
            timePicker = null;
        }
    }

    /**
     * 选项选择器是否正在显示
     */
    public static boolean isOptionsPickerShowing() {
        return optionsPicker != null && optionsPicker.isShowing();
    }

    /**
     * 关闭选项选择器
     */
    public static void dismissOptionsPicker() {
        // Clearing the field after dismiss makes a second call do nothing and makes
        // isOptionsPickerShowing return false.
        if (optionsPicker != null) {
            optionsPicker.dismiss();
            optionsPicker = null;
        }
    }

    /**
     * 根据给定的标签显示选项选择器
     *
     * @param context  上下文
     * @param options  选项数据
     * @param index    默认选中的索引
     * @param labels   标签
     * @param cyclic   是否循环
     * @param callback 选项选择回调
     */
    public static void showOptionsPickerWithLabels(Context context, List options, int index, String labels, boolean cyclic, YearMonthDayCallback callback) {

        // As with the date picker, the field is simply overwritten, so only the newest options
        // picker is tracked.
        if (optionsPicker != null) {
            optionsPicker = null;
        }
        optionsPicker = new OptionsPickerView(context);

        //设置选项数据
        optionsPicker.setPicker(options);
        //默认选中项
        optionsPicker.setSelectOptions(index);
        //是否循环滚动
        optionsPicker.setCyclic(cyclic);
        //设置标签的
        optionsPicker.setLabels(labels);

        optionsPicker.setCancelable(true);
        // Selections reach the callback through YearMonthDayRelay.
        optionsPicker.setOnoptionsSelectListener(new YearMonthDayRelay(callback));
        //弹出选项选择器
        optionsPicker.show();
    }


    /**
     * 拨号对话框
     *
     * @param context 上下文
     */
    public static void showCallDialog(Context context) {

        // The TextView holding the number is handed to CallDialogCallback, which reads its text
        // only when the call button is pressed. The dialog goes through showViewDialog, so it
        // replaces any alert dialog already tracked.
        View view = View.inflate(context, R.layout.dialog_call, null);
        TextView call_phone_tx = (TextView) view.findViewById(R.id.call_phone_tx);

        CallDialogCallback callback = new CallDialogCallback(call_phone_tx, context);
        showViewDialog(context, view, callback);
    }

    /**
     * 显示进度条
     */
    public static void showProgress(Context context, String title, String message) {

        // ProgressDialog.show creates and shows the dialog in one step; once this field is
        // overwritten, any earlier progress dialog is no longer referenced.
        progressDialog = ProgressDialog.show(context, title, message);
    }

    /**
     * 关闭进度条
     */
    public static void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 显示带自定义按钮文字的对话框
     */
    public static void showConfirmDialog(Context context, View view, String positive, String negative, final DialogButtonCallback callback) {

        ATAlertDialogBuilder dialogBuilder = new ATAlertDialogBuilder(context);
        dialogBuilder.setCustomView(view);
        // The positive button is wired to onFirstButtonClick and the negative one to
        // onSecondButtonClick, so positive is the text for the first-button action. A null
        // callback gives a dialog with no buttons.
        if (callback != null) {
            dialogBuilder.setPositiveButton(positive, new CancelClickListener(callback));
            dialogBuilder.setNegativeButton(negative, new ConfirmClickListener(callback));
        }

        showDialog(dialogBuilder);
    }

    /**
     * 显示退出提示
     *
     * @param context 上下文
     */
    public static void showNoticeDialog(final Context context) {
        ATAlertDialogBuilder dialogBuilder = new ATAlertDialogBuilder(context);
        dialogBuilder.setTitle(context.getString(R.string.hint));
        dialogBuilder.setMessage(context.getString(R.string.contact_us));

        // The only button is the negative one; clicking it clears the tracked dialog and exits the
        // app through LogoutClickListener.
        dialogBuilder.setNegativeButton(context.getString(R.string.alert_dailog_ok), new LogoutClickListener());
        showDialog(dialogBuilder);
    }

    /**
     * 三列选择器
     *
     * @param context  上下文
     * @param option1  第一个选项对象
     * @param option2  第二个选项对象
     * @param option3  第三个选项对象
     * @param index1   第一个选择下标
     * @param index2   第二个选择下标
     * @param index3   第三个选择下标
     * @param label    属性名称
     * @param cyclic   是否滚动循环
     * @param callback 选项选择回调
     */
    public static void showThreeWheelPicker(Context context, List option1, List option2, List option3, int index1, int index2, int index3, String label, boolean cyclic, YearMonthDayCallback callback) {
        // A local picker, not the static field, so isOptionsPickerShowing and dismissOptionsPicker
        // do not see it, and repeated calls open a new picker each time.
        OptionsPickerView optionsPicker = new OptionsPickerView(context);


        optionsPicker.setPickerLists(option1, option2, option3, false);
        // The indexes set the starting selection of the first, second and third wheel.
        optionsPicker.setSelectedIndexes(index1, index2, index3);
        optionsPicker.setCyclic(cyclic);
        optionsPicker.setLabels(label);
        optionsPicker.setCancelable(true);

        // DateChangeListener forwards the three chosen indexes to the callback.
        optionsPicker.setOnoptionsSelectListener(new DateChangeListener(callback));
        optionsPicker.show();

    }

}
