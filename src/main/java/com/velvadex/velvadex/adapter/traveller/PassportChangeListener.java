package com.velvadex.velvadex.adapter.traveller;

/**
 * Called when the edit mark of a flight traveller row is tapped: position is the row, checked is
 * true for a flight (air) traveller.
 */
public interface PassportChangeListener {
    void onPassportChanged(int position, boolean checked);
}
