package com.velvadex.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages for list answers; page numbers start at 1, as the app sends them.
 */
public final class Paging {

    private Paging() {
    }

    public static int pageCount(int total, int pageSize) {
        return pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize;
    }

    /** The items of page pageNo (empty past the end). */
    public static <T> List<T> slice(List<T> items, int pageNo, int pageSize) {
        int from = (Math.max(pageNo, 1) - 1) * pageSize;
        if (pageSize <= 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(from + pageSize, items.size())));
    }
}
