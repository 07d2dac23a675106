/*
 * Handles a tap on a banner page by reading the ATBanner stored on the tapped view and choosing a
 * destination from its change link. A link that parseBannerLink turns into a BannerLink is handed
 * to startTargetActivity. Any other non-empty link opens ATPromotionActivity with the banner's
 * description, the link and flag 0, and records an analytics event. An empty link only shows a
 * short toast.
 */
package com.velvadex.velvadex.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.promotion.ATPromotionActivity;
import com.velvadex.velvadex.model.ATBanner;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.ToastUtil;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;

    BannerClickListener(BannerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // instantiateItem stores the banner under this key every time a page is bound, so this
        // cast reads the banner currently shown by the view.
        ATBanner data = (ATBanner) v.getTag(R.id.banner_tag);
        if (!TextUtils.isEmpty(data.getBannerChangeLink())) {
            BannerLink link = owner.parseBannerLink(data.getBannerChangeLink());
            if (link == null) {
                Intent intent = new Intent(owner.context, ATPromotionActivity.class);
                intent.putExtra("key_title", data.getBannerPicDesc());
                intent.putExtra("key_url", data.getBannerChangeLink());
                intent.putExtra("key_flag", 0);
                owner.context.startActivity(intent);
                // add for analytics event.
                AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page", "click", "home_page_banner_label", null);
            } else {
                owner.startTargetActivity(link);
            }
        } else {
            ToastUtil.showShortMessage(owner.context, owner.context.getString(R.string.no_target));
        }
    }
}
