/*
 * Assigns the six header views of HomeHeaderViewGenerentor from a source view and clears them
 * again. ButterKnife finds this class by its Class$$ViewBinder name when
 * HomeHeaderViewGenerentor's constructor calls ButterKnife.bind(this, headerView). In bind, each
 * id is looked up with findRequiredView, which throws when the id is missing. castView then
 * converts the view to the field's declared type. The quoted field names appear in the error
 * messages of those failures.
 */
package com.velvadex.velvadex.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class HomeHeaderViewGenerentor$$ViewBinder<T extends HomeHeaderViewGenerentor>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.serviceGridView = finder.castView(
                (View) finder.findRequiredView(source, R.id.service_gv_layout, "field 'serviceGridView'"),
                R.id.service_gv_layout, "field 'serviceGridView'");
        target.advertisingViewPager = finder.castView(
                (View) finder.findRequiredView(source, R.id.advertising_viewpager, "field 'advertisingViewPager'"),
                R.id.advertising_viewpager, "field 'advertisingViewPager'");
        target.mATDotPointView = finder.castView(
                (View) finder.findRequiredView(source, R.id.at_dot_point, "field 'mATDotPointView'"),
                R.id.at_dot_point, "field 'mATDotPointView'");
        target.hotPlayLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_hotplay_product, "field 'hotPlayLayout'"),
                R.id.iv_hotplay_product, "field 'hotPlayLayout'");
        target.mouthAbroad = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_mouth_ticket, "field 'mouthAbroad'"),
                R.id.iv_mouth_ticket, "field 'mouthAbroad'");
        target.homeBannerParent = finder.castView(
                (View) finder.findRequiredView(source, R.id.advertising_layout_parent, "field 'homeBannerParent'"),
                R.id.advertising_layout_parent, "field 'homeBannerParent'"
        );
    }

    @Override
    public void unbind(T target) {
        target.serviceGridView = null;
        target.advertisingViewPager = null;
        target.mATDotPointView = null;
        target.hotPlayLayout = null;
        target.mouthAbroad = null;
        target.homeBannerParent = null;
    }
}
