/*
 * Lists flight options as two kinds of rows: price header rows, which have cache ID 0, and
 * selectable flight rows, which have any other cache ID. The constructor and setFlights copy the
 * source list into filteredFlights and drop flight rows whose price string appears in
 * hiddenPrices; every adapter method then reads only filteredFlights. getView picks a layout and
 * holder by view type, and the bind methods fill them in. Tapping a flight row hands its detail
 * back through FlightChangeClickListener.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightDetailAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listeners in this package can reach the hosting activity
     * through it.
     */
    Context context;
    /**
     * The rows actually shown. refreshItems always rebuilds this as a new list, separate from
     * flights, so removals here leave the caller's list unchanged.
     */
    private List<ATFHFlightDetail> filteredFlights;
    private List<ATFHFlightDetail> flights;
    /**
     * Entries are matched against String.valueOf of each detail's additional price, so they must
     * be in exactly that form to hide a flight row or check a header.
     */
    private List<String> hiddenPrices;
    private LayoutInflater inflater;
    /**
     * Set ID of the currently chosen flight; bindFlightItem shows the selected mark on rows with
     * this same set ID.
     */
    private int selectedSetId;

    public FlightDetailAdapter(Context c, List<ATFHFlightDetail> flights, int selectedSetId) {
        context = c;
        hiddenPrices = new ArrayList<>();
        this.flights = flights;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedSetId = selectedSetId;
        // Runs after flights and hiddenPrices are assigned, because the filter reads both of them.
        refreshItems();
    }

    public void setFlights(List<ATFHFlightDetail> flights) {
        // Clearing first means a new flight list starts with no prices hidden before its rows are
        // rebuilt and redrawn.
        hiddenPrices.clear();
        this.flights = flights;
        refreshItems();
        notifyDataSetChanged();
    }

    private void refreshItems() {
        // Rebuilt from scratch on each call, so rows filtered out earlier can reappear. A null
        // flights list makes addAll throw NullPointerException.
        filteredFlights = new ArrayList<>();
        filteredFlights.clear();
        filteredFlights.addAll(flights);
        removeHiddenFlights(filteredFlights);
    }

    /**
     * Removes flight rows with a hidden price but keeps every header. For example, if a header and
     * a flight row with cache ID 7 are both priced 300 and that price is hidden, the header stays
     * and the flight row goes. Iterator.remove avoids the ConcurrentModificationException that a
     * list remove inside the loop would cause.
     */
    private void removeHiddenFlights(List<ATFHFlightDetail> details) {
        Iterator<ATFHFlightDetail> iterator = details.iterator();
        while (iterator.hasNext()) {
            ATFHFlightDetail detail = iterator.next();
            if (hiddenPrices.contains(String.valueOf(detail.getAdditionalPrice())) &&
                    detail.getCacheID() != 0) {
                iterator.remove();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps to exactly 0 or 1, because a view type must lie between 0 and getViewTypeCount()
        // minus 1.
        return filteredFlights.get(position).getCacheID() == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, ListView recycles a convert view only for rows of the same type, so the
        // holder cast in getView matches the layout that was inflated.
        return 2;
    }

    @Override
    public int getCount() {
        return filteredFlights.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredFlights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets its layout and a holder stored as the view's tag; a recycled row reuses
        // that tag. Both paths then bind through the same methods.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_flight_price_condense, null);
                    PriceItemViewHolder priceHolder = new PriceItemViewHolder(this, convertView);
                    convertView.setTag(priceHolder);
                    bindPriceItem(convertView, position, priceHolder);
                    break;

                case 1:
                    convertView = inflater.inflate(R.layout.item_flight_select_condense, null);
                    FlightItemViewHolder flightItemViewHolder = new FlightItemViewHolder(this, convertView);
                    convertView.setTag(flightItemViewHolder);
                    bindFlightItem(convertView, position, flightItemViewHolder);
                    break;
            }
        } else {
            switch (getItemViewType(position)) {
                case 0:
                    bindPriceItem(convertView, position, (PriceItemViewHolder) convertView.getTag());
                    break;

                case 1:
                    bindFlightItem(convertView, position, (FlightItemViewHolder) convertView.getTag());
                    break;
            }
        }

        return convertView;
    }

    /**
     * Shows the highlighted check icon when this header's price is in hiddenPrices, then writes
     * the price into the flight_info_price format.
     */
    private void bindPriceItem(View convertView, int position, PriceItemViewHolder priceHolder) {
        if (hiddenPrices.contains(String.valueOf(filteredFlights
                .get(position).getAdditionalPrice()))) {
            priceHolder.checkIcon.setImageResource(R.drawable.ico_choice_state_hl);
        } else {
            priceHolder.checkIcon.setImageResource(R.drawable.ico_choice_state_n);
        }
        priceHolder.priceValue
                .setText(String.format(context.getString(R.string.flight_info_price),
                        String.valueOf(filteredFlights.get(position).getAdditionalPrice())));
        // Replaces any listener from an earlier binding, so tapping a header neither selects nor
        // returns a flight.
        convertView.setOnClickListener(new EmptyClickListener(this));
    }

    private void bindFlightItem(View convertView, int position, FlightItemViewHolder holder) {
        ATFHFlightDetail detail = filteredFlights.get(position);

        // Visibility is set in both branches because a recycled row may still show the mark from
        // the flight it last displayed.
        if (selectedSetId == detail.getSetID()) {
            convertView.findViewById(R.id.icon_flight_selected_mark).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.icon_flight_selected_mark).setVisibility(View.INVISIBLE);
        }

        // Both sections are bound from the same detail, so each flight row needs both outbound and
        // return segments.
        bindFlightDetails(holder.leaveSection, true, detail);
        bindFlightDetails(holder.returnSection, false, detail);
        convertView.setOnClickListener(new FlightChangeClickListener(this, detail));
    }

    /**
     * Fills one leg section from the outbound segments (isLeave true) or the return segments.
     * Views are looked up in the section on every call, because the holder keeps only the two
     * section roots. The first segment supplies departure, date, flight number, cabin and logo;
     * the last segment supplies arrival time and airport. get(0) is read unconditionally, so the
     * segment list must not be empty.
     */
    private void bindFlightDetails(View layout, boolean isLeave, ATFHFlightDetail detail) {
        ImageView directionIcon = (ImageView) layout.findViewById(R.id.icon_ticket_direction);
        TextView departTimeLabel = (TextView) layout.findViewById(R.id.tv_leave_time);
        TextView departAirportLabel = (TextView) layout.findViewById(R.id.tv_start_airport);
        TextView durationLabel = (TextView) layout.findViewById(R.id.tv_duration_time);
        TextView stopLabel = (TextView) layout.findViewById(R.id.tv_stop_time);
        TextView arriveTimeLabel = (TextView) layout.findViewById(R.id.tv_arrival_time);
        TextView dayAdvancedLabel = (TextView) layout.findViewById(R.id.tv_days_advanced);
        TextView arriveAirportLabel = (TextView) layout.findViewById(R.id.tv_arrival_airport);
        TextView airlineLabel = (TextView) layout.findViewById(R.id.tv_airline_type);
        TextView flightNumberText = (TextView) layout.findViewById(R.id.tv_flight_business);
        TextView flightCabinText = (TextView) layout.findViewById(R.id.tv_cabin_economy);
        TextView remarksLabel = (TextView) layout.findViewById(R.id.tv_note);
        // The note line is hidden on every binding.
        remarksLabel.setVisibility(View.GONE);

        TextView dateLabel = (TextView) layout.findViewById(R.id.tv_flight_date);
        TextView weekLabel = (TextView) layout.findViewById(R.id.tv_flight_week);
        TextView routeLabel = (TextView) layout.findViewById(R.id.tv_flight_route);

        ATFlightLeaveOrReturnInfo info;
        // Stays true for single-segment legs; a multi-segment leg clears it when its segments name
        // more than one airline.
        boolean isSameAirlines = true;
        if (isLeave) {
            // shared flight
            if (detail.getIsLeaveShareFlight() == 0) {
                layout.findViewById(R.id.icon_share_outbound).setVisibility(View.GONE);
                layout.findViewById(R.id.tv_share_outbound).setVisibility(View.GONE);
            }

            // Both visibilities are set here so a recycled section drops share markers left by an
            // earlier flight.
            if (detail.getIsLeaveShareFlight() == 0) {
                layout.findViewById(R.id.icon_share_outbound).setVisibility(View.GONE);
                layout.findViewById(R.id.tv_share_outbound).setVisibility(View.GONE);
            } else {
                layout.findViewById(R.id.icon_share_outbound).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.tv_share_outbound).setVisibility(View.VISIBLE);
            }

            // leave detail
            info = detail.getSegmentsLeave().get(0);
            // Several segments mean connections. The route is formatted from the first segment's
            // origin city and the last segment's destination city, and the stop label names the
            // first segment's destination. For segments X to Y and Y to Z, the route uses X and Z
            // and the stop shows Y.
            if (detail.getSegmentsLeave().size() > 1) {
                // Collects distinct airline names; more than one name marks the leg as
                // mixed-airline.
                List<String> airlineCache = new ArrayList<>();
                for (ATFlightLeaveOrReturnInfo flightLeaveOrReturnInfo : detail.getSegmentsLeave()) {
                    if (!airlineCache.contains(flightLeaveOrReturnInfo.getAirCorpName())) {
                        airlineCache.add(flightLeaveOrReturnInfo.getAirCorpName());
                    }
                }
                if (airlineCache.size() > 1) {
                    isSameAirlines = false;
                }

                routeLabel.setText(String.format(
                        context.getResources().getString(R.string.flight_info_to),
                        info.getCityNameFrom(),
                        detail.getSegmentsLeave().get(detail.getSegmentsLeave().size() - 1)
                                .getCityNameTo()));
                // Set visible again because the direct branch hides it, and the view may be
                // recycled.
                stopLabel.setVisibility(View.VISIBLE);
                ((ImageView) layout.findViewById(R.id.icon_stop_mark))
                        .setImageResource(R.drawable.ico_stop_times_n);
                stopLabel.setText(info.getCityNameTo());
            } else {
                routeLabel.setText(String.format(
                        context.getResources().getString(R.string.flight_info_to),
                        info.getCityNameFrom(), info.getCityNameTo()));
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                stopLabel.setVisibility(View.INVISIBLE);
                ((ImageView) layout.findViewById(R.id.icon_stop_mark))
                        .setImageResource(R.drawable.ico_direct);
            }

            // Arrival time and airport come from the last segment, so a connecting leg shows its
            // final arrival.
            arriveTimeLabel.setText(
                    DateUtils.formatTime(DateUtils.parseDate(detail.getSegmentsLeave()
                            .get(detail.getSegmentsLeave().size() - 1).getArriveDate())));
            arriveAirportLabel.setText(StringUtils
                    .join(new String[]{
                            detail.getSegmentsLeave().get(detail.getSegmentsLeave().size() - 1)
                                    .getAirportNameTo(),
                            detail.getSegmentsLeave().get(detail.getSegmentsLeave().size() - 1)
                                    .getTermArrive()}));
        } else {
            if (detail.getIsReturnShareFlight() == 0) {
                layout.findViewById(R.id.icon_share_outbound).setVisibility(View.GONE);
                layout.findViewById(R.id.tv_share_outbound).setVisibility(View.GONE);
            }

            // Joins the last return segment's destination airport name and arrival terminal, as
            // the outbound branch does.
            arriveAirportLabel.setText(StringUtils
                    .join(new String[]{detail.getSegmentsReturn()
                            .get(detail.getSegmentsReturn().size() - 1).getAirportNameTo(),
                            detail.getSegmentsReturn()
                                    .get(detail.getSegmentsReturn().size() - 1).getTermArrive()}));

            // shared flight
            if (detail.getIsReturnShareFlight() == 0) {
                // Resets both share views as on the outbound leg, using the same view IDs inside
                // the return section.
                layout.findViewById(R.id.icon_share_outbound).setVisibility(View.GONE);
                layout.findViewById(R.id.tv_share_outbound).setVisibility(View.GONE);
            } else {
                layout.findViewById(R.id.icon_share_outbound).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.tv_share_outbound).setVisibility(View.VISIBLE);
            }

            info = detail.getSegmentsReturn().get(0);
            // Handles connections the same way as the outbound leg, applied to the return
            // segments.
            if (detail.getSegmentsReturn().size() > 1) {
                List<String> airlineCache = new ArrayList<>();
                for (ATFlightLeaveOrReturnInfo flightLeaveOrReturnInfo : detail
                        .getSegmentsReturn()) {
                    if (!airlineCache.contains(flightLeaveOrReturnInfo.getAirCorpName())) {
                        airlineCache.add(flightLeaveOrReturnInfo.getAirCorpName());
                    }
                }
                if (airlineCache.size() > 1) {
                    isSameAirlines = false;
                }

                routeLabel.setText(String.format(
                        context.getResources().getString(R.string.flight_info_to),
                        info.getCityNameFrom(),
                        detail.getSegmentsReturn().get(detail.getSegmentsReturn().size() - 1)
                                .getCityNameTo()));
                stopLabel.setVisibility(View.VISIBLE);
                ((ImageView) layout.findViewById(R.id.icon_stop_mark))
                        .setImageResource(R.drawable.ico_stop_times_n);
                stopLabel.setText(info.getCityNameTo());
            } else {
                routeLabel.setText(String.format(
                        context.getResources().getString(R.string.flight_info_to),
                        info.getCityNameFrom(), info.getCityNameTo()));
                stopLabel.setVisibility(View.INVISIBLE);
                ((ImageView) layout.findViewById(R.id.icon_stop_mark))
                        .setImageResource(R.drawable.ico_direct);
            }

            arriveTimeLabel.setText(
                    DateUtils.formatTime(DateUtils.parseDate(detail.getSegmentsReturn()
                            .get(detail.getSegmentsReturn().size() - 1).getArriveDate())));
        }

        // Date, weekday, airline, flight number, cabin and departure time all describe the first
        // segment of this leg.
        dateLabel.setText(DateUtils.formatDate(info.getDepartDate()));
        weekLabel.setText(DateUtils.formatWeekday(context, DateUtils.parseDate(info.getDepartDate())));
        // A mixed-airline leg shows the first segment's airline joined with the airway_mixed
        // string.
        if (isSameAirlines) {
            airlineLabel.setText(info.getAirCorpName());
        } else {
            airlineLabel.setText(
                    StringUtils.join(
                            new String[]{info.getAirCorpName(),
                                    context.getString(R.string.airway_mixed)}));
        }
        flightNumberText.setText(StringUtils.join(new String[]{info.getAirCorpCode(), info.getFlightNo()}));
        flightCabinText.setText(StringUtils.getCabinName(info.getCabinClass()));

        departTimeLabel
                .setText(DateUtils.formatTime(DateUtils.parseDate(info.getDepartDate())));
        if (isLeave) {
            durationLabel.setText(detail.getSegmentsLeaveTotalTravelTimeString());
            // A positive spacing-day count shows the plus-days label: a count of 1 joins
            // flight_plus_days, "1" and flight_days. Zero or less sets the label INVISIBLE, so a
            // recycled row loses any old value.
            if (detail.getFlightLeaveSpacingDay() > 0) {
                dayAdvancedLabel.setVisibility(View.VISIBLE);
                dayAdvancedLabel
                        .setText(StringUtils.join(new String[]{context.getResources()
                                .getString(R.string.flight_plus_days),
                                String.valueOf(detail.getFlightLeaveSpacingDay()),
                                context.getResources().getString(R.string.flight_days)}));
            } else {
                dayAdvancedLabel.setVisibility(View.INVISIBLE);
            }
        } else {
            durationLabel.setText(detail.getSegmentsReturnTotalTravelTimeString());
            if (detail.getFlightReturnSpacingDay() > 0) {
                dayAdvancedLabel.setVisibility(View.VISIBLE);
                dayAdvancedLabel
                        .setText(StringUtils.join(new String[]{context.getResources()
                                .getString(R.string.flight_plus_days),
                                String.valueOf(detail.getFlightReturnSpacingDay()),
                                context.getResources().getString(R.string.flight_days)}));
            } else {
                dayAdvancedLabel.setVisibility(View.INVISIBLE);
            }
        }

        departAirportLabel.setText(StringUtils.join(new String[]{info.getAirportNameFrom(), info.getTermDepart()}));

        // Outbound and return sections share one layout and differ only by this direction arrow.
        directionIcon.setImageResource(
                isLeave ? R.drawable.to_ticket_direction : R.drawable.back_ticket_direction);
        // Glide loads the first segment's airline logo, showing default_logo while it loads and if
        // loading fails.
        Glide.with(context).load(info.getAirwayLogo())
                .placeholder(R.drawable.default_logo).error(R.drawable.default_logo)
                .into((ImageView) layout.findViewById(R.id.iv_logo));
    }
}
