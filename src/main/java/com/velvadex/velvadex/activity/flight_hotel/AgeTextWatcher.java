/*
 * Limits a child age field to two characters by trimming the text after each change.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a child age input: ages run from 2 to 12, so more than two digits are cut back.
 */
class AgeTextWatcher implements TextWatcher {
    final ATFlightHotelDataInputActivity activity;
    final EditText ageEdit;

    AgeTextWatcher(ATFlightHotelDataInputActivity activity, EditText ageEdit) {
        this.activity = activity;
        this.ageEdit = ageEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 2) {
            // Deleting inside afterTextChanged triggers the watcher again; that second pass sees
            // two characters and stops. Example: typing a third digit to make 123 trims the text
            // back to 12.
            s.delete(2, s.length());
        }
    }
}
