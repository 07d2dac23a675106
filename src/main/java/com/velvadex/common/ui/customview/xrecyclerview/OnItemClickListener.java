/*
 * Callback that receives the position of a tapped list item.
 */
package com.velvadex.common.ui.customview.xrecyclerview;

public interface OnItemClickListener {
    void onItemClick(int position);
}
