/*
 * Holds the banner ImageView that instantiateItem reloads whenever a pooled page is reused.
 */
package com.velvadex.velvadex.adapter;

import android.widget.ImageView;

class BannerViewHolder {
    ImageView imageView;
    final BannerPagerAdapter owner;

    BannerViewHolder(BannerPagerAdapter owner) {
        this.owner = owner;
    }
}
