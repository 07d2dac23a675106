/*
 * A bean shared by both tour queries: the detail query needs the package and the party, and the
 * price query adds the tours list.
 */
package com.velvadex.velvadex.api.request;

import java.util.List;

/**
 * The tour detail and tour price query: the package, the party (adults and the children's ages)
 * and, for prices, the chosen date of each tour.
 */
public class ATTourRequest {
    private String packageID;
    /**
     * adult is a count and is 0 until set.
     */
    private int adult;
    /**
     * Holds one age per child, so its size is the child count, e.g. [5, 9] means two children aged
     * 5 and 9.
     */
    private List<Integer> child;
    /**
     * One ATToursRequest per tour with its chosen date; the list stays null until set.
     */
    private List<ATToursRequest> tours;

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public List<Integer> getChild() {
        return child;
    }

    public void setChild(List<Integer> child) {
        this.child = child;
    }

    public List<ATToursRequest> getTours() {
        return tours;
    }

    public void setTours(List<ATToursRequest> tours) {
        this.tours = tours;
    }
}
