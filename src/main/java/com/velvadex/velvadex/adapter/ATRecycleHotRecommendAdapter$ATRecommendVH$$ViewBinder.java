/*
 * Populates the five view fields of the hot-recommend row holder and clears them on unbind. Each
 * id is resolved in source via findRequiredView, which fails if the id is absent, and castView
 * then converts it to the field type; the quoted field names only label failures. The ids match
 * the home hot-play binder's because both adapters inflate hot_play_adapter_item.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATRecycleHotRecommendAdapter$ATRecommendVH$$ViewBinder<T extends ATRecycleHotRecommendAdapter.ATRecommendVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.hotplayLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_hotplay_item, "field 'hotplayLayout'"), R.id.rl_hotplay_item, "field 'hotplayLayout'");
        target.hotPlayImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_hotplay_image, "field 'hotPlayImage'"), R.id.iv_hotplay_image, "field 'hotPlayImage'");
        target.hotPlayTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotplay_title, "field 'hotPlayTitle'"), R.id.tv_hotplay_title, "field 'hotPlayTitle'");
        target.hotPlayDescribe = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotplay_des, "field 'hotPlayDescribe'"), R.id.tv_hotplay_des, "field 'hotPlayDescribe'");
        target.hotPlayMinPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotplay_min_prince, "field 'hotPlayMinPrice'"), R.id.tv_hotplay_min_prince, "field 'hotPlayMinPrice'");
    }

    @Override
    public void unbind(T target) {
        // After this, each field stays null until bind runs again.
        target.hotplayLayout = null;
        target.hotPlayImage = null;
        target.hotPlayTitle = null;
        target.hotPlayDescribe = null;
        target.hotPlayMinPrice = null;
    }
}
