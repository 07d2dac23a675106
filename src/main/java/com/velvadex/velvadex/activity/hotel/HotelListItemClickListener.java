/*
 * Applies a sort choice from the hotel list's sort dialog. It clears every model's selected flag,
 * marks the tapped one, copies its sort method into sortType and its title into the suggestion
 * label, reloads the hotels, closes the dialog and redraws the sort list.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.ATHotelOrderModel;

class HotelListItemClickListener implements AdapterView.OnItemClickListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  HotelListItemClickListener(ATHotelListActivity activity) {    this.activity = activity;

  }
  @Override public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

    for (int i = 0; i < activity.orderModels.size(); i++) {
      activity.orderModels.get(i).setSelect(false);
    }
    ATHotelOrderModel orderModel = activity.orderModels.get(pos);

    activity.sortType = orderModel.getOrderMethod();
    // Runs after sortType is updated, so it records the newly chosen sort.
    activity.trackSortType();
    activity.suggestTextView.setText(orderModel.getOrderTitle());

    orderModel.setSelect(true);
    activity.reloadHotels();
    activity.suggestDialog.dismissDialog();
    activity.orderAdapter.notifyDataSetChanged();
  }
}
