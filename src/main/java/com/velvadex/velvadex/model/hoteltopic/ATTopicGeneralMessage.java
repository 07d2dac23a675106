/*
 * Holds the content for one topic product: carousel image strings, grouped description sections, a
 * product name, two counters, a price and tags. Every member is a plain getter or setter, so the
 * list getters return null until set and callers must check for that.
 */
package com.velvadex.velvadex.model.hoteltopic;

import java.util.List;

public class ATTopicGeneralMessage {
    private List<String> CarouselImage;
    private List<ATDescriptionList> DescriptionList;

    public List<ATDescriptionList> getDescriptionList() {
        return DescriptionList;
    }

    public void setDescriptionList(List<ATDescriptionList> descriptionList) {
        DescriptionList = descriptionList;
    }

    public List<String> getCarouselImage() {
        return CarouselImage;
    }

    public void setCarouselImage(List<String> carouselImage) {
        CarouselImage = carouselImage;
    }

    private String ProductName;
    /**
     * The counters are int and read as 0 until set; the price is kept as a String, so no numeric
     * formatting or parsing happens here.
     */
    private int WantGo;
    private int HaveBeenTo;
    private String Price;
    private List<String> Tag;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }


    public int getWantGo() {
        return WantGo;
    }

    public void setWantGo(int wantGo) {
        WantGo = wantGo;
    }

    public int getHaveBeenTo() {
        return HaveBeenTo;
    }

    public void setHaveBeenTo(int haveBeenTo) {
        HaveBeenTo = haveBeenTo;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public List<String> getTag() {
        return Tag;
    }

    public void setTag(List<String> tag) {
        Tag = tag;
    }
}
