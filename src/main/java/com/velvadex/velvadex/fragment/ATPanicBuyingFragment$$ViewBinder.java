/*
 * Generated ButterKnife binder for ATPanicBuyingFragment: bind fills each @Bind field of the
 * fragment from the inflated layout, and unbind clears those same fields again. The fragment calls
 * ButterKnife.bind on its root view in onCreateView, and that call routes here. Every field listed
 * in bind has a matching null assignment in unbind, so the two method bodies must be kept in step
 * when a binding is added or removed.
 */
package com.velvadex.velvadex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATPanicBuyingFragment$$ViewBinder<T extends ATPanicBuyingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks one view up by its resource id under source and then casts it to the
   * type declared on the target field. findRequiredView fails, using the quoted field description
   * in its message, when the layout lacks that id. Because of this, all eighteen ids must exist in
   * the layout that the fragment inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.already_buy, "field 'alreadyBuy'");
    target.alreadyBuy = finder.castView(view, R.id.already_buy, "field 'alreadyBuy'");
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = finder.castView(view, R.id.head_name, "field 'headName'");
    view = finder.findRequiredView(source, R.id.limit_num, "field 'limitNum'");
    target.limitNum = finder.castView(view, R.id.limit_num, "field 'limitNum'");
    view = finder.findRequiredView(source, R.id.head_price, "field 'headPrice'");
    target.headPrice = finder.castView(view, R.id.head_price, "field 'headPrice'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.bottomList, "field 'bottomList'");
    target.bottomList = finder.castView(view, R.id.bottomList, "field 'bottomList'");
    view = finder.findRequiredView(source, R.id.now_buy, "field 'now_buy'");
    target.now_buy = finder.castView(view, R.id.now_buy, "field 'now_buy'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
    target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    view = finder.findRequiredView(source, R.id.minute, "field 'minute'");
    target.minute = finder.castView(view, R.id.minute, "field 'minute'");
    view = finder.findRequiredView(source, R.id.second, "field 'second'");
    target.second = finder.castView(view, R.id.second, "field 'second'");
    view = finder.findRequiredView(source, R.id.dayNum, "field 'dayNum'");
    target.dayNum = finder.castView(view, R.id.dayNum, "field 'dayNum'");
    view = finder.findRequiredView(source, R.id.day_unit, "field 'day_unit'");
    target.day_unit = finder.castView(view, R.id.day_unit, "field 'day_unit'");
    view = finder.findRequiredView(source, R.id.parentRl, "field 'parentRl'");
    target.parentRl = finder.castView(view, R.id.parentRl, "field 'parentRl'");
    view = finder.findRequiredView(source, R.id.headProgress, "field 'headProgress'");
    target.headProgress = finder.castView(view, R.id.headProgress, "field 'headProgress'");
    // timeLayout is declared as a plain View, so the found view is assigned as it is and no
    // castView step is needed.
    view = finder.findRequiredView(source, R.id.timeLayout, "field 'timeLayout'");
    target.timeLayout = view;
    view = finder.findRequiredView(source, R.id.tv_panic_buy_title, "field 'panicTtile'");
    target.panicTtile = finder.castView(view, R.id.tv_panic_buy_title, "field 'panicTtile'");
  }

  /**
   * Clears every field that bind set, so the target keeps no references to views afterwards;
   * reading any of them after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.alreadyBuy = null;
    target.headName = null;
    target.limitNum = null;
    target.headPrice = null;
    target.gridView = null;
    target.bottomList = null;
    target.now_buy = null;
    target.scrollView = null;
    target.hour = null;
    target.minute = null;
    target.second = null;
    target.dayNum = null;
    target.day_unit = null;
    target.parentRl = null;
    target.headProgress = null;
    target.timeLayout = null;
    target.panicTtile = null;
  }
}
