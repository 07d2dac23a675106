/*
 * Declares the callback that TravellerAdapter's remove button calls with the removed traveller.
 */
package com.velvadex.velvadex.adapter2;

import com.velvadex.velvadex.model.ATTraveller;

public interface TravellerCallback {

    /**
     * 从预定列表中，删除联系人后的回调接口
     *
     * @param traveller 删除后的联系人
     */
    void onTravellerRemoved(ATTraveller traveller);
}
