package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * 首页抢购列表返回实体类
 */
public class ATPanicBuyResponse implements Serializable {

    /**
     * Null until set; ATPanicBuyModel must also be Serializable or writing this object fails.
     */
    private ATPanicBuyModel appHomePageLimitedExclusive;

    public ATPanicBuyModel getAppHomePageLimitedExclusive() {
        return appHomePageLimitedExclusive;
    }

    public void setAppHomePageLimitedExclusive(ATPanicBuyModel appHomePageLimitedExclusive) {
        this.appHomePageLimitedExclusive = appHomePageLimitedExclusive;
    }
}
