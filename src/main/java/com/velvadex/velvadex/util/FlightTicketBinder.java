/*
 * Fills a flight ticket detail layout from an ATSelectFlightTicket. bindTicket uses tripType to
 * decide whether to show only the outbound trip or both trips. It first looks up the views into
 * fields with findLeaveViews and findReturnViews, then writes the first segment of each trip into
 * the header views and inflates one extra row per connecting segment. The find methods must run
 * before the bind methods, because the bind methods write to the fields the find methods set.
 * Dates are parsed with DateUtils, logos load through Glide, and text pieces are combined with
 * StringUtils.join.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.bumptech.glide.Glide;

import java.util.List;

public class FlightTicketBinder {

    /**
     * The ticket's leave and return segment lists drive all binding; when the ticket is null,
     * bindTicket does nothing.
     */
    private ATSelectFlightTicket ticket;
    /**
     * The one-way layout is used when this is Oneway or 1; any other value binds both trips.
     */
    private String tripType;
    private Context context;
    /**
     * Bound to tv_return_flight_no, while returnFlightNoView is bound to
     * tv_return_share_flight_no.
     */
    private TextView returnFlightNoViewAlt;
    private TextView returnCarrierView;
    private TextView returnShareView;
    private TextView returnAirlineView;
    private TextView returnPlaneView;
    private TextView returnArriveAirportView;
    private TextView returnArriveTimeView;
    private TextView returnFlightNoView;
    private TextView returnSpacingDayView;
    private TextView returnDepartAirportView;
    private TextView returnDepartTimeView;
    private TextView returnTechStopView;
    private TextView returnDurationView;
    private TextView returnTotalTimeView;
    private TextView returnRouteView;
    private TextView returnDepartDateView;
    private TextView returnStartDateView;
    private LinearLayout leaveSegmentsLayout;
    private TextView leavePlaneView;
    private TextView leaveFlightNoView;
    private TextView leaveAirlineView;
    private TextView leaveArriveAirportView;
    private TextView leaveArriveTimeView;
    private TextView leaveSpacingDayView;
    private TextView leaveTechStopView;
    private TextView leaveDepartAirportView;
    private TextView leaveDepartTimeView;
    private TextView leaveDurationView;
    private TextView leaveTotalTimeView;
    private TextView leaveRouteView;
    private TextView leaveDepartDateView;
    private ImageView leaveIconView;
    private TextView leaveStartDateView;
    private LinearLayout returnSegmentsLayout;
    private ImageView leaveLogoView;
    /**
     * The segment* fields are reassigned for every inflated connection row, so they only ever
     * point at the most recently added row.
     */
    private TextView segmentAirlineView;
    private ImageView segmentLogoView;
    private TextView segmentFlightNoView;
    private TextView segmentPlaneView;
    private TextView segmentArriveAirportView;
    private TextView segmentArriveTimeView;
    private TextView segmentSpacingDayView;
    private ImageView returnLogoView;
    private TextView segmentDepartAirportView;
    private TextView segmentDepartTimeView;
    private TextView segmentDurationView;
    private TextView segmentTechStopView;
    private TextView segmentLayoverView;

    /**
     * Only stores the inputs; no views are looked up until bindTicket is called with the root
     * view.
     */
    public FlightTicketBinder(String tripType, ATSelectFlightTicket ticket,
                              Context context) {
        this.tripType = tripType;
        this.ticket = ticket;
        this.context = context;
    }

    public void bindTicket(View rootView) {
        if (ticket != null) {
            // One-way: the return title and the whole return container are hidden, and the return
            // views are never looked up. The outbound icon is hidden after the outbound views are
            // found, since the field is null before that.
            if("Oneway".equals(tripType) || tripType.equals("1")) {
                View leaveTitleView = rootView.findViewById(R.id.tv_air_ticket_return);
                LinearLayout returnTicket = (LinearLayout) rootView.findViewById(R.id.return_ticket_container);
                leaveTitleView.setVisibility(View.GONE);
                returnTicket.setVisibility(View.GONE);
                findLeaveViews(rootView);
                bindLeaveInfo();
                leaveIconView.setVisibility(View.GONE);
                // bindLeaveInfo already shows segment 0, so rows are added only for connections; a
                // single-segment list adds none.
                if (!ListUtils.isEmpty(ticket.getSegmentsLeave())) bindLeaveSegments();
            } else {
                // Round trip: both sets of views must be found before either info method runs,
                // because the bind methods write through those fields.
                findLeaveViews(rootView);
                findReturnViews(rootView);
                bindLeaveInfo();
                bindReturnInfo();
                if (!ListUtils.isEmpty(ticket.getSegmentsLeave())) bindLeaveSegments();
                if (!ListUtils.isEmpty(ticket.getSegmentsReturn())) bindReturnSegments();
            }
        }
    }

    /**
     * Shows the first return segment in the return header; an empty or missing return list leaves
     * the header untouched.
     */
    private void bindReturnInfo() {
        if (ticket != null) {
            if (!ListUtils.isEmpty(ticket.getSegmentsReturn())) {
                // The route text runs from this first segment's origin city to the last return
                // segment's destination city, so connecting cities are not shown in it.
                ATFlightLeaveOrReturnInfo returnInfo = ticket.getSegmentsReturn().get(0);
                returnStartDateView.setText(DateUtils.formatMonthDay(DateUtils.parseDate(ticket.getFlightReturnStartDate())));
                returnDepartDateView.setText(DateUtils.formatDateWithWeekday(context,
                        DateUtils.parseDate(returnInfo.getDepartDate())));
                // 返程
                returnRouteView.setText(StringUtils.join(new String[]{
                        returnInfo.getCityNameFrom(),
                        context.getString(R.string.connector),
                        ticket.getSegmentsReturn().get(ticket.getSegmentsReturn().size() - 1).getCityNameTo()
                }));
                // Total travel time comes from the ticket's own value, not from the segment times.
                returnTotalTimeView.setText(DateUtils.formatDuration(ticket.getSegmentsReturnTotalTravelTime()));
                returnDepartAirportView.setText(StringUtils.join(new String[]{
                        returnInfo.getAirportNameFrom(),
                        returnInfo.getTermDepart()
                }));
                // The flight icon is shown both while the logo loads and when it fails to load.
                Glide.with(context).load(returnInfo.getAirwayLogo()).placeholder(R.drawable.intl_list_flight_icon).error(R.drawable.intl_list_flight_icon).into(returnLogoView);
                setTechStopText(returnInfo, returnTechStopView);
                // Leg duration is arrival minus departure in milliseconds. For example, 08:00 to
                // 11:15 gives 11,700,000 ms, which formatDuration then renders.
                long arriveTime = DateUtils.parseDate(returnInfo.getArriveDate()).getTime();
                long departTime = DateUtils.parseDate(returnInfo.getDepartDate()).getTime();
                // A positive spacing day joins the space, plus, count and day-unit strings. Zero
                // or less makes the view INVISIBLE, so it still keeps its place in the layout.
                if (returnInfo.getSpacingDay() > 0) {
                    returnSpacingDayView.setText(StringUtils.join(
                            new String[]{
                                    context.getString(R.string.space),
                                    context.getString(R.string.plus),
                                    String.valueOf(returnInfo.getSpacingDay()),
                                    context.getString(R.string.unit_day)
                            }));
                } else {
                    returnSpacingDayView.setVisibility(View.INVISIBLE);
                }
                returnDurationView.setText(DateUtils.formatDuration(arriveTime - departTime));
                returnArriveAirportView.setText(StringUtils.join(new String[]{
                        returnInfo.getAirportNameTo(),
                        returnInfo.getTermArrive()
                }));
                returnArriveTimeView.setText(DateUtils.formatTime(DateUtils.parseDate(returnInfo.getArriveDate())));
                returnDepartTimeView.setText(DateUtils.formatTime(DateUtils.parseDate(returnInfo.getDepartDate())));
                // Airline text is the carrier name followed by the at_label_aircraft string, or
                // blank when no name is given.
                returnAirlineView.setText(!StringUtils.isEmpty(returnInfo.getAirCorpName()) ?
                        StringUtils.join(new String[]{returnInfo.getAirCorpName(), context.getString(R.string.at_label_aircraft)}) : "");
                // The flight number is blank only when both the code and the number are empty;
                // otherwise the two are joined.
                returnFlightNoViewAlt.setText(StringUtils.isEmpty(returnInfo.getAirCorpCode()) && StringUtils.isEmpty(returnInfo.getFlightNo()) ? "" :
                        StringUtils.join(new String[]{returnInfo.getAirCorpCode(), returnInfo.getFlightNo()}));
                returnPlaneView.setText(!StringUtils.isEmpty(returnInfo.getPlaneName()) ?
                        StringUtils.join(new String[]{context.getString(R.string.at_label_aircraft), returnInfo.getPlaneName()}) : "");

                // The share label is only ever made visible here and never hidden, so when the
                // flight is not shared its visibility comes from the layout.
                if(ticket.isReturnShareFlight()) {
                    returnShareView.setVisibility(View.VISIBLE);
                }
                // The carrier and the second flight number view are filled whether or not the
                // flight is shared.
                returnCarrierView.setText(returnInfo.getOperatingCarrierName());
                returnFlightNoView.setText(StringUtils.join(new String[]{returnInfo.getAirCorpCode(), returnInfo.getFlightNo()}));

            }
        }
    }

    /**
     * Starts at index 1 because index 0 is already bound in the return header; each later segment
     * gets its own inflated row.
     */
    private void bindReturnSegments() {
        List<ATFlightLeaveOrReturnInfo> segmentsReturn = ticket.getSegmentsReturn();
        for (int i = 1; i < ticket.getSegmentsReturn().size(); i++) {
            ATFlightLeaveOrReturnInfo segment = ticket.getSegmentsReturn().get(i);
            addSegmentView(returnSegmentsLayout, segment, i, segmentsReturn);
        }
    }


    /**
     * Mirrors bindReturnSegments for the outbound list and layout.
     */
    private void bindLeaveSegments() {
        List<ATFlightLeaveOrReturnInfo> segmentsLeave = ticket.getSegmentsLeave();
        for (int i = 1; i < ticket.getSegmentsLeave().size(); i++) {
            ATFlightLeaveOrReturnInfo segment = ticket.getSegmentsLeave().get(i);
            addSegmentView(leaveSegmentsLayout, segment, i, segmentsLeave);
        }
    }


    /**
     * Inflates a fresh itemview_ticket_segment row, points the segment* fields at its children,
     * appends the row to the layout and then fills it. The fields must be rebound before
     * bindSegment runs, because bindSegment writes through them.
     */
    private void addSegmentView(LinearLayout layout, ATFlightLeaveOrReturnInfo segment, int index, List<ATFlightLeaveOrReturnInfo> segments) {
        View segmentView = View.inflate(context, R.layout.itemview_ticket_segment, null);
        segmentLayoverView = (TextView) segmentView.findViewById(R.id.tv_layover);
        segmentDepartTimeView = (TextView) segmentView.findViewById(R.id.tv_depart_time);
        segmentDepartAirportView = (TextView) segmentView.findViewById(R.id.tv_depart_airport);
        segmentDurationView = (TextView) segmentView.findViewById(R.id.tv_duration);
        segmentArriveTimeView = (TextView) segmentView.findViewById(R.id.tv_arrive_time);
        segmentArriveAirportView = (TextView) segmentView.findViewById(R.id.tv_arrive_airport);
        segmentSpacingDayView = (TextView) segmentView.findViewById(R.id.tv_spacing_days);
        segmentAirlineView = (TextView) segmentView.findViewById(R.id.tv_airline);
        segmentFlightNoView = (TextView) segmentView.findViewById(R.id.tv_flight_no);
        segmentPlaneView = (TextView) segmentView.findViewById(R.id.tv_plane);
        segmentTechStopView = (TextView) segmentView.findViewById(R.id.tv_tech_stop);
        segmentLogoView = (ImageView) segmentView.findViewById(R.id.iv_logo);
        layout.addView(segmentView);
        setTechStopText(segment, segmentTechStopView);
        bindSegment(segment, index, segments);
    }

    /**
     * index is at least 1 from both callers, so segments.get(index - 1) is the previous segment,
     * whose arrival starts the layover.
     */
    private void bindSegment(ATFlightLeaveOrReturnInfo segment, int index, List<ATFlightLeaveOrReturnInfo> segments) {
        if (ticket != null) {
            // 中转等待时间
            // The wait is this segment's departure minus the previous segment's arrival. For
            // example, arriving 10:00 and departing 12:30 gives 9,000,000 ms, which is 2h30m.
            long waitTime = DateUtils.parseDate(segment.getDepartDate()).getTime() - DateUtils.parseDate(segments.get(index - 1).getArriveDate()).getTime();
            // The layover text joins the waiting-time label, the connecting city and the formatted
            // wait.
            segmentLayoverView.setText(StringUtils.join(new String[]{
                    context.getString(R.string.waite_time), segment.getCityNameFrom(), DateUtils.formatDuration(waitTime)
            }));
            segmentDepartTimeView.setText(DateUtils.formatTime(DateUtils.parseDate(segment.getDepartDate())));
            segmentDepartAirportView.setText(StringUtils.join(new String[]{
                    segment.getAirportNameFrom(),
                    segment.getTermDepart()
            }));
            // This is the flight time of this leg alone, arrival minus departure.
            long arriveMillis = DateUtils.parseDate(segment.getArriveDate()).getTime();
            long departMillis = DateUtils.parseDate(segment.getDepartDate()).getTime();
            segmentDurationView.setText(DateUtils.formatDuration(arriveMillis - departMillis));
            segmentArriveTimeView.setText(DateUtils.formatTime(DateUtils.parseDate(segment.getArriveDate())));
            segmentArriveAirportView.setText(StringUtils.join(new String[]{
                    segment.getAirportNameTo(),
                    segment.getTermArrive()
            }));
            Glide.with(context).load(segment.getAirwayLogo()).placeholder(R.drawable.intl_list_flight_icon).error(R.drawable.intl_list_flight_icon).into(segmentLogoView);
            if (segment.getSpacingDay() > 0) {
                segmentSpacingDayView.setText(StringUtils.join(
                        new String[]{
                                context.getString(R.string.space), context.getString(R.string.plus), String.valueOf(segment.getSpacingDay()), context.getString(R.string.unit_day)
                        }));
            } else {
                segmentSpacingDayView.setVisibility(View.INVISIBLE);
            }
            segmentAirlineView.setText(!StringUtils.isEmpty(segment.getAirCorpName()) ?
                    StringUtils.join(new String[]{segment.getAirCorpName(), context.getString(R.string.at_label_aircraft)}) : "");
            segmentFlightNoView.setText(StringUtils.isEmpty(segment.getAirCorpCode()) && StringUtils.isEmpty(segment.getFlightNo()) ? "" :
                    StringUtils.join(new String[]{segment.getAirCorpCode(), segment.getFlightNo()}));
            segmentPlaneView.setText(!StringUtils.isEmpty(segment.getPlaneName()) ?
                    StringUtils.join(new String[]{context.getString(R.string.at_label_aircraft), segment.getPlaneName()}) : "");
        }
    }


    /**
     * Looks up every outbound view, including the segments container; it must run before
     * bindLeaveInfo and bindLeaveSegments.
     */
    private void findLeaveViews(View rootView) {
        leaveStartDateView = (TextView) rootView.findViewById(R.id.tv_start_date);
        leaveDepartDateView = (TextView) rootView.findViewById(R.id.tv_depart_date);
        leaveRouteView = (TextView) rootView.findViewById(R.id.tv_route);
        leaveTotalTimeView = (TextView) rootView.findViewById(R.id.tv_total_travel_time);
        leaveDepartTimeView = (TextView) rootView.findViewById(R.id.tv_leave_depart_time);
        leaveDepartAirportView = (TextView) rootView.findViewById(R.id.tv_leave_depart_airport);
        leaveDurationView = (TextView) rootView.findViewById(R.id.tv_leave_duration);
        leaveSpacingDayView = (TextView) rootView.findViewById(R.id.tv_leave_spacing_days);
        leaveTechStopView = (TextView) rootView.findViewById(R.id.tv_leave_tech_stop);
        leaveArriveTimeView = (TextView) rootView.findViewById(R.id.tv_leave_arrive_time);
        leaveArriveAirportView = (TextView) rootView.findViewById(R.id.tv_leave_arrive_airport);
        leaveAirlineView = (TextView) rootView.findViewById(R.id.tv_leave_airline);
        leaveFlightNoView = (TextView) rootView.findViewById(R.id.tv_leave_flight_no);
        leavePlaneView = (TextView) rootView.findViewById(R.id.tv_leave_plane);
        leaveSegmentsLayout = (LinearLayout) rootView.findViewById(R.id.leave_segments);
        leaveIconView = (ImageView) rootView.findViewById(R.id.iv_leave);
        leaveLogoView = (ImageView) rootView.findViewById(R.id.leave_logo);
    }

    /**
     * Shows the first outbound segment in the outbound header and writes nothing when the list is
     * empty. Unlike the return header, the route uses the ticket's own from and to city names
     * rather than segment cities.
     */
    private void bindLeaveInfo() {
        if (ticket != null && !ListUtils.isEmpty(ticket.getSegmentsLeave())) {
            ATFlightLeaveOrReturnInfo leaveInfo = ticket.getSegmentsLeave().get(0);
            leaveStartDateView.setText(DateUtils.formatMonthDay(DateUtils.parseDate(ticket.getFlightLeaveStartDate())));
            leaveDepartDateView.setText(DateUtils.formatDateWithWeekday(context,
                    DateUtils.parseDate(leaveInfo.getDepartDate())));
            // 去程
            leaveRouteView.setText(StringUtils.join(
                    new String[]{ticket.getCityNameFrom(),
                            context.getString(R.string.connector),
                            ticket.getCityNameTo()
                    }));

            leaveDepartTimeView.setText(DateUtils.formatTime(DateUtils.parseDate(leaveInfo.getDepartDate())));
            leaveDepartAirportView.setText(StringUtils.join(
                    new String[]{leaveInfo.getAirportNameFrom(),
                            leaveInfo.getTermDepart()
                    }));
            Glide.with(context).load(leaveInfo.getAirwayLogo()).placeholder(R.drawable.intl_list_flight_icon).error(R.drawable.intl_list_flight_icon).into(leaveLogoView);

            long arriveMillis = DateUtils.parseDate(leaveInfo.getArriveDate()).getTime();
            long departMillis = DateUtils.parseDate(leaveInfo.getDepartDate()).getTime();
            leaveDurationView.setText(DateUtils.formatDuration(arriveMillis - departMillis));
            setTechStopText(leaveInfo, leaveTechStopView);
            if (leaveInfo.getSpacingDay() > 0) {
                leaveSpacingDayView.setText(
                        StringUtils.join(new String[]{context.getString(R.string.space), context.getString(R.string.plus),
                                String.valueOf(leaveInfo.getSpacingDay()), context.getString(R.string.unit_day)}));
            } else {
                leaveSpacingDayView.setVisibility(View.INVISIBLE);
            }

            leaveArriveTimeView.setText(DateUtils.formatTime(DateUtils.parseDate(leaveInfo.getArriveDate())));
            leaveArriveAirportView.setText(StringUtils.join(
                    new String[]{leaveInfo.getAirportNameTo(), leaveInfo.getTermArrive()}));

            // Total outbound time is the ticket's own value, while the leg duration above comes
            // from the first segment's times.
            leaveTotalTimeView.setText(DateUtils.formatDuration(ticket.getSegmentsLeaveTotalTravelTime()));

            leaveAirlineView.setText(!StringUtils.isEmpty(leaveInfo.getAirCorpName()) ?
                    StringUtils.join(new String[]{leaveInfo.getAirCorpName(), context.getString(R.string.at_label_aircraft)}) : "");
            leaveFlightNoView.setText(StringUtils.isEmpty(leaveInfo.getAirCorpCode()) && StringUtils.isEmpty(leaveInfo.getFlightNo()) ? "" :
                    StringUtils.join(new String[]{leaveInfo.getAirCorpCode(), leaveInfo.getFlightNo()}));
            leavePlaneView.setText(!StringUtils.isEmpty(leaveInfo.getPlaneName()) ?
                    StringUtils.join(new String[]{context.getString(R.string.at_label_aircraft), leaveInfo.getPlaneName()}) : "");

        }

    }

    /**
     * Looks up every return view. Only the round-trip path calls it, so in one-way mode these
     * fields stay null.
     */
    private void findReturnViews(View rootView) {
        returnStartDateView = (TextView) rootView.findViewById(R.id.tv_return_start_date);
        returnDepartDateView = (TextView) rootView.findViewById(R.id.tv_return_depart_date);
        returnRouteView = (TextView) rootView.findViewById(R.id.tv_return_route);
        returnTotalTimeView = (TextView) rootView.findViewById(R.id.tv_return_total_travel_time);
        returnDepartTimeView = (TextView) rootView.findViewById(R.id.tv_return_depart_time);
        returnDepartAirportView = (TextView) rootView.findViewById(R.id.tv_return_depart_airport);
        returnDurationView = (TextView) rootView.findViewById(R.id.tv_return_duration);
        returnTechStopView = (TextView) rootView.findViewById(R.id.tv_return_tech_stop);
        returnSpacingDayView = (TextView) rootView.findViewById(R.id.tv_return_spacing_days);
        returnArriveTimeView = (TextView) rootView.findViewById(R.id.tv_return_arrive_time);
        returnArriveAirportView = (TextView) rootView.findViewById(R.id.tv_return_arrive_airport);
        returnAirlineView = (TextView) rootView.findViewById(R.id.tv_return_airline);
        returnFlightNoViewAlt = (TextView) rootView.findViewById(R.id.tv_return_flight_no);
        returnPlaneView = (TextView) rootView.findViewById(R.id.tv_return_plane);
        returnShareView = (TextView) rootView.findViewById(R.id.tv_return_share_name);
        returnCarrierView = (TextView) rootView.findViewById(R.id.tv_return_carrier);
        returnFlightNoView = (TextView) rootView.findViewById(R.id.tv_return_share_flight_no);
        returnSegmentsLayout = (LinearLayout) rootView.findViewById(R.id.return_segments);
        returnLogoView = (ImageView) rootView.findViewById(R.id.return_logo);

    }

    /**
     * More than one technical stop shows the label with the count, exactly one shows the label
     * with that stop's airport name, and zero or less clears the text. For example, a total of 3
     * shows the label and 3, while a total of 1 shows the label and the airport name.
     */
    private void setTechStopText(ATFlightLeaveOrReturnInfo info, TextView techStopView) {
        if (info.getTechStopTotal() > 1) {
            techStopView.setText(StringUtils.join(
                    new String[]{context.getString(R.string.tech_stop), String.valueOf(info.getTechStopTotal())}));
        } else if (info.getTechStopTotal() == 1) {
            techStopView.setText(StringUtils.join(
                    new String[]{context.getString(R.string.tech_stop), String.valueOf(info.getTechStopAirportName())}));

        } else {
            techStopView.setText("");
        }
    }
}
