/*
 * Wraps an ATHomePageHotTopicArray, whose topic list holds ATHotTopicModel items; callers reach
 * them through getAppHomePageHotTopic().getTopic() and must handle a null wrapper first.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * 首页热门专题实体类
 */
public class ATHomePageHotTopic implements Serializable{

    private ATHomePageHotTopicArray appHomePageHotTopic;

    public ATHomePageHotTopicArray getAppHomePageHotTopic() {
        return appHomePageHotTopic;
    }

    public void setAppHomePageHotTopic(ATHomePageHotTopicArray appHomePageHotTopic) {
        this.appHomePageHotTopic = appHomePageHotTopic;
    }
}
