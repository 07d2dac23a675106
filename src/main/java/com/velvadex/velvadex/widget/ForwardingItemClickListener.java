/*
 * Forwards list item taps to the popup's current itemClickListener and does nothing when none is
 * set. The listener can therefore change between shows while the list keeps this single instance.
 */
package com.velvadex.velvadex.widget;

import android.view.View;
import android.widget.AdapterView;

class ForwardingItemClickListener implements AdapterView.OnItemClickListener{

    final FlightTimePopup popup;
    ForwardingItemClickListener(FlightTimePopup popup){
        this.popup = popup;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(popup.itemClickListener != null){
            popup.itemClickListener.onItemClick(parent,view,position,id);
        }
    }
}
