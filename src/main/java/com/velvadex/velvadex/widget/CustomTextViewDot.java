/*
 * A TextView that shortens text by hand to a pixel width, cutting characters from the end and
 * appending three dots until the measured result fits.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velvadex.velvadex.util.StringUtils;

/**
 * 该类为手动拼接省略号的类。
 */
public class CustomTextViewDot extends TextView {

    public CustomTextViewDot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomTextViewDot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewDot(Context context) {
        super(context);
    }

    /**
     * @param text     传进来的文本长度的判断会有问题的文字
     * @param maxWidth 判读的临界值。当判断文本宽度大于此值，则拼省略号。
     */
    public void setEllipsizedText(String text, int maxWidth) {
        Paint paint = getPaint();
        float originalTextWidth = paint.measureText(text);
        int pad = getPaddingLeft();
        maxWidth = maxWidth - pad;
        if (originalTextWidth > maxWidth) {
            // Tries prefixes from length minus four downward, e.g. a ten-character text tries six
            // characters plus the dots first; if the text already fits or no prefix fits, the
            // current text is left unchanged.
            for (int j = text.length() - 4; j > 0; j--) {
                if (paint.measureText(StringUtils.concat(new String[]{text.substring(0, j), "..."})) <= maxWidth) {
                    setText(StringUtils.concat(new String[]{text.substring(0, j), "..."}));
                    return;
                }
            }
        }
    }

}
