/*
 * Only the RangeState enum is defined; the picker computes it for each cell on refresh and passes
 * it to the cell.
 */
package com.velvadex.velvadex.timessquare;

/**
 * Describes one day cell of a month; callers use only its range state.
 */
public class MonthCellDescriptor {

    /**
     * Where a cell lies in a selected range: not in one, its first day, a day inside, its last day.
     */
    public enum RangeState {
        NONE, FIRST, MIDDLE, LAST
    }
}
