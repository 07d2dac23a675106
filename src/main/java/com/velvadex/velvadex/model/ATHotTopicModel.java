/*
 * Describes one hot-topic item with a category code, product ID, title, description and image URL,
 * collected in ATHomePageHotTopicArray. Strings stay null and the category 0 until set, and the
 * setters store values without checks.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * 首页热门专题ItemModel
 */
public class ATHotTopicModel implements Serializable{

    private int ProductCategory;
    private String ProductID;
    private String TopicTitle;
    private String TopicDesc;
    private String ImageUrl;

    public int getProductCategory() {
        return ProductCategory;
    }

    /**
     * The field starts with a capital letter and the parameter does not, so this plain assignment
     * reaches the field without this; the other setters rely on the same difference.
     */
    public void setProductCategory(int productCategory) {
        ProductCategory = productCategory;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getTopicTitle() {
        return TopicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        TopicTitle = topicTitle;
    }

    public String getTopicDesc() {
        return TopicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        TopicDesc = topicDesc;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
