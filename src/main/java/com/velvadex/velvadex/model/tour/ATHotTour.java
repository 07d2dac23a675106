/*
 * One page of hot products with two list slots, one per home screen, and the total page count; not
 * Serializable.
 */
package com.velvadex.velvadex.model.tour;

import com.velvadex.velvadex.model.ATPlayerRecommend;

import java.util.List;

/**
 * One page of the hot products on the tour home (hotScenicList) or the hotel+tour home
 * (hotelAndScenicList).
 */
public class ATHotTour {
    /**
     * Both lists are stored by reference and may stay null until set.
     */
    private List<ATPlayerRecommend> hotScenicList;
    private List<ATPlayerRecommend> hotelAndScenicList;
    /**
     * Holds 0 until set; nothing here says whether pages count from 0 or 1.
     */
    private int pageCount;

    public List<ATPlayerRecommend> getHotScenicList() {
        return hotScenicList;
    }

    public void setHotScenicList(List<ATPlayerRecommend> hotScenicList) {
        this.hotScenicList = hotScenicList;
    }

    public List<ATPlayerRecommend> getHotelAndScenicList() {
        return hotelAndScenicList;
    }

    public void setHotelAndScenicList(List<ATPlayerRecommend> hotelAndScenicList) {
        this.hotelAndScenicList = hotelAndScenicList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
