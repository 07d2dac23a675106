package com.velvadex.common.ui.customview.xrecyclerview;

public class XRecyclerView {
}
