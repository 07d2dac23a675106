package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.util.TextCallback;

/**
 * Writes each text it receives into the order screen's emailTextView, replacing whatever the view
 * showed before.
 */
class TextSetterCallback implements TextCallback {

    private final ATFlightHotelOrderActivity activity;

    TextSetterCallback(final ATFlightHotelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextReady(final String text) {
        this.activity.emailTextView.setText(text);
    }
}
