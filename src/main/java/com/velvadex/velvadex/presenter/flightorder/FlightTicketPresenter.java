/*
 * Holds a selected ticket and its order for the ticket summary and detail views. setData stores
 * them, bindTicketView fills the route header, and createDetailView inflates and binds the full
 * detail layout. Both setView and setData must be called before createDetailView.
 */
package com.velvadex.velvadex.presenter.flightorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.callback.flight.ContextSupplier;
import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.velvadex.velvadex.util.FlightTicketBinder;

public class FlightTicketPresenter {
    private ContextSupplier view;
    private ATSelectFlightTicket ticket;
    private ATFlightOrder order;

    public void setView(ContextSupplier view) {
        this.view = view;
    }

    public void detachView() {
        if (view != null) {
            view = null;
        }
    }

    public void setData(ATSelectFlightTicket ticket,ATFlightOrder order){
        this.ticket = ticket;
        this.order = order;
    }

    /**
     * Uses the ticket passed in, not the stored one; the arrow shows the collapse icon when
     * expanded and the expand icon otherwise.
     */
    public void bindTicketView(View contentView, ATSelectFlightTicket ticket, boolean isExpanded) {
        TextView from = (TextView) contentView.findViewById(R.id.from);
        TextView to = (TextView) contentView.findViewById(R.id.to);
        ImageView arrow = (ImageView) contentView.findViewById(R.id.arrow);

        from.setText(ticket.getCityNameFrom());
        to.setText(ticket.getCityNameTo());
        arrow.setImageResource(isExpanded ? R.drawable.arrow_collapse_white : R.drawable.arrow_expand_white);
    }

    /**
     * Inflates with no parent, so the caller gets a detached view to place wherever it is needed.
     */
    public View createDetailView() {
        View detailView = View.inflate(view.getContext(), R.layout.flight_order_ticket_detail_layout, null);
        new FlightTicketBinder(order.getRouteType(), ticket, view.getContext()).bindTicket(detailView);

        return detailView;
    }
}
