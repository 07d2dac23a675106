/*
 * Connects ATFlightHotelHListActivity to its layout through ButterKnife. bind looks up each
 * required view in the source by resource id, casts it to the type of the matching target field
 * and stores it. It then attaches click handlers to the rows rl_1, rl_2 and rl_3, which forward to
 * the activity's three dialog methods. unbind clears the same eleven view fields but leaves the
 * row listeners in place. bind must run after the layout is set, because every lookup is required.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATFlightHotelHListActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelHListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted description names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.list_hotel, "field 'hotelListView'");
    target.hotelListView = finder.castView(view, R.id.list_hotel, "field 'hotelListView'");
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptrFrame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iconOne'");
    target.iconOne = finder.castView(view, R.id.iv_1, "field 'iconOne'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iconTwo'");
    target.iconTwo = finder.castView(view, R.id.iv_2, "field 'iconTwo'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iconThree'");
    target.iconThree = finder.castView(view, R.id.iv_3, "field 'iconThree'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'imgOne'");
    target.imgOne = finder.castView(view, R.id.img_1, "field 'imgOne'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'imgTwo'");
    target.imgTwo = finder.castView(view, R.id.img_2, "field 'imgTwo'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'imgThree'");
    target.imgThree = finder.castView(view, R.id.img_3, "field 'imgThree'");
    view = finder.findRequiredView(source, R.id.text1, "field 'textOne'");
    target.textOne = finder.castView(view, R.id.text1, "field 'textOne'");
    view = finder.findRequiredView(source, R.id.text2, "field 'textTwo'");
    target.textTwo = finder.castView(view, R.id.text2, "field 'textTwo'");
    view = finder.findRequiredView(source, R.id.text3, "field 'textThree'");
    target.textThree = finder.castView(view, R.id.text3, "field 'textThree'");
    view = finder.findRequiredView(source, R.id.rl_1, "method 'showSuggestDialog'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the sort popup
    // only once. The row view itself is not stored in any field.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showSuggestDialog(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'showSelectDialog'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showSelectDialog(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'showLocationDialog'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showLocationDialog(p0);
        }
      });
  }

  /**
   * Only the view fields are nulled. The anonymous listeners on rl_1 to rl_3 still capture target
   * for as long as those views exist.
   */
  @Override public void unbind(T target) {
    target.hotelListView = null;
    target.mPtrFrame = null;
    target.iconOne = null;
    target.iconTwo = null;
    target.iconThree = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.textOne = null;
    target.textTwo = null;
    target.textThree = null;
  }
}
