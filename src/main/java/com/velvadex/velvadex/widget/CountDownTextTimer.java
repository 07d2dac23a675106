/*
 * Drives a TextView as a countdown label. On each tick it shows the remaining whole seconds
 * through tickFormat and keeps the view unclickable; on finish it restores textOnFinish and makes
 * the view clickable and enabled. Counting begins only when start, inherited from CountDownTimer,
 * is called.
 */
package com.velvadex.velvadex.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTextTimer extends CountDownTimer{

    /**
     * 显示文字的View
     */
    private TextView textView;
    /**
     * 结束时显示的文字
     */
    private String textOnFinish;
    /**
     * 正在进行时显示的格式化文字，应包含用以格式化秒数的格式符号（如 %d ），例如
     * '%d秒后再试'
     */
    private String tickFormat;

    /**
     * @param millisInFuture 总的计时时间，毫秒数
     * @param countDownInterval 每次倒计时间隔，毫秒数
     * @param textView 显示文字的TextView
     * @param textOnFinish 倒计时结束时显示的文字
     * @param tickFormat 格式化文字，用以显示倒计时过程中的各种文字，例如 "%d秒后再试"
     */
    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, String textOnFinish, String tickFormat) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.textOnFinish = textOnFinish;
        this.tickFormat = tickFormat;
    }

    @Override
    public void onFinish() {
        textView.setText(textOnFinish);
        // onTick changes only clickable, but onFinish also sets enabled, so a view that was
        // disabled before start becomes usable at the end.
        textView.setClickable(true);
        textView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // millisUntilFinished / 1000 is long division: 59500 ms with '%d秒后再试' shows 59, and any
        // value under a full second shows 0. tickFormat needs a specifier that accepts a long,
        // such as %d.
        textView.setText(String.format(tickFormat, millisUntilFinished/1000));
    }
}
