package com.velvadex.velvadex.widget;

import com.velvadex.velvadex.model.ATFilterMode;

import java.util.List;
import java.util.Map;

/**
 * groups is the dialog's edited deep copy, not the map passed to show.
 */
public interface FilterConfirmListener {
    /**
     * 在确认筛选时被调用
     * @param groups 所有分组筛选模式列表
     * @param modes 选中了的各组筛选模式
     */
    void onFilter(Map<String, List<ATFilterMode>> groups, Map<String, ATFilterMode> modes);
}
