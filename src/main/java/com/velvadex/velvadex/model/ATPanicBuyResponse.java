package com.velvadex.velvadex.model;

import com.velvadex.velvadex.model.hotellimit.ATAPPLimitedExclusive;

import java.io.Serializable;

/**
 * 首页抢购列表返回实体类
 */
public class ATPanicBuyResponse implements Serializable {

    /**
     * Null until set; ATAPPLimitedExclusive must also be Serializable or writing this object fails.
     */
    private ATAPPLimitedExclusive appHomePageLimitedExclusive;

    public ATAPPLimitedExclusive getAppHomePageLimitedExclusive() {
        return appHomePageLimitedExclusive;
    }

    public void setAppHomePageLimitedExclusive(ATAPPLimitedExclusive appHomePageLimitedExclusive) {
        this.appHomePageLimitedExclusive = appHomePageLimitedExclusive;
    }
}
