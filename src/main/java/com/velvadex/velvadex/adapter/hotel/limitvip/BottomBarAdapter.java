package com.velvadex.velvadex.adapter.hotel.limitvip;

import android.content.Context;

import com.velvadex.velvadex.activity.hotel.ATHotelLimitVipActivity;
import com.velvadex.velvadex.adapter.hotel.limit.ATLimitVipBottomBarAdapter;
import com.velvadex.velvadex.model.hotellimit.ATBottomBar;

import java.util.List;

/**
 * The same category tabs for ATPanicBuyingFragment.
 */
public class BottomBarAdapter extends ATLimitVipBottomBarAdapter {

    public BottomBarAdapter(Context context, List<ATBottomBar> bottomBars,
            ATHotelLimitVipActivity.OnItemSelectListener listener) {
        super(context, bottomBars, listener);
    }
}
