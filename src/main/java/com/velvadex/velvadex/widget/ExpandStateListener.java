package com.velvadex.velvadex.widget;

import android.widget.TextView;

/**
 * ExpandAnimationListener calls this when the expand or collapse animation ends.
 */
public interface ExpandStateListener {
    /**
     * 当状态改变时调用
     * @param textView 展开或收起的文字TextView
     * @param isExpanded true表示展开状态，否则为收缩状态
     */
    void onExpandChanged(TextView textView, boolean isExpanded);
}
