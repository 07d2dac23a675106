/*
 * Shows a list of flight tickets in a RecyclerView, one row per ATSelectFlightTicket. The outbound
 * block is filled whenever the ticket has leave segments, and the return block only for round
 * trips. onBindViewHolder first sets which direction views are visible, then fills text, logos and
 * price from the ticket and its first FlightGroupOtherInfo. Finally it attaches a click listener
 * that opens ATPositionActivity with the ticket and the shared ATFlightOrder. The ticket list and
 * order are shared state replaced by updateData, while isOneWay is read once from the order given
 * to the constructor.
 */
package com.velvadex.velvadex.adapter.flight;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.flight.ATPositionActivity;
import com.velvadex.velvadex.listener.ViewClickListener;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.velvadex.velvadex.model.flight.FlightGroupOtherInfo;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * All rows use one view type, and a position indexes straight into tickets.
 */
public class FlightListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Backing list, replaced by updateData; getItemCount reports 0 rows when ListUtils.isEmpty
     * says it is empty.
     */
    private List<ATSelectFlightTicket> tickets;
    /**
     * Order the list belongs to: its route type sets isOneWay, its international and tax flags
     * pick the price shown, and it is passed whole to the detail screen on click.
     */
    private ATFlightOrder flightOrder;
    /**
     * True only when the route type is exactly "Oneway", compared case-sensitively; every other
     * value renders as a round trip with the return block.
     */
    private boolean isOneWay;

    public FlightListAdapter(Context context, List<ATSelectFlightTicket> tickets, ATFlightOrder flightOrder) {
        super();
        this.context = context;
        this.tickets = tickets;
        this.flightOrder = flightOrder;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Evaluated once here; updateData replaces flightOrder without re-reading its route type,
        // so the layout mode stays that of the first order.
        isOneWay = this.flightOrder.getRouteType().equals("Oneway");
    }

    /**
     * Swaps both the tickets and the order and redraws every row. The two must match, because
     * flightOrder feeds the price choice and the click extras for every ticket.
     */
    public void updateData(List<ATSelectFlightTicket> tickets, ATFlightOrder flightOrder) {
        this.tickets = tickets;
        this.flightOrder = flightOrder;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates against parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.flight_list_item, parent, false);
        return new FlightListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns FlightListViewHolder.
        FlightListViewHolder holder = (FlightListViewHolder) viewHolder;
        ATSelectFlightTicket ticket = this.tickets.get(position);
        // Visibility is set before any text, and both branches set every direction view, so a
        // recycled holder does not keep the previous row's layout.
        bindDirectionViews(holder);
        bindTicket(holder, ticket);
        // Stores the ticket on the row under a resource-id tag key so the click handler can read
        // back the ticket bound to that view.
        holder.itemLayout.setTag(R.id.activity_atairline_ticket_bottom_img, ticket);
        // A new listener is set on every bind. Its switch matches ll_flight_item because it is
        // installed on itemLayout, the view with that id.
        holder.itemLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_flight_item:
                        AnalyticsTracker.getInstance().trackEventWithExtra("flight_list", "click", "flight_list_select_label", null);
                        // Reads the ticket from the view's tag with the same key used by setTag
                        // above.
                        ATSelectFlightTicket ticket = (ATSelectFlightTicket) v.getTag(R.id.activity_atairline_ticket_bottom_img);
                        Intent intent = new Intent(context, ATPositionActivity.class);
                        intent.putExtra("flight_detail_tag", ticket);
                        intent.putExtra("at_flight_search_bean", flightOrder);
                        // Starting an activity from a Context that is not an Activity requires
                        // this new-task flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever rows move.
        return position;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(tickets) ? 0 : tickets.size();
    }

    /**
     * Applies the one-way or round-trip layout. One-way removes backLayout and the go icon
     * entirely with GONE. Round trip shows both blocks with go and return icons, and keeps
     * departPictureImage INVISIBLE so it still takes its space.
     */
    private void bindDirectionViews(FlightListViewHolder holder) {
        if (isOneWay) {
            holder.backLayout.setVisibility(View.GONE);
            holder.departGoOrBackIcon.setVisibility(View.GONE);
            holder.departPictureImage.setVisibility(View.GONE);
        } else {
            holder.backLayout.setVisibility(View.VISIBLE);
            holder.departGoOrBackIcon.setVisibility(View.VISIBLE);
            holder.departPictureImage.setVisibility(View.INVISIBLE);
            holder.departGoOrBackIcon.setImageResource(R.drawable.flight_go_img);
            holder.backGoOrBackIcon.setImageResource(R.drawable.at_flight_return_img);
        }
    }

    /**
     * Fills one row. Cabin class and prices come from the first FlightGroupOtherInfo only; when
     * that list is empty, no view is touched. The return block is filled first, and only for round
     * trips. The outbound block is filled after the prices. Each block needs at least one segment,
     * and within a block the departure fields use the first segment and the arrival fields use the
     * last.
     */
    private void bindTicket(FlightListViewHolder holder, ATSelectFlightTicket ticket) {
        List<FlightGroupOtherInfo> flightGroupOtherInfoList = ticket.getFlightGroupOtherInfoList();
        if (!ListUtils.isEmpty(flightGroupOtherInfoList)) {
            FlightGroupOtherInfo flightGroupOtherInfo = flightGroupOtherInfoList.get(0);
            if (!isOneWay) {
                // The return duration is set even when there are no return segments.
                holder.backUsedTime.setText(DateUtils.formatDuration(ticket.getSegmentsReturnTotalTravelTime()));
                if (!ListUtils.isEmpty(ticket.getSegmentsReturn())) {
                    ATFlightLeaveOrReturnInfo returnInfo = ticket.getSegmentsReturn().get(0);
                    // Return times come from the ticket's return start and end dates, unlike
                    // outbound times, which come from the first and last leave segments.
                    holder.backDepartTime.setText(DateUtils.formatTime(DateUtils.parseDate(ticket.getFlightReturnStartDate())));
                    holder.backArriveTime.setText(DateUtils.formatTime(DateUtils.parseDate(ticket.getFlightReturnEndDate())));
                    holder.backDepartAirport.setText(StringUtils.concat(new String[]{returnInfo.getAirportNameFrom(), ticket.getSegmentsReturn().get(0).getTermDepart()}));
                    // Arrival airport and terminal come from the last return segment, so a
                    // connecting trip shows its final destination.
                    holder.backArriveAirport.setText(StringUtils.concat(new String[]{ticket.getSegmentsReturn().get(ticket.getSegmentsReturn().size() - 1).getAirportNameTo(), ticket.getSegmentsReturn().get(ticket.getSegmentsReturn().size() - 1).getTermArrive()}));
                    String airwayLogo = "";
                    if (!StringUtils.isEmpty(returnInfo.getAirwayLogo())) {
                        // Spaces are stripped from the logo address before loading. Glide shows
                        // default_image_small while loading and again if the load fails.
                        airwayLogo = returnInfo.getAirwayLogo().replaceAll(" ", "");
                    }
                    Glide.with(context).load(airwayLogo).placeholder(R.drawable.default_image_small).error(R.drawable.default_image_small).into(holder.backAirlineLogo);

                    // The size check skips counting for a single segment. Example: carriers A, A,
                    // B give 1 change, so the first carrier is shown followed by the at_wait
                    // string; A, A give 0, so only the carrier name is shown.
                    if (ticket.getSegmentsReturn().size() > 1 && countAirlineChanges(ticket.getSegmentsReturn()) > 0) {
                        holder.backFlightCode.setText(StringUtils.concat(new String[]{ticket.getSegmentsReturn().get(0).getAirCorpName(), context.getString(R.string.at_wait)}));
                    } else {
                        holder.backFlightCode.setText(ticket.getSegmentsReturn().get(0).getAirCorpName());
                    }
                    // Both directions show the same cabin class name, taken from the first
                    // FlightGroupOtherInfo.
                    holder.backFlightName.setText(flightGroupOtherInfo.getCabinClassName());
                    holder.backCabinClass.setText(StringUtils.concat(new String[]{ticket.getSegmentsReturn().get(0).getAirCorpCode(), ticket.getSegmentsReturn().get(0).getFlightNo()}));
                    // The number of stops is the segment count minus one. Example: 2 segments show
                    // the transfer city, which is the first segment's destination, with the
                    // transit arrow. 4 segments format flight_list_transferSite with "3". 1
                    // segment hides the label as INVISIBLE and shows the plain arrow.
                    int size = ticket.getSegmentsReturn().size();
                    if (size == 2) {
                        holder.backTransferSite.setVisibility(View.VISIBLE);
                        holder.backArrowIcon.setBackgroundResource(R.drawable.at_flight_arrow_transit);
                        holder.backTransferSite.setText(ticket.getSegmentsReturn().get(0).getCityNameTo());
                    } else if (size > 2) {
                        holder.backTransferSite.setVisibility(View.VISIBLE);
                        holder.backArrowIcon.setBackgroundResource(R.drawable.at_flight_arrow_transit);
                        holder.backTransferSite.setText(String.format(context.getString(R.string.flight_list_transferSite), String.valueOf(size - 1)));
                    } else {
                        holder.backTransferSite.setVisibility(View.INVISIBLE);
                        holder.backArrowIcon.setBackgroundResource(R.drawable.at_flight_arrow_right);
                    }
                    // A positive spacing day, for example 1, builds the space, ATAdd, "1" and day
                    // strings into one label. Zero or less hides the label as INVISIBLE, so it
                    // keeps its space.
                    if (ticket.getFlightReturnSpacingDay() > 0) {
                        holder.backDayOffset.setVisibility(View.VISIBLE);
                        holder.backDayOffset.setText(StringUtils.concat(new String[]{context.getString(R.string.space), context.getString(R.string.ATAdd), String.valueOf(ticket.getFlightReturnSpacingDay()), context.getString(R.string.day)}));
                    } else {
                        holder.backDayOffset.setVisibility(View.INVISIBLE);
                    }
                    // Each marker and its divider go GONE together, so a hidden marker leaves no
                    // gap or stray divider.
                    if (ticket.isReturnShareFlight()) {
                        holder.backIsShare.setVisibility(View.VISIBLE);
                        holder.backShareDivider.setVisibility(View.VISIBLE);
                    } else {
                        holder.backIsShare.setVisibility(View.GONE);
                        holder.backShareDivider.setVisibility(View.GONE);
                    }
                    if (ticket.isReturnStop()) {
                        holder.backStopType.setVisibility(View.VISIBLE);
                        holder.backStopDivider.setVisibility(View.VISIBLE);
                    } else {
                        holder.backStopType.setVisibility(View.GONE);
                        holder.backStopDivider.setVisibility(View.GONE);
                    }
                }
            }
            // The currency sign is the same for every row and is set before the price branch.
            holder.doubleCurrency.setText(StringUtils.concat(new String[]{ResourceHelper.getString2(R.string.money_sign)}));
            // Sets the default tax label for the route type. The international case without
            // contained tax below replaces it with a label that adds the ADT tax amount.
            if (isOneWay) {
                holder.goBackLine.setVisibility(View.GONE);
                holder.taxTextView.setText(context.getString(R.string.at_include_price));

            } else {
                holder.goBackLine.setVisibility(View.VISIBLE);
                holder.taxTextView.setText(context.getString(R.string.at_include_goback_price));
            }
            // Price choice: international orders that contain tax show TotalFareAmountExc.
            // International orders without tax show TotalFareAmountADT and append the money sign
            // and TotalTaxAmountADT to the tax label. Other orders show TotalFareAmountADT with
            // the default label.
            if (flightOrder.isInternationnal()) {
                if (flightOrder.isContainTax()) {
                    holder.ticketTotalconst.setText(String.valueOf(flightGroupOtherInfo.getTotalFareAmountExc()));
                } else {
                    if (isOneWay) {
                        holder.taxTextView.setText(StringUtils.concat(new String[]{context.getString(R.string.at_include_price), context.getString(R.string.money_sign), String.valueOf(flightGroupOtherInfo.getTotalTaxAmountADT())}));
                    } else {
                        holder.taxTextView.setText(StringUtils.concat(new String[]{context.getString(R.string.at_include_goback_price), context.getString(R.string.money_sign), String.valueOf(flightGroupOtherInfo.getTotalTaxAmountADT())}));
                    }
                    holder.ticketTotalconst.setText(String.valueOf(flightGroupOtherInfo.getTotalFareAmountADT()));
                }
            } else {

                // For non-international orders the price is the ADT fare, whatever the ADT tax.
                holder.ticketTotalconst.setText(String.valueOf(flightGroupOtherInfo.getTotalFareAmountADT()));
            }
            // The outbound duration comes from the ticket's total leave travel time and is set
            // before checking for segments.
            holder.departUsedTime.setText(DateUtils.formatDuration(ticket.getSegmentsLeaveTotalTravelTime()));
            if (!ListUtils.isEmpty(ticket.getSegmentsLeave())) {
                ATFlightLeaveOrReturnInfo leaveOrReturnInfo = ticket.getSegmentsLeave().get(0);
                // Departure time comes from the first leave segment and arrival time from the
                // last, so a connection spans the whole journey.
                holder.departTime.setText(DateUtils.formatTime(DateUtils.parseDate(leaveOrReturnInfo.getDepartDate())));
                holder.departArriveTime.setText(DateUtils.formatTime(DateUtils.parseDate(ticket.getSegmentsLeave().get(ticket.getSegmentsLeave().size() - 1).getArriveDate())));
                holder.departAirport.setText(StringUtils.concat(new String[]{leaveOrReturnInfo.getAirportNameFrom(), leaveOrReturnInfo.getTermDepart()}));
                holder.departArriveAirport.setText(StringUtils.concat(new String[]{ticket.getSegmentsLeave().get(ticket.getSegmentsLeave().size() - 1).getAirportNameTo(), ticket.getSegmentsLeave().get(ticket.getSegmentsLeave().size() - 1).getTermArrive()}));
                // Uses the same carrier-change rule as the return block, counted over the leave
                // segments.
                if (ticket.getSegmentsLeave().size() > 1 && countAirlineChanges(ticket.getSegmentsLeave()) > 0) {
                    holder.departFlightCode.setText(StringUtils.concat(new String[]{ticket.getSegmentsLeave().get(0).getAirCorpName(), context.getString(R.string.at_wait)}));
                } else {
                    holder.departFlightCode.setText(ticket.getSegmentsLeave().get(0).getAirCorpName());
                }
                holder.departFlightName.setText(flightGroupOtherInfo.getCabinClassName());
                holder.departCabinClass.setText(StringUtils.concat(new String[]{ticket.getSegmentsLeave().get(0).getAirCorpCode(), ticket.getSegmentsLeave().get(0).getFlightNo()}));
                String airwayLogo = "";
                if (!StringUtils.isEmpty(leaveOrReturnInfo.getAirwayLogo())) {
                    airwayLogo = leaveOrReturnInfo.getAirwayLogo().replaceAll(" ", "");
                }
                Glide.with(context).load(airwayLogo).placeholder(R.drawable.default_image_small).error(R.drawable.default_image_small).into(holder.departAirlineLogo);
                // Uses the same stop-count rule as the return block: 2 segments name the transfer
                // city, more show a count of size minus one, and 1 hides the label.
                int size = ticket.getSegmentsLeave().size();
                if (size == 2) {
                    holder.departTransferSite.setVisibility(View.VISIBLE);
                    holder.departArrowIcon.setBackgroundResource(R.drawable.at_flight_arrow_transit);
                    holder.departTransferSite.setText(ticket.getSegmentsLeave().get(0).getCityNameTo());
                } else if (size > 2) {
                    holder.departTransferSite.setVisibility(View.VISIBLE);
                    holder.departArrowIcon.setBackgroundResource(R.drawable.at_flight_arrow_transit);
                    holder.departTransferSite.setText(String.format(context.getString(R.string.flight_list_transferSite), String.valueOf(size - 1)));
                } else {
                    holder.departTransferSite.setVisibility(View.INVISIBLE);
                    holder.departArrowIcon.setBackgroundResource(R.drawable.at_flight_arrow_right);
                }
                if (ticket.getFlightLeaveSpacingDay() > 0) {
                    holder.departDayOffset.setVisibility(View.VISIBLE);
                    holder.departDayOffset.setText(StringUtils.concat(new String[]{context.getString(R.string.space), context.getString(R.string.ATAdd), String.valueOf(ticket.getFlightLeaveSpacingDay()), context.getString(R.string.day)}));
                } else {
                    holder.departDayOffset.setVisibility(View.INVISIBLE);
                }
                if (ticket.isLeaveShareFlight()) {
                    holder.departIsShare.setVisibility(View.VISIBLE);
                    holder.departShareDivider.setVisibility(View.VISIBLE);
                } else {
                    holder.departIsShare.setVisibility(View.GONE);
                    holder.departShareDivider.setVisibility(View.GONE);
                }
                // The outbound stop marker reads isStop, while the return block reads
                // isReturnStop.
                if (ticket.isStop()) {
                    holder.departStopType.setVisibility(View.VISIBLE);
                    holder.departStopDivider.setVisibility(View.VISIBLE);
                } else {
                    holder.departStopType.setVisibility(View.GONE);
                    holder.departStopDivider.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Counts segments whose carrier name differs from the first segment's name; index 0 always
     * matches itself. Example: A, B, A, C gives 2. It needs a non-empty list and a non-null first
     * name, since equals is called on that name.
     */
    private int countAirlineChanges(List<ATFlightLeaveOrReturnInfo> segments) {
        String code = segments.get(0).getAirCorpName();
        int count = 0;
        for (int i = 0; i < segments.size(); i++) {
            if (code.equals(segments.get(i).getAirCorpName())) {
                continue;
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * Holds the views of one row. Top-level views are bound by ButterKnife. The per-direction
     * views use the same ids in departLayout and backLayout, so each is looked up inside its own
     * block rather than from itemView.
     */
    class FlightListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_flight_item)
        LinearLayout itemLayout;
        @Bind(R.id.depart_layout)
        View departLayout;
        @Bind(R.id.back_layout)
        View backLayout;
        @Bind(R.id.tv_ticket_allconst)
        TextView ticketTotalconst;
        @Bind(R.id.tv_flight_list_tax)
        TextView taxTextView;
        @Bind(R.id.tv_currency)
        TextView doubleCurrency;
        @Bind(R.id.vi_go_back_line)
        View goBackLine;
        /**
         * These fields are found by id in the constructor, not by ButterKnife, so the binder's
         * unbind does not clear them.
         */
        private ImageView departPictureImage;//图片
        private ImageView departAirlineLogo;//航空公司logo
        private ImageView backAirlineLogo;
        private ImageView departGoOrBackIcon;//去程回返程标识
        private ImageView departArrowIcon;//箭头
        private ImageView backGoOrBackIcon;
        private ImageView backArrowIcon;
        private TextView departTime;//去程起飞时分
        private TextView departFlightName;//去程航班名称
        private TextView backFlightName;
        private TextView backDepartTime;//返程起飞时分
        private TextView departAirport;//去程起飞机场
        private TextView backDepartAirport;
        private TextView departUsedTime;//去程用时
        private TextView backUsedTime;
        private TextView departTransferSite;//去程经停
        private TextView backTransferSite;
        private TextView departArriveTime;//去程降落时分
        private TextView backArriveTime;
        private TextView departArriveAirport;//去程降落机场
        private TextView backArriveAirport;
        private TextView departDayOffset;//去程
        private TextView backDayOffset;
        private TextView departFlightCode;//去程航班号
        private TextView backFlightCode;
        private TextView departCabinClass;//去程舱位
        private TextView backCabinClass;
        private TextView departStopType;//去程经停类型
        private TextView backStopType;
        private TextView departIsShare;//是否共享
        private TextView backIsShare;
        private View departShareDivider;//共享分割线
        private View backShareDivider;
        private View departStopDivider;//经停分割线
        private View backStopDivider;

        public FlightListViewHolder(View itemView) {
            super(itemView);
            // Must run first: departLayout and backLayout are null until ButterKnife fills them,
            // and every lookup below searches inside them.
            ButterKnife.bind(this, itemView);
            departPictureImage = (ImageView) departLayout.findViewById(R.id.iv_show_pic);
            departAirlineLogo = (ImageView) departLayout.findViewById(R.id.iv_show_logo);
            backAirlineLogo = (ImageView) backLayout.findViewById(R.id.iv_show_logo);
            departGoOrBackIcon = (ImageView) departLayout.findViewById(R.id.iv_flight_goorback_icon);
            departArrowIcon = (ImageView) departLayout.findViewById(R.id.iv_flight_arrow_right);
            backGoOrBackIcon = (ImageView) backLayout.findViewById(R.id.iv_flight_goorback_icon);
            backArrowIcon = (ImageView) backLayout.findViewById(R.id.iv_flight_arrow_right);
            departTime = (TextView) departLayout.findViewById(R.id.tv_flight_depart_time);
            departFlightName = (TextView) departLayout.findViewById(R.id.tv_flight_name);
            backFlightName = (TextView) backLayout.findViewById(R.id.tv_flight_name);
            backDepartTime = (TextView) backLayout.findViewById(R.id.tv_flight_depart_time);
            departAirport = (TextView) departLayout.findViewById(R.id.tv_depart_airport);
            backDepartAirport = (TextView) backLayout.findViewById(R.id.tv_depart_airport);
            departUsedTime = (TextView) departLayout.findViewById(R.id.tv_used_time);
            backUsedTime = (TextView) backLayout.findViewById(R.id.tv_used_time);
            departTransferSite = (TextView) departLayout.findViewById(R.id.tv_transfer_site);
            backTransferSite = (TextView) backLayout.findViewById(R.id.tv_transfer_site);
            departArriveTime = (TextView) departLayout.findViewById(R.id.arrive_time);
            backArriveTime = (TextView) backLayout.findViewById(R.id.arrive_time);
            departArriveAirport = (TextView) departLayout.findViewById(R.id.tv_arrive_airport);
            backArriveAirport = (TextView) backLayout.findViewById(R.id.tv_arrive_airport);
            departDayOffset = (TextView) departLayout.findViewById(R.id.tv_is_the_day);
            backDayOffset = (TextView) backLayout.findViewById(R.id.tv_is_the_day);
            departFlightCode = (TextView) departLayout.findViewById(R.id.tv_flight_code);
            backFlightCode = (TextView) backLayout.findViewById(R.id.tv_flight_code);
            departCabinClass = (TextView) departLayout.findViewById(R.id.tv_cabin_class);
            backCabinClass = (TextView) backLayout.findViewById(R.id.tv_cabin_class);
            departStopType = (TextView) departLayout.findViewById(R.id.tv_stop_type);
            backStopType = (TextView) backLayout.findViewById(R.id.tv_stop_type);
            departIsShare = (TextView) departLayout.findViewById(R.id.tv_is_share);
            backIsShare = (TextView) backLayout.findViewById(R.id.tv_is_share);
            departShareDivider = departLayout.findViewById(R.id.vi_is_share);
            backShareDivider = backLayout.findViewById(R.id.vi_is_share);
            departStopDivider = departLayout.findViewById(R.id.vi_is_stop);
            backStopDivider = backLayout.findViewById(R.id.vi_is_stop);
        }
    }

    /**
     * Handles a click the same way as the listener set in onBindViewHolder: reads the tagged
     * ticket from the clicked row and opens ATPositionActivity with the ticket and order under the
     * same extra keys.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_flight_item:
                    AnalyticsTracker.getInstance().trackEventWithExtra("flight_list", "click", "flight_list_select_label", null);
                    ATSelectFlightTicket ticket = (ATSelectFlightTicket) v.getTag(R.id.activity_atairline_ticket_bottom_img);
                    Intent intent = new Intent(context, ATPositionActivity.class);
                    intent.putExtra("flight_detail_tag", ticket);
                    intent.putExtra("at_flight_search_bean", flightOrder);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };
}
