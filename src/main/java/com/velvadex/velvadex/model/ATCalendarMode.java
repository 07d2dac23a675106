/*
 * Configures the calendar screen and carries the user's choice back in one Serializable object:
 * the type, the select mode, the labels, the chosen dates and the limits on what may be chosen.
 * The fields are plain values set through setters, with no checks between them. Nothing here keeps
 * firstDate and secondDate inside startDate to endDate.
 */
package com.velvadex.velvadex.model;

import com.velvadex.velvadex.calendar.ATCalendarType;

import java.io.Serializable;
import java.util.List;

/**
 * What the calendar screen shows and returns. currentSelectMode is 1 for a single date and 2 for
 * a range; the dates are milliseconds, 0 when unset.
 */
public class ATCalendarMode implements Serializable {
    /**
     * This type must be serializable for the whole object to serialize, because it is a field of
     * this Serializable class.
     */
    private ATCalendarType calendarType;
    /**
     * Held as a bare int, so values other than 1 and 2 are not rejected here.
     */
    private int currentSelectMode;
    private String firstText;
    private String secondText;
    // Shown when both ends of a range fall on the same day.
    private String sameDateShowText;
    /**
     * Milliseconds since the epoch. One day is 86,400,000 ms, so a range of three nights puts
     * 259,200,000 between firstDate and secondDate.
     */
    private long firstDate;
    private long secondDate;
    // The first and last selectable days (0: from now, and one year after the start).
    private long startDate;
    /**
     * Because 0 marks an unset bound, a real bound at exactly the epoch cannot be expressed.
     */
    private long endDate;
    // Bounds of the range length in days; longestSelectedDate 0 means no bound.
    private int shortestSelectedDate;
    private int longestSelectedDate;
    // Week days (DateUtils.getWeekIndex values) that cannot be chosen.
    private List<Integer> noChooseWeekList;

    public ATCalendarType getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(ATCalendarType calendarType) {
        this.calendarType = calendarType;
    }

    public int getCurrentSelectMode() {
        return currentSelectMode;
    }

    public void setCurrentSelectMode(int currentSelectMode) {
        this.currentSelectMode = currentSelectMode;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getSameDateShowText() {
        return sameDateShowText;
    }

    public void setSameDateShowText(String sameDateShowText) {
        this.sameDateShowText = sameDateShowText;
    }

    public long getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(long firstDate) {
        this.firstDate = firstDate;
    }

    public long getSecondDate() {
        return secondDate;
    }

    public void setSecondDate(long secondDate) {
        this.secondDate = secondDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getShortestSelectedDate() {
        return shortestSelectedDate;
    }

    public void setShortestSelectedDate(int shortestSelectedDate) {
        this.shortestSelectedDate = shortestSelectedDate;
    }

    public int getLongestSelectedDate() {
        return longestSelectedDate;
    }

    public void setLongestSelectedDate(int longestSelectedDate) {
        this.longestSelectedDate = longestSelectedDate;
    }

    public List<Integer> getNoChooseWeekList() {
        return noChooseWeekList;
    }

    public void setNoChooseWeekList(List<Integer> noChooseWeekList) {
        // The list passed in is kept, not copied, so later changes to it reach the calendar's
        // settings.
        this.noChooseWeekList = noChooseWeekList;
    }
}
