/*
 * Backs an expandable list in which each group is a room type and each child is a bookable room of
 * that type. Group rows show the type's lowest average price and an expand or collapse icon. Child
 * rows show price, tax, cancellation and payment mode, and get fresh click listeners on every
 * bind. PlaceOrderClickListener reads the package-private roomTypes, order, hotelCode and
 * placeOrderListener directly, and RoomDetailClickListener calls back into showRoomPopup.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATHotelDetailRoom;
import com.velvadex.velvadex.model.ATHotelDetailRooms;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class RoomListAdapter extends BaseExpandableListAdapter {

    /**
     * PlaceOrderClickListener and showRoomPopup index into this list at click time with positions
     * captured at bind time, so the list must still match those positions when a click arrives.
     */
    List<ATHotelDetailRooms> roomTypes;
    /**
     * One order object serves the whole adapter; every order click overwrites its room fields.
     */
    ATHotelOrder order;
    String hotelCode;
    private Context context;
    boolean expandable = true;
    /**
     * May stay null; PlaceOrderClickListener then fills the order but calls nothing.
     */
    HotelRoomCallback placeOrderListener;
    /**
     * Set by initGroupHolder and read by bindGroup, so it only refers to the row being built in
     * the current getGroupView call.
     */
    private HotelRoomViewHolder groupHolder;
    /**
     * findPopupViews reassigns the popup views each time a dialog is shown, so they always refer
     * to the most recent popup.
     */
    private TextView popupRoomName;
    private TextView popupOccupancy;
    private TextView popupWifi;
    private TextView popupCancellation;
    private TextView popupCashRebate;
    private TextView popupExtra;
    private TextView popupFreeTransfer;
    private TextView popupFreeCityTour;

    public RoomListAdapter(Context context, List<ATHotelDetailRooms> roomTypes, String hotelCode, ATHotelOrder order) {
        this.roomTypes = roomTypes;
        this.context = context;
        this.hotelCode = hotelCode;
        this.order = order;
    }

    public void setPlaceOrderListener(HotelRoomCallback placeOrderListener) {
        this.placeOrderListener = placeOrderListener;
    }

    @Override
    public int getGroupCount() {
        return roomTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that type's room list; an empty list gives a group that
        // expands to nothing.
        return roomTypes.get(groupPosition).getRoomList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return roomTypes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return roomTypes.get(groupPosition).getRoomList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they cannot stay stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        // The holder must be set before binding, since bindGroup writes through the groupHolder
        // field rather than through a parameter.
        convertView = initGroupHolder(convertView);
        bindGroup(groupPosition, isExpanded);

        return convertView;
    }

    private View initGroupHolder(View convertView) {
        // Views are looked up once for a new row and kept as its tag; a recycled row reuses that
        // holder.
        if (convertView == null) {
            groupHolder = new HotelRoomViewHolder(this);

            convertView = View.inflate(context,
                    R.layout.hotel_room_item, null);

            groupHolder.indicator = (ImageView) convertView.findViewById(R.id
                    .group_room_detail);
            groupHolder.price = (TextView) convertView.findViewById(R.id
                    .group_price);
            groupHolder.originalPrice = (TextView) convertView.findViewById(R.id
                    .group_orginprice);
            groupHolder.name = (TextView) convertView.findViewById(R.id
                    .group_name);
            groupHolder.typeName = (TextView) convertView.findViewById(R.id
                    .group_type_name);
            groupHolder.content = (LinearLayout) convertView.findViewById(R.id
                    .group_content);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (HotelRoomViewHolder) convertView
                    .getTag();
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // Unlike the group path, the child holder is a local passed straight into bindChildRoom,
        // so no field is shared here.
        convertView = initChildView(convertView, groupPosition, childPosition);

        return convertView;
    }

    private void bindChildRoom(int groupPosition, int childPosition, HotelRoomTypeViewHolder holder) {
        ATHotelDetailRoom room = roomTypes.get(groupPosition).getRoomList().get(childPosition);
        holder.roomName.setText(room.getRoomName());
        // Tax is the label, the currency sign and the amount cast to int, so any fraction is
        // dropped: 12.9 shows as 12.
        holder.taxCharges.setText(StringUtils.concat(new String[]{context.getString(R
                .string.hotel_detail_tax), context.getString(R
                .string.currency_chinese),
                String.valueOf((int) room
                        .getTaxChargesCNY())}));
        holder.originalPrice.setText(StringUtils.concat(new String[]{context.getString(R.string
                .currency_chinese), String.valueOf(room
                .getAvgPriceCNY())}));
        // isabd() chooses between the available and unavailable texts for the free cancellation
        // line.
        if (room.isabd()) {
            holder.freeCancellation.setText(context.getResources()
                    .getString(R.string.hotel_detail_available));
        } else {
            holder.freeCancellation.setText(context.getResources()
                    .getString(R.string.hotel_detail_unavailable));
        }

        // New listeners are attached on every bind because the row view may be recycled for
        // another room; the tag set just before lets RoomDetailClickListener check that it still
        // matches.
        holder.detailLayout.setTag(childPosition);
        holder.detailLayout.setOnClickListener(new RoomDetailClickListener(this, childPosition, groupPosition));

        // "1".equals also copes with a null ID: payment mode 1 gets the free-booking icon, and any
        // other value, or null, gets the prepaid icon.
        if ("1".equals(room.getPaymentModeID())) {
            holder.orderButton.setImageResource(R.mipmap.ic_hotel_freebook);
        } else {
            holder.orderButton.setImageResource(R.mipmap
                    .ic_hotel_prepaid);
        }

        holder.orderButton.setTag(childPosition);
        holder.orderButton.setOnClickListener(new PlaceOrderClickListener(this, groupPosition, childPosition, room));

    }

    private View initChildView(View convertView, final int groupPosition, int childPosition) {
        final HotelRoomTypeViewHolder holder;
        // A new child row finds its views once and stores the holder as its tag; recycled rows
        // read it back.
        if (convertView == null) {

            holder = new HotelRoomTypeViewHolder(this);

            convertView = View.inflate(context,
                    R.layout.room_type_item, null);

            holder.roomName = (TextView) convertView.findViewById(R.id.room_type_name);
            holder.bed = (TextView) convertView.findViewById(R.id.room_type_bed);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.room_type_originalprice);
            holder.freeCancellation = (TextView) convertView.findViewById(R.id.room_type_free_cancellation);
            holder.taxCharges = (TextView) convertView.findViewById(R.id.room_type_taxcharges);
            holder.orderButton = (ImageView) convertView.findViewById(R.id.room_type_order);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.hotel_room_detail);
            convertView.setTag(holder);
        } else {
            holder = (HotelRoomTypeViewHolder)
                    convertView.getTag();
        }

        bindChildRoom(groupPosition, childPosition, holder);
        return convertView;
    }

    // Shows the dialog with the details of one room.
    void showRoomPopup(int groupPosition, int childPosition) {
        // The dialog is shown before its fields are filled. findPopupViews must run before
        // fillRoomPopup, because filling writes through the popup fields it sets. The layout is
        // inflated anew on each call, so no visibility or text carries over from an earlier popup.
        android.support.v7.app.AlertDialog.Builder adB = new android.support.v7.app.AlertDialog.Builder(context);
        android.support.v7.app.AlertDialog dialog;
        View view = View.inflate(context, R.layout.hotel_room_popup, null);
        ImageView dismiss = (ImageView) view.findViewById(R.id
                .dismiss_popup);
        adB.setView(view);
        dialog = adB.show();
        // The close icon dismisses this particular dialog through DismissClickListener.
        dismiss.setOnClickListener(new DismissClickListener(this, dialog));
        findPopupViews(view);
        fillRoomPopup(groupPosition, childPosition);
    }

    private void fillRoomPopup(int groupPosition, int childPosition) {
        ATHotelDetailRoom roomDetails = roomTypes.get(groupPosition).getRoomList().get(childPosition);
        popupRoomName.setText(roomDetails.getRoomName());
        // Occupancy is the label, adult count, adults label, child count and kids label, joined in
        // that order by StringUtils.concat.
        popupOccupancy
                .setText(StringUtils.concat(
                        context.getString(R.string
                                .hotel_detail_maxoccupancy), roomDetails.getMaxOccupancy(),context.getString(R.string.hotel_detail_adults), roomDetails
                                .getMaxChildOccupancy(), context.getString(R.string
                                .hotel_detail_kids)));
        if (roomDetails.isFreeWifi()) {
            popupWifi.setText(context.getResources()
                    .getString(R.string.hotel_detail_freewifi));
        } else {
            popupWifi
                    .setText(context.getResources().getString(
                            R.string.hotel_detail_paidwifi));
        }
        // Benefit lines are only ever hidden here, never shown again, which is enough because each
        // popup starts from a freshly inflated layout.
        if (!roomDetails.isCashRebate()) {
            popupCashRebate.setVisibility(View.GONE);
        }
        if (!roomDetails.isFreeCityTour()) {
            popupFreeCityTour.setVisibility(View.GONE);
        }
        if (!roomDetails.isFreeTransfer()) {
            popupFreeTransfer.setVisibility(View.GONE);
        }



        popupCancellation.setText(roomDetails.getCancellationDesc());
        // The three benefit texts are set only when the cash rebate title is non-empty. The
        // transfer and city tour titles must then be non-null.
        if (!StringUtils.isEmpty(roomDetails.getIsCashRebateTitle())) {

            // Each benefit line is the title, the colon text and the description, and only the
            // first title-length characters get the 14dp size and orange colour. For a title
            // "Rebate" the spans cover indexes 0 to 6, so the colon and description keep the
            // default style.
            SpannableString spannableString = new SpannableString(StringUtils
                    .concat(new String[]{roomDetails.getIsCashRebateTitle(), context
                            .getString(R.string.colon), roomDetails.getIsCashRebateDesc()}));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text later inserted at either edge out of the
            // span.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0,
                    roomDetails.getIsCashRebateTitle().length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.rgb(255, 180,
                        18)), 0,
                roomDetails.getIsCashRebateTitle().length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            popupCashRebate.setText(spannableString);

            // The transfer and city tour lines repeat the same styling, each using its own title
            // length.
            SpannableString spannableString1 = new SpannableString(StringUtils
                    .concat(new String[]{roomDetails.getIsFreeTransferTitle(), context
                            .getString(R.string.colon), roomDetails.getIsFreeTransferDesc()}));
            spannableString1.setSpan(new AbsoluteSizeSpan(14, true), 0,
                    roomDetails.getIsFreeTransferTitle().length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(Color.rgb(255, 180,
                        18)), 0,
                roomDetails.getIsFreeTransferTitle().length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            popupFreeTransfer.setText(spannableString1);

            SpannableString spannableString2 = new SpannableString(StringUtils
                    .concat(new String[]{roomDetails.getIsFreeCityTourTitle(), context
                            .getString(R.string.colon), roomDetails.getIsFreeCityTourDesc()}));
            spannableString2.setSpan(new AbsoluteSizeSpan(14, true), 0,
                    roomDetails.getIsFreeCityTourTitle().length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new ForegroundColorSpan(Color.rgb(255, 180,
                        18)), 0,
                roomDetails.getIsFreeCityTourTitle().length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            popupFreeCityTour.setText(spannableString2);
        }

    }

    private void findPopupViews(View popupView) {
        popupRoomName = (TextView) popupView.findViewById(R.id
                .popup_roomname);
        popupOccupancy = (TextView) popupView.findViewById(R.id
                .popup_roomoccupancy);
        popupWifi = (TextView) popupView.findViewById(R.id.popup_wifi);
        popupCancellation = (TextView) popupView.findViewById(R
                .id.popup_cancellation);
        popupCashRebate = (TextView) popupView.findViewById(R.id
                .popup_cashrebate);
        popupExtra = (TextView) popupView.findViewById(R.id
                .popup_isrequired_service);
        popupFreeTransfer = (TextView) popupView.findViewById(R.id
                .popup_freetransfer);
        popupFreeCityTour = (TextView) popupView.findViewById(R.id
                .popup_freecitytour);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; taps reach them only through the listeners
        // that bindChildRoom attaches to their inner views.
        return false;
    }

    public void bindGroup(int groupPosition, boolean isExpanded) {
        ATHotelDetailRooms rooms = roomTypes.get(groupPosition);
        // The indicator shows the collapse icon while the group is expanded and the expand icon
        // while it is collapsed.
        if (isExpanded) {
            groupHolder.indicator.setImageResource(R.mipmap
                    .icon_hotel_collapse);
        } else {
            groupHolder.indicator.setImageResource(R.mipmap
                    .icon_hotel_expand);
        }

        // The group price is the currency sign followed by the type's lowest average price, as
        // String.valueOf prints it.
        groupHolder.price.setText(StringUtils.concat(new
                String[]{context.getString(R.string.currency_chinese),
                String.valueOf(rooms.getMinAvgPrice())}));
        groupHolder.name.setText(rooms.getRoomTypeName());
        groupHolder.typeName.setText(rooms.getRoomTypeName());
        // The content area carries its group position as a tag and gets a new
        // RoomTypeClickListener on every bind, because the row may have been recycled from another
        // group.
        groupHolder.content.setTag(groupPosition);
        groupHolder.content.setOnClickListener(new RoomTypeClickListener(this, groupPosition));
    }


}
