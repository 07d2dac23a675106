/*
 * Holds the home list header's subviews, which ButterKnife fills from the @Bind ids when an
 * instance is constructed; ATHomeFragment reads these fields to size, fill and attach listeners to
 * the header. ButterKnife needs the fields to be non-private so the generated binder can assign
 * them.
 */
package com.velvadex.velvadex.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.widget.ATDotPointView;

class HomeHeaderViewGenerentor {

    @Bind(R.id.advertising_layout_parent)
    FrameLayout homeBannerParent;

    @Bind(R.id.advertising_viewpager)
    ViewPager advertisingViewPager;

    @Bind(R.id.at_dot_point)
    ATDotPointView mATDotPointView;

    @Bind(R.id.service_gv_layout)
    GridView serviceGridView;

    @Bind(R.id.iv_hotplay_product)
    ImageView hotPlayLayout;

    @Bind(R.id.iv_mouth_ticket)
    ImageView mouthAbroad;

    final ATHomeFragment homeFragment;

    public HomeHeaderViewGenerentor(ATHomeFragment homeFragment, View headerView) {
        this.homeFragment = homeFragment;
        // headerView must already be inflated from a layout that holds all six ids, or binding
        // throws.
        ButterKnife.bind(this, headerView);
    }
}
