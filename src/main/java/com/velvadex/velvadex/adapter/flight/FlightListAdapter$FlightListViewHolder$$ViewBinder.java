/*
 * Connects a FlightListViewHolder to its row layout. bind looks up each required view by resource
 * id under source, casts it to its field's type and stores it on the target. unbind sets the same
 * seven fields back to null. The holder runs this binder through ButterKnife.bind in its
 * constructor, so these fields are filled before it searches inside departLayout and backLayout.
 */
package com.velvadex.velvadex.adapter.flight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class FlightListAdapter$FlightListViewHolder$$ViewBinder<T extends FlightListAdapter.FlightListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field in that error.
        view = (View) finder.findRequiredView(source, R.id.ll_flight_item, "field 'itemLayout'");
        // castView reports a wrong view type for the id, using the same field description as the
        // lookup.
        target.itemLayout = (LinearLayout) finder.castView(view, R.id.ll_flight_item, "field 'itemLayout'");
        target.departLayout = (View) finder.findRequiredView(source, R.id.depart_layout, "field 'departLayout'");
        target.backLayout = (View) finder.findRequiredView(source, R.id.back_layout, "field 'backLayout'");
        target.ticketTotalconst = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ticket_allconst, "field 'ticketTotalconst'"), R.id.tv_ticket_allconst, "field 'ticketTotalconst'");
        target.taxTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_list_tax, "field 'taxTextView'"), R.id.tv_flight_list_tax, "field 'taxTextView'");
        target.doubleCurrency = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_currency, "field 'doubleCurrency'"), R.id.tv_currency, "field 'doubleCurrency'");
        target.goBackLine = (View) finder.findRequiredView(source, R.id.vi_go_back_line, "field 'goBackLine'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields bound above are cleared; views the holder finds itself with findViewById
        // stay referenced.
        target.itemLayout = null;
        target.departLayout = null;
        target.backLayout = null;
        target.ticketTotalconst = null;
        target.taxTextView = null;
        target.doubleCurrency = null;
        target.goBackLine = null;
    }
}
