/*
 * Butter Knife view binder for ATHotPlayOverSeaFragment. bind finds the list view by id and
 * assigns it to the hotPlayList field, and unbind sets that field back to null.
 */
package com.velvadex.velvadex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.common.ui.customview.xrecyclerview.XRecyclerView;

public class ATHotPlayOverSeaFragment$$ViewBinder<T extends ATHotPlayOverSeaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the inflated layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.rlv_hotplay_list, "field 'hotPlayList'");
    target.hotPlayList = finder.castView(view, R.id.rlv_hotplay_list, "field 'hotPlayList'");
  }

  @Override
  public void unbind(T target) {
    target.hotPlayList = null;
  }
}
