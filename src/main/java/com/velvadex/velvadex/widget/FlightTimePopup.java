/*
 * Pops up a list of flight time choices through DialogHelper and passes row taps to whichever
 * listener the latest show call supplied. The list view and adapter are built once, in the
 * constructor. Each show swaps the data and scrolls to the top, then either resumes the existing
 * dialog or creates it.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFlightfilterTimeMode;
import com.velvadex.velvadex.util.AppLog;

import java.util.List;

public class FlightTimePopup extends DialogHelper {

    private Context context;
    private View contentView2;

    private ListView listView;
    private FlightTimeAdapter adapter;
    /**
     * Read at tap time by ForwardingItemClickListener, so replacing it in show redirects later
     * taps without rebinding the list.
     */
    AdapterView.OnItemClickListener itemClickListener;


    public FlightTimePopup(Context context) {

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.contentView2 = View.inflate(context, R.layout.popup_list, null);
        listView = (ListView) contentView2.findViewById(R.id.listView);

        adapter = new FlightTimeAdapter(this, context, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ForwardingItemClickListener(this));
    }

    public void show(List<ATFlightfilterTimeMode> items,  AdapterView.OnItemClickListener itemClickListener, float alpha, int offsetX, int offsetY) {

        this.itemClickListener = itemClickListener;

        // Swaps the list reference and notifies the adapter.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // Jumps back to the first row so a reused dialog does not open at the previous scroll
        // position.
        listView.setSelection(0);

        // Reuse the dialog when it was already created
        if(getContentView() != null && getDialog() != null){
            AppLog.debug("getContentView != null");
            resume();
        }else {
            showDialogWithStyle(context,contentView2,alpha,offsetX,offsetY,-100,-100);
        }

    }

    /**
     * Redraws the rows after callers have changed item fields in place.
     */
    public void refresh(){
        adapter.notifyDataSetChanged();
    }

}
