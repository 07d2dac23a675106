/*
 * Holds one contact row's name inputs; the constructor sets only activity, so both EditTexts start
 * null.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.widget.EditText;

class ContactViewHolder {
  final ATHotelTourOrderWriteActivity activity;
  EditText lastNameEditText, firstNameEditText;

  ContactViewHolder(ATHotelTourOrderWriteActivity activity) {
    this.activity = activity;
  }
}
