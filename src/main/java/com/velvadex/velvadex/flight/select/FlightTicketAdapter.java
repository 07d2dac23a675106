/*
 * Renders the flight ticket options for one order. Each row shows the outbound itinerary and, for
 * round trips, the return itinerary, with fare and tax text chosen by whether the order is
 * international and tax-inclusive. getView inflates or reuses a row and caches its views in a
 * FlightListViewHolder. It tags the tappable image frame with the ticket for the shared click
 * listener, then calls bindRouteVisibility and bindTicketDetails. The oneway flag is computed only
 * in the constructor, so updateData swaps the tickets and the order but keeps the first order's
 * route type.
 */
package com.velvadex.velvadex.flight.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class FlightTicketAdapter extends BaseAdapter {
    Context context;
    /**
     * Supplies the route type at construction and, on every bind, the international and
     * tax-included flags.
     */
    ATFlightOrder order;
    private List<ATSelectFlightTicket> tickets;
    private LayoutInflater inflater;
    /**
     * True only when the route type equals "Oneway". It decides whether the return half of each
     * row is shown and bound.
     */
    private boolean oneway;
    /**
     * One listener instance is shared by all rows. The only per-row data it can use is the ticket
     * tag that getView sets on the image frame.
     */
    View.OnClickListener clickListener = new FlightSelectClickListener(this);

    public FlightTicketAdapter(Context context, List<ATSelectFlightTicket> tickets, ATFlightOrder ATFlightOrder) {
        this.context = context;
        this.tickets = tickets;
        this.order = ATFlightOrder;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getRouteType must be non-null here. Any value other than "Oneway" is treated as a round
        // trip.
        oneway = this.order.getRouteType().equals("Oneway");
    }

    /**
     * Replaces the ticket list and the order and then redraws. oneway is not recomputed here.
     */
    public void updateData(List<ATSelectFlightTicket> newTickets, ATFlightOrder order) {
        this.tickets = newTickets;
        this.order = order;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlightListViewHolder holder = null;
        // The same view ids are looked up under rowTop for the outbound leg and under rowMiddle
        // for the return leg. What each holder field receives is decided in bindTicketDetails, not
        // by its name; for example, priceText receives the outbound departure date and cabin
        // receives the return cabin class.
        if (convertView == null) {
            holder = new FlightListViewHolder(this);
            convertView = inflater.inflate(R.layout.item_flight_ticket, null);
            holder.imageFrame = (FrameLayout) convertView.findViewById(R.id.fl_image);
            holder.rowTop = convertView.findViewById(R.id.flight_ticket_pinned_header);
            holder.rowMiddle = convertView.findViewById(R.id.flight_ticket_middle);
            holder.departTimeText = (TextView) convertView.findViewById(R.id.tv_depart_time);
            holder.priceLayout = (RelativeLayout) holder.rowTop.findViewById(R.id.rl_price);
            holder.arrowIcon = (ImageView) holder.rowTop.findViewById(R.id.iv_air_icon);
            holder.checkIcon = (ImageView) holder.rowTop.findViewById(R.id.iv_check);
            // tagIcon is the iv_check image inside rowMiddle and receives the return airline logo.
            // checkIcon, the iv_check image in rowTop, receives the outbound logo.
            holder.tagIcon = (ImageView) holder.rowMiddle.findViewById(R.id.iv_check);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll_travel_details);
            holder.arriveTimeText = (TextView) convertView.findViewById(R.id.tv_arrive_time);
            holder.stopsText = (TextView) holder.rowTop.findViewById(R.id.tv_stops);
            holder.dateText = (TextView) holder.rowTop.findViewById(R.id.tv_airline);
            holder.airlineLogo = (ImageView) holder.rowTop.findViewById(R.id.iv_airline);
            holder.returnIcon = (ImageView) holder.rowTop.findViewById(R.id.iv_arrive_plane);
            holder.leaveIcon = (ImageView) holder.rowMiddle.findViewById(R.id.iv_airline);
            holder.shareIcon = (ImageView) holder.rowMiddle.findViewById(R.id.iv_arrive_plane);
            holder.priceText = (TextView) holder.rowTop.findViewById(R.id.tv_cabin);
            holder.flightNo = (TextView) holder.rowTop.findViewById(R.id.tv_class);
            holder.cabin = (TextView) holder.rowMiddle.findViewById(R.id.tv_class);
            holder.cabinText = (TextView) holder.rowMiddle.findViewById(R.id.tv_cabin);
            holder.flightNoText = (TextView) holder.rowTop.findViewById(R.id.tv_flight_no);
            holder.airportText = (TextView) holder.rowMiddle.findViewById(R.id.tv_flight_no);
            holder.terminalText = (TextView) holder.rowTop.findViewById(R.id.tv_terminal);
            holder.departTerminal = (TextView) holder.rowMiddle.findViewById(R.id.tv_terminal);
            holder.departTime = (TextView) holder.rowTop.findViewById(R.id.tv_transit_city);
            holder.arriveTime = (TextView) holder.rowMiddle.findViewById(R.id.tv_transit_city);
            holder.departDate = (TextView) holder.rowTop.findViewById(R.id.tv_depart_date);
            holder.arriveDate = (TextView) holder.rowMiddle.findViewById(R.id.tv_depart_date);
            holder.departAirport = (TextView) holder.rowTop.findViewById(R.id.tv_depart_airport);
            holder.arriveAirport = (TextView) holder.rowMiddle.findViewById(R.id.tv_depart_airport);
            holder.arriveTerminal = (TextView) holder.rowTop.findViewById(R.id.tv_arrive_terminal);
            holder.airline = (TextView) holder.rowMiddle.findViewById(R.id.tv_arrive_terminal);
            holder.duration = (TextView) holder.rowTop.findViewById(R.id.tv_duration);
            holder.stops = (TextView) holder.rowMiddle.findViewById(R.id.tv_duration);
            holder.priceLabel = (TextView) holder.rowTop.findViewById(R.id.tv_price_label);
            holder.priceValue = (TextView) holder.rowMiddle.findViewById(R.id.tv_price_label);
            holder.taxText = (TextView) holder.rowTop.findViewById(R.id.tv_tax);
            holder.discountText = (TextView) holder.rowMiddle.findViewById(R.id.tv_tax);
            holder.leaveRemarkText = (TextView) holder.rowTop.findViewById(R.id.tv_remarks);
            holder.remarkText = (TextView) holder.rowMiddle.findViewById(R.id.tv_remarks);
            holder.rowBottom = holder.rowTop.findViewById(R.id.rl_quit);
            holder.leaveRow = holder.rowMiddle.findViewById(R.id.rl_quit);
            holder.returnRow = holder.rowTop.findViewById(R.id.rl_return);
            holder.divider = holder.rowMiddle.findViewById(R.id.rl_return);
            // durationText and departTimeText are looked up in the whole row, not inside rowTop or
            // rowMiddle. They get the second copy of the tax text and the price.
            holder.durationText = (TextView) convertView.findViewById(R.id.tv_duration1);
            convertView.setTag(holder);
        } else {
            holder = (FlightListViewHolder) convertView.getTag();
        }
        ATSelectFlightTicket ticket = tickets.get(position);
        // The ticket is stored on every bind, not only on inflation, so a reused row always
        // carries its current ticket for the shared click listener.
        holder.imageFrame.setTag(R.id.select_flight_parcelable, ticket);
        holder.imageFrame.setOnClickListener(clickListener);

        bindRouteVisibility(holder);
        bindTicketDetails(holder, ticket);
        return convertView;
    }

    /**
     * One-way rows hide the return block, the detail layout and the second time text, and show the
     * price layout. Round-trip rows do the reverse and set the down and up plane icons on the two
     * legs' logo views. Each view whose visibility is set here is set in both branches.
     */
    private void bindRouteVisibility(FlightListViewHolder holder) {
        if (oneway) {
            holder.arriveTimeText.setVisibility(View.GONE);
            holder.rowMiddle.setVisibility(View.GONE);
            holder.airlineLogo.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.GONE);
        } else {
            holder.arriveTimeText.setVisibility(View.VISIBLE);
            holder.rowMiddle.setVisibility(View.VISIBLE);
            holder.airlineLogo.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.INVISIBLE);
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.airlineLogo.setImageResource(R.drawable.flight_icon_air_down);
            holder.leaveIcon.setImageResource(R.drawable.flight_icon_air_up);
        }
    }

    /**
     * Fills the return leg for round trips only, then the fare and tax texts, then the outbound
     * leg. In each leg the first segment supplies the departure airport, airline, cabin class,
     * flight number and logo, and the last segment supplies the arrival airport and terminal. An
     * empty segment list leaves that leg's texts untouched except the total travel time, which is
     * set before the check.
     */
    private void bindTicketDetails(FlightListViewHolder holder, ATSelectFlightTicket ticket) {
        if (!oneway) {
            holder.departTerminal.setText(DateUtils.formatTravelTime(ticket.getSegmentsReturnTotalTravelTime()));
            if (!ListUtils.isEmpty(ticket.getSegmentsReturn())) {
                ATFlightLeaveOrReturnInfo flight = ticket.getSegmentsReturn().get(0);
                // Return dates come from the ticket-level start and end dates. The outbound leg
                // instead reads its dates from its first and last segments.
                String departDate = DateUtils.formatDisplayDate(DateUtils.parseDate(ticket.getFlightReturnStartDate()));
                holder.cabinText.setText(departDate);
                String arriveDate = DateUtils.formatDisplayDate(DateUtils.parseDate(ticket.getFlightReturnEndDate()));
                holder.arriveDate.setText(arriveDate);
                // The departure text joins the first segment's airport name with its departure
                // terminal. The arrival text joins the last segment's airport name with its
                // arrival terminal.
                String airport = StringUtils.join(new String[]{flight.getAirportNameFrom(), ticket.getSegmentsReturn().get(0).getTermDepart()});
                holder.airportText.setText(airport);
                String terminal = StringUtils.join(new String[]{ticket.getSegmentsReturn().get(ticket.getSegmentsReturn().size() - 1).getAirportNameTo(), ticket
                        .getSegmentsReturn().get(ticket.getSegmentsReturn().size() - 1).getTermArrive()});
                holder.arriveAirport.setText(terminal);
                // Glide loads the first return segment's airline logo into tagIcon and shows the
                // default small image while loading and when loading fails.
                Glide.with(context)
                        .load(flight.getAirwayLogo())
                        .placeholder(R.drawable.suiju_default_small).error(R.drawable.suiju_default_small)
                        .into(holder.tagIcon);

                // A positive countAirlineChanges result means some segment is flown by a different
                // airline than the first. The first airline name then gets the plural string
                // appended. For example, airlines A, B, A give a count of 1 and show A plus the
                // plural string, while A, A shows just A.
                if (ticket.getSegmentsReturn().size() > 1 && countAirlineChanges(ticket.getSegmentsReturn()) > 0) {
                    String moreThan = StringUtils.join(new String[]{ticket.getSegmentsReturn().get(0).getAirCorpName(), context.getString(R.string.plural)});
                    holder.stops.setText(moreThan);
                } else {
                    holder.stops.setText(ticket.getSegmentsReturn().get(0).getAirCorpName());
                }
                // Cabin class, airline code and flight number also come from the first segment
                // only.
                holder.cabin.setText(ticket.getSegmentsReturn().get(0).getCabinClassName());
                String flightNo = StringUtils.join(new String[]{ticket.getSegmentsReturn().get(0).getAirCorpCode(), ticket.getSegmentsReturn().get(0).getFlightNo()});
                holder.priceValue.setText(flightNo);
                // With more than one segment, the first segment's destination city is shown as the
                // transfer point and the connecting line uses the transparent drawable. A direct
                // flight hides that text and uses the solid line.
                if (ticket.getSegmentsReturn().size() > 1) {
                    holder.arriveTime.setVisibility(View.VISIBLE);
                    holder.shareIcon.setBackgroundResource(R.drawable.flight_icon_transparency_line);
                    holder.arriveTime.setText(ticket.getSegmentsReturn().get(0).getCityNameTo());
                } else {
                    holder.arriveTime.setVisibility(View.GONE);
                    holder.shareIcon.setBackgroundResource(R.drawable.flight_icon_solid_line);
                }
                // A positive spacing-day count shows the stopover string, the space string, the
                // number and the more-day string joined together; for example, 1 gives stopover,
                // space, "1", more-day. Zero or less makes the view INVISIBLE, so it still takes
                // up its space in the row.
                if (ticket.getFlightReturnSpacingDay() > 0) {
                    holder.airline.setVisibility(View.VISIBLE);
                    String spacingDay = StringUtils.join(new String[]{context.getString(R.string.stopover), context
                            .getString(R.string.space), String.valueOf(ticket.getFlightReturnSpacingDay()), context
                            .getString(R.string.flight_stop_over_more_day)});
                    holder.airline.setText(spacingDay);
                } else {
                    holder.airline.setVisibility(View.INVISIBLE);
                }

                // The share-flight flag and the stop flag each show or hide a pair of views
                // together.
                if (ticket.isReturnShareFlight()) {
                    holder.remarkText.setVisibility(View.VISIBLE);
                    holder.leaveRow.setVisibility(View.VISIBLE);
                } else {
                    holder.remarkText.setVisibility(View.GONE);
                    holder.leaveRow.setVisibility(View.GONE);
                }

                if (ticket.isReturnStop()) {
                    holder.discountText.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.discountText.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                }
            }
        }

        // 税
        if (order.isInternationnal()) {
            holder.durationText.setVisibility(View.VISIBLE);
            // Each tax text and price is written twice: once to a view outside the two rows
            // (durationText, departTimeText) and once inside rowTop (stopsText, dateText).
            // Tax-included orders show the tax-included label and getTotalFareAmountExc. Other
            // international orders show the ticket and tax labels with the adult tax amount, and
            // the adult fare as the price.
            if (order.isContainTax()) {
                holder.durationText.setText(context.getString(R.string.flight_tax_fee_containor));
                holder.stopsText.setText(context.getString(R.string.flight_tax_fee_containor));
                holder.departTimeText.setText(String.valueOf(ticket.getTotalFareAmountExc()));
                holder.dateText.setText(String.valueOf(ticket.getTotalFareAmountExc()));
            } else {
                holder.durationText.setText(StringUtils.join(new String[]{context.getString(R.string.flight_ticket), context
                        .getString(R.string.flight_tax), String.valueOf(ticket.getTotalTaxAmountADT())}));
                holder.stopsText.setText(StringUtils.join(new String[]{context.getString(R.string.flight_ticket), context
                        .getString(R.string.flight_tax), String.valueOf(ticket.getTotalTaxAmountADT())}));
                holder.departTimeText.setText(String.valueOf(ticket.getTotalFareAmountADT()));
                holder.dateText.setText(String.valueOf(ticket.getTotalFareAmountADT()));
            }
        } else {
            // Domestic orders hide the tax line. The price views show the adult fare, whatever the
            // adult tax.
            holder.durationText.setVisibility(View.GONE);
            holder.departTimeText.setText(String.valueOf(ticket.getTotalFareAmountADT()));
            holder.dateText.setText(String.valueOf(ticket.getTotalFareAmountADT()));
        }


        // The outbound leg is bound for every route type, and its total travel time is set even
        // when there are no outbound segments.
        holder.terminalText.setText(DateUtils.formatTravelTime(ticket.getSegmentsLeaveTotalTravelTime()));
        if (!ListUtils.isEmpty(ticket.getSegmentsLeave())) {
            ATFlightLeaveOrReturnInfo flight = ticket.getSegmentsLeave().get(0);
            // Outbound dates come from the first segment's departure date and the last segment's
            // arrival date.
            String departDate = DateUtils.formatDisplayDate(DateUtils.parseDate(flight.getDepartDate()));
            holder.priceText.setText(departDate);
            String arriveDate = DateUtils.formatDisplayDate(DateUtils.parseDate(ticket.getSegmentsLeave().get(ticket.getSegmentsLeave().size() - 1).getArriveDate()));
            holder.departDate.setText(arriveDate);
            String airport = StringUtils.join(new String[]{flight.getAirportNameFrom(), ticket.getSegmentsLeave().get(0).getTermDepart()});
            holder.flightNoText.setText(airport);
            String arriverTerminal = StringUtils.join(new String[]{ticket.getSegmentsLeave().get(ticket.getSegmentsLeave().size() - 1).getAirportNameTo(), ticket
                    .getSegmentsLeave().get(ticket.getSegmentsLeave().size() - 1).getTermArrive()});
            holder.departAirport.setText(arriverTerminal);

            // Same mixed-airline rule as the return leg, applied to the outbound segments.
            if (ticket.getSegmentsLeave().size() > 1 && countAirlineChanges(ticket.getSegmentsLeave()) > 0) {
                String moreThan = StringUtils.join(new String[]{ticket.getSegmentsLeave().get(0).getAirCorpName(), context.getString(R.string.plural)});
                holder.duration.setText(moreThan);
            } else {
                holder.duration.setText(ticket.getSegmentsLeave().get(0).getAirCorpName());
            }
            // classname holds the cabin class name; className holds the airline code joined with
            // the flight number.
            String classname = ticket.getSegmentsLeave().get(0).getCabinClassName();

            holder.flightNo.setText(classname);
            String className = StringUtils.join(new String[]{ticket.getSegmentsLeave().get(0).getAirCorpCode(), ticket.getSegmentsLeave().get(0).getFlightNo()});
            holder.priceLabel.setText(className);

            // Glide loads the outbound logo into checkIcon, with the same placeholder and error
            // image as the return leg.
            Glide.with(context)
                    .load(flight.getAirwayLogo())
                    .placeholder(R.drawable.suiju_default_small)
                    .error(R.drawable.suiju_default_small).into(holder.checkIcon);

            // A multi-segment outbound leg shows its first transfer city in departTime and uses
            // the transparent line. A direct flight uses the solid line.
            if (ticket.getSegmentsLeave().size() > 1) {
                holder.departTime.setVisibility(View.VISIBLE);
                holder.returnIcon.setBackgroundResource(R.drawable.flight_icon_transparency_line);
                holder.departTime.setText(ticket.getSegmentsLeave().get(0).getCityNameTo());
            } else {
                holder.departTime.setVisibility(View.GONE);
                holder.returnIcon.setBackgroundResource(R.drawable.flight_icon_solid_line);
            }

            // The outbound spacing days are written to arriveTerminal, with the same INVISIBLE
            // fallback as the return leg.
            if (ticket.getFlightLeaveSpacingDay() > 0) {
                holder.arriveTerminal.setVisibility(View.VISIBLE);
                String spacingDay = StringUtils.join(new String[]{context.getString(R.string.stopover), context.getString(R.string.space), String.valueOf(ticket.getFlightLeaveSpacingDay()), context
                        .getString(R.string.flight_stop_over_more_day)});
                holder.arriveTerminal.setText(spacingDay);
            } else {
                holder.arriveTerminal.setVisibility(View.INVISIBLE);
            }


            if (ticket.isLeaveShareFlight()) {
                holder.leaveRemarkText.setVisibility(View.VISIBLE);
                holder.rowBottom.setVisibility(View.VISIBLE);
            } else {
                holder.leaveRemarkText.setVisibility(View.GONE);
                holder.rowBottom.setVisibility(View.GONE);
            }
            // isStop drives the outbound stop views, as isReturnStop does for the return leg.
            if (ticket.isStop()) {
                holder.taxText.setVisibility(View.VISIBLE);
                holder.returnRow.setVisibility(View.VISIBLE);
            } else {
                holder.taxText.setVisibility(View.GONE);
                holder.returnRow.setVisibility(View.GONE);
            }
        }


    }


    /**
     * Counts the segments whose airline name differs from the first segment's; index 0 is included
     * but never differs. For example, names A, B, C, A give 2. It needs a non-empty list and a
     * non-null first name. Both callers reach it only when the list has more than one segment.
     */
    private int countAirlineChanges(List<ATFlightLeaveOrReturnInfo> flights) {
        int counter = 0;
        String first = flights.get(0).getAirCorpName();
        for (int i = 0; i < flights.size(); i++) {
            if (!first.equals(flights.get(i).getAirCorpName())) {
                counter++;
            }
        }
        return counter;
    }
}
