/*
 * A null-tolerant emptiness check for any collection, so callers need no separate null test.
 */
package com.velvadex.velvadex.util;

import java.util.Collection;

/**
 * 集合工具类
 */
public class ListUtils {

    /**
     * True for a null collection as well as for one without elements.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
