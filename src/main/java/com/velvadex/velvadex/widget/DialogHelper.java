/*
 * Builds, shows and dismisses one Dialog around a content view from the caller, keeping both the
 * dialog and the view so that a subclass can reshow it with resume instead of building a new one.
 * All window setup happens in showDialog. showDialogDefault and showDialogWithStyle pass -100
 * sizes into it, so they never force a window size. Each dialog gets a DialogDismissListener that
 * calls onDismissed, an empty hook for subclasses. dismissDialog and resume act on the dialog from
 * the last showDialog call.
 */
package com.velvadex.velvadex.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velvadex.velvadex.R;

public class DialogHelper {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;
    private View contentView;
    /**
     * By default touching outside cancels and the back key does not; only canceledOnTouchOutside
     * has a setter here.
     */
    private boolean canceledOnTouchOutside = true;
    private boolean cancelable = false;
    /**
     * -1 means no theme chosen yet. showDialog then stores R.style.dialog here, so later calls
     * reuse that theme.
     */
    private int themeId = -1;

    public DialogHelper() {
    }

    /**
     * 显示指定的对话框
     *
     * @param context      当前上下文
     * @param view         包含对话框内容的View
     * @param leftRightPadding     对话框的最小宽度，应大于0且小于1，表示宽度占屏幕宽度的比例
     * @param gravity      对话框在屏幕的显示位置，如 'Gravity.CENTER'
     * @param dialogHeight 对话框的高度，与宽度都不为-100时才设置窗口大小
     * @param dialogWidth  对话框的宽度，与高度都不为-100时才设置窗口大小
     * @param windowAnimations   对话框显示隐藏时的动画，为-1时不设置
     * @param xOffset      对话框的X轴偏移量
     * @param yOffset      对话框的Y轴偏移量
     * @return 对话框Dialog
     */
    public Dialog showDialog(Context context, View view, float leftRightPadding,
                             int gravity, int dialogHeight, int dialogWidth,
                             int windowAnimations, int xOffset, int yOffset) {
        // Stored first so getContentView reports the view, which ATFilterDialog checks to choose
        // between resume and a new dialog.
        contentView = view;

        if (themeId == -1) {
            themeId = R.style.dialog;
        }
        // Each call makes a new Dialog and overwrites the stored one; the previous dialog is not
        // dismissed here.
        dialog = new Dialog(context, themeId);
        dialog.setCancelable(cancelable);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }

        WindowManager wm = dialog.getWindow().getWindowManager();
        Display dis = wm.getDefaultDisplay();
        Point point = new Point();
        dis.getSize(point);

        // Example: a 1080-pixel-wide screen with leftRightPadding 0.8 gives a minimum width of
        // 864; the cast truncates toward zero.
        int width = (int) (point.x * leftRightPadding);

        view.setMinimumWidth(width);

        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();

        // -1 skips this call, leaving the theme's animations in place.
        if (windowAnimations != -1) {
            dialogWindow.setWindowAnimations(windowAnimations); // add animations
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // With both offsets at 0 the window keeps its default x and y. Any nonzero value sets
        // both, so passing (0, 40) also writes x = 0.
        if (xOffset != 0 || yOffset != 0) {
            lp.x = xOffset; // 新位置X坐标
            lp.y = yOffset; // 新位置Y坐标
        }

        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(gravity);

        // setLayout runs only when both sizes differ from -100. showDialogWithStyle and
        // showDialogDefault always pass -100, so the window size then comes from the theme and the
        // content.
        if (dialogHeight != -100 && dialogWidth != -100) {
            dialogWindow.setLayout(dialogWidth, dialogHeight);
        }

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Cancelling a Dialog also dismisses it, so every close path reaches onDismissed.
        dialog.setOnDismissListener(new DialogDismissListener(this));
        dialog.show();

        return dialog;
    }

    /**
     * 当对话框消失时调用
     *
     */
    public void onDismissed() {

    }

    /**
     * 恢复对话框显示
     */
    public void resume() {
        // Does nothing before the first showDialog; otherwise it shows the same dialog and content
        // view again.
        if (dialog != null) {
            dialog.show();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // Needs a prior showDialog call; a dialog that is already hidden is left alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public Dialog showDialogDefault(Context context, View contentView,
                                    float widthSize, int gravity, int windowAnimations) {
        // Zero offsets keep the window at its default position.
        return showDialogWithStyle(context, contentView, widthSize, gravity,
                windowAnimations, 0, 0);
    }

    public Dialog showDialogWithStyle(Context context, View contentView, float leftRightPadding,
                                      int gravity, int windowAnimations, int xOffset, int yOffset) {
        return showDialog(context, contentView, leftRightPadding, gravity, -100, -100,
                windowAnimations, xOffset, yOffset);
    }

    public View getContentView() {
        return contentView;
    }
}
