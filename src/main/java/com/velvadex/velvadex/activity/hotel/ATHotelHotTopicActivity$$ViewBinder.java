/*
 * Attaches the views of the hot-topic layout to the fields of an ATHotelHotTopicActivity, and
 * later lets them go. bind looks up each of the fourteen ids on the given source and casts it to
 * the type of its field. unbind sets the same fourteen fields back to null, so the activity no
 * longer holds views of a layout that is gone. Each field that bind sets must also be nulled in
 * unbind, and the reverse.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

/**
 * T is bounded by the activity class, and that class's fields have no access modifier. Because
 * this binder is in the same package, bind can write those fields directly.
 */
public class ATHotelHotTopicActivity$$ViewBinder<T extends ATHotelHotTopicActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    // iv_head_back is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back'");
    target.iv_head_back = view;
    view = finder.findRequiredView(source, R.id.imgnum, "field 'imgnum'");
    target.imgnum = finder.castView(view, R.id.imgnum, "field 'imgnum'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.want_go, "field 'want_go'");
    target.want_go = finder.castView(view, R.id.want_go, "field 'want_go'");
    view = finder.findRequiredView(source, R.id.already_go, "field 'already_go'");
    target.already_go = finder.castView(view, R.id.already_go, "field 'already_go'");
    view = finder.findRequiredView(source, R.id.hoteltag, "field 'hoteltag'");
    target.hoteltag = finder.castView(view, R.id.hoteltag, "field 'hoteltag'");
    view = finder.findRequiredView(source, R.id.pricetotal, "field 'pricetotal'");
    target.pricetotal = finder.castView(view, R.id.pricetotal, "field 'pricetotal'");
    view = finder.findRequiredView(source, R.id.bottomList, "field 'bottomList'");
    target.bottomList = finder.castView(view, R.id.bottomList, "field 'bottomList'");
    view = finder.findRequiredView(source, R.id.memory, "field 'memory'");
    target.memory = finder.castView(view, R.id.memory, "field 'memory'");
    view = finder.findRequiredView(source, R.id.hoteltype, "field 'hoteltype'");
    target.hoteltype = finder.castView(view, R.id.hoteltype, "field 'hoteltype'");
    // The id is memory_line but the field is memoryLine. The quoted description names the field,
    // so an error message points at the Java side.
    view = finder.findRequiredView(source, R.id.memory_line, "field 'memoryLine'");
    target.memoryLine = view;
    view = finder.findRequiredView(source, R.id.hoteltypeline, "field 'hoteltypeLine'");
    target.hoteltypeLine = view;
    view = finder.findRequiredView(source, R.id.book, "field 'book'");
    target.book = finder.castView(view, R.id.book, "field 'book'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order that bind set them.
    target.img_head = null;
    target.iv_head_back = null;
    target.imgnum = null;
    target.title = null;
    target.want_go = null;
    target.already_go = null;
    target.hoteltag = null;
    target.pricetotal = null;
    target.bottomList = null;
    target.memory = null;
    target.hoteltype = null;
    target.memoryLine = null;
    target.hoteltypeLine = null;
    target.book = null;
  }
}
