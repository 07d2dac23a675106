/*
 * Holds the hot-topic ATHotTopicModel list inside ATHomePageHotTopic; setTopic stores the
 * reference as given, so no copy is made.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页热门专题集合实体类
 */
public class ATHomePageHotTopicArray implements Serializable{

    private List<ATHotTopicModel> topic;

    public List<ATHotTopicModel> getTopic() {
        return topic;
    }

    public void setTopic(List<ATHotTopicModel> topic) {
        this.topic = topic;
    }
}
