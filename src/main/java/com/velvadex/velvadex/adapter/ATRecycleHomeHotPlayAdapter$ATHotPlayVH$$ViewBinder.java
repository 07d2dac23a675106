/*
 * Fills the five view fields of the home hot-play row holder from a row view, and clears them
 * again on unbind. bind looks up each id in source with findRequiredView, which fails when the id
 * is absent. castView then converts the result to the field's declared type, and the quoted field
 * name only labels those failure messages.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATRecycleHomeHotPlayAdapter$ATHotPlayVH$$ViewBinder<T extends ATRecycleHomeHotPlayAdapter.ATHotPlayVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.hotPlayImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_hotplay_image, "field 'hotPlayImage'"), R.id.iv_hotplay_image, "field 'hotPlayImage'");
        target.hotPlayTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotplay_title, "field 'hotPlayTitle'"), R.id.tv_hotplay_title, "field 'hotPlayTitle'");
        target.hotPlayDescribe = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotplay_des, "field 'hotPlayDescribe'"), R.id.tv_hotplay_des, "field 'hotPlayDescribe'");
        target.minPrince = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotplay_min_prince, "field 'minPrince'"), R.id.tv_hotplay_min_prince, "field 'minPrince'");
        target.hotPlayItem = finder.castView((View) finder.findRequiredView(source, R.id.rl_hotplay_item, "field 'hotPlayItem'"), R.id.rl_hotplay_item, "field 'hotPlayItem'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference lets the holder drop its views, so any field read after unbind
        // is null.
        target.hotPlayImage = null;
        target.hotPlayTitle = null;
        target.hotPlayDescribe = null;
        target.minPrince = null;
        target.hotPlayItem = null;
    }
}
