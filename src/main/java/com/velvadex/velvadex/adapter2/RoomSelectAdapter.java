/*
 * Shows a selectable list of ATFlightHotelRoom options with a footer row that expands or collapses
 * the list. The constructor moves the room whose id matches selectedRoomId to the front, or picks
 * the first room when none matches. collapseMode then decides whether getCount and getItemViewType
 * show two rooms plus a footer or every room. getView builds either a room row, bound by
 * bindRoomItem with a RoomSelectClickListener on its radio icon, or a footer, bound by
 * bindFooterItem with a RoomSortClickListener. Those listeners receive this adapter and can reach
 * its package-private state.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomSelectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    List<ATFlightHotelRoom> rooms;
    boolean showExpand;
    private static final int TYPE_ROOM_ITEM = 0;
    private static final int TYPE_ROOM_TIP = 1;
    /**
     * 0 means collapsed: the first two rooms plus a footer. 1 means every room is shown, with a
     * footer only when there are three or more rooms.
     */
    int collapseMode = 0;
    /**
     * Created only when there are more than two rooms. getCount uses only its size, while rows
     * read from rooms.
     */
    List<ATFlightHotelRoom> collapsedRooms;
    /**
     * bindRoomItem compares each room's id with this value to pick the selected or normal radio
     * image.
     */
    int selectedRoomId;
    private boolean hasSelection;
    ATFlightHotelRoom selectedRoom;

    public RoomSelectAdapter(Context context, List<ATFlightHotelRoom> rooms,
                             int selectedRoomId, boolean showExpand) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rooms = rooms;
        this.selectedRoomId = selectedRoomId;
        this.showExpand = showExpand;
        // The loop requires a non-null list. The remove inside the for-each is followed at once by
        // break, so the iterator is never advanced after the list changes. The caller's list is
        // reordered in place.
        for (ATFlightHotelRoom room : rooms) {
            if (room.getRoomID() == this.selectedRoomId) {
                selectedRoom = room;
                rooms.remove(room);
                rooms.add(0, selectedRoom);
                hasSelection = true;
                break;
            }
        }
        // With no matching id, the first room becomes the selection. For example, ids [7, 9] with
        // selectedRoomId 3 select 7. An empty list leaves selectedRoom null.
        if (!hasSelection && !ListUtils.isEmpty(rooms)) {
            this.selectedRoomId = rooms.get(0).getRoomID();
            selectedRoom = rooms.get(0);
        }
        // More than two rooms start collapsed. For example, 5 rooms give a collapsedRooms list
        // holding the first 2. With two or fewer rooms there is nothing to hide, so mode 1 is
        // used.
        if (this.rooms != null && this.rooms.size() > 2) {
            collapseMode = 0;
            collapsedRooms = new ArrayList<>();
            collapsedRooms.addAll(rooms.subList(0, 2));
        } else {
            collapseMode = 1;
        }
    }

    /**
     * This returns null when the list was empty.
     */
    public ATFlightHotelRoom getSelectedRoom() {
        return selectedRoom;
    }

    /**
     * Collapsed, the count is 2 rooms + 1 footer = 3. Expanded, 5 rooms give 6, and 2 rooms give 2
     * with no footer.
     */
    @Override
    public int getCount() {
        int count = 0;
        if (collapseMode == 0) {
            if (collapsedRooms != null) {
                count += collapsedRooms.size() + 1;
            }
        } else {
            if (rooms != null) {
                count += rooms.size() < 3 ? rooms.size() : rooms.size() + 1;
            }
        }
        return count;
    }

    /**
     * This returns null for every position, so row data has to come from rooms.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Positions 0 and 1 are always rooms. In collapsed mode, position 2 is the footer. Expanded,
     * only the last position is the footer: with 5 rooms, positions 0-4 are rooms and 5 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ROOM_ITEM;
        if (position >= 2) {
            if (collapseMode == 0) {
                type = TYPE_ROOM_TIP;
            } else {
                if (position == getCount() - 1) {
                    type = TYPE_ROOM_TIP;
                }
            }
        }

        return type;
    }

    /**
     * Two view types make the list recycle room rows and footer rows separately, so getView can
     * cast a recycled tag by its type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

       // The type is computed first so a recycled view is cast to the holder that matches its
       // type.
       int type = getItemViewType(position);

        if (view == null) {
            switch (type) {
                case TYPE_ROOM_ITEM:
                    view = inflater.inflate(R.layout.snippet_select_room_item, null);
                    RoomViewHolder roomViewHolder = new RoomViewHolder(this, view);
                    view.setTag(roomViewHolder);

                    bindRoomItem(roomViewHolder, position);
                    break;
                case TYPE_ROOM_TIP:

                    // this is for initialization
                    view = inflater.inflate(R.layout.snippet_select_room_tip, null);
                    RoomTipViewHolder roomTipViewHolder = new RoomTipViewHolder(this, view);
                    view.setTag(roomTipViewHolder);

                    bindFooterItem(roomTipViewHolder);
                    // The expand listener is attached only when a footer view is created, and a
                    // recycled footer keeps it. This case falls through to default, which only
                    // breaks.
                    bindExpandListener(view);
                default:
                    break;
            }
        } else {

            switch (type) {
                case TYPE_ROOM_ITEM:
                    // this is for recycling items
                    bindRoomItem((RoomViewHolder) view.getTag(), position);
                    break;
                case TYPE_ROOM_TIP:
                    // this is for recycling items
                    bindFooterItem((RoomTipViewHolder) view.getTag());
                    break;
                default:
                    break;
            }
        }

        return view;
    }

    private void bindExpandListener(View view) {
        view.setOnClickListener(new RoomSortClickListener(this));
    }

    private void bindRoomItem(RoomViewHolder roomViewHolder, int position) {
        // The position indexes rooms directly. In collapsed mode, positions 0 and 1 match
        // collapsedRooms, since both start with the same two rooms.
        ATFlightHotelRoom room = rooms.get(position);
        roomViewHolder.titleView.setText(room.getRoomName());
        if (room.getRoomID() == selectedRoomId) {
            roomViewHolder.iconView.setImageResource(R.mipmap.btn_radio_selected);
        } else {
            roomViewHolder.iconView.setImageResource(R.mipmap.btn_radio_normal);
        }
        if (room.isIncludedBreakfast()) {
            roomViewHolder.subtitleView.setText(context.getResources().getString(R.string.estimated_incl_breakfast));
        } else {
            roomViewHolder.subtitleView.setText(context.getResources().getString(R.string.estimated_excl_breakfast));
        }
        // Zero or positive prices use price_sign. A negative price uses minus_price_sign with its
        // absolute value, so -120 shows as minus_price_sign followed by 120.
        if (room.getAddtionalPrice() >= 0) {
            roomViewHolder.priceView.setText(context.getString(R.string.price_sign));
            roomViewHolder.detailView.setText(String.valueOf(room.getAddtionalPrice()));
        } else {
            roomViewHolder.priceView.setText(context.getString(R.string.minus_price_sign));
            roomViewHolder.detailView.setText(String.valueOf(Math.abs(room.getAddtionalPrice())));
        }

        // A new listener on each bind captures the room currently shown in this row.
        roomViewHolder.iconView.setOnClickListener(new RoomSelectClickListener(this, room));
    }

    private void bindFooterItem(RoomTipViewHolder holder) {
        // The collapsed footer fills more_rooms with the hidden count and shows a down arrow; 5
        // rooms give "3". The expanded footer shows the collapse tip with an up arrow.
        if (collapseMode == 0) {
            holder.tipText.setText(String.format(context.getResources().getString(R.string
                            .more_rooms)
                    , String.valueOf(rooms.size() - 2)));
            holder.tipText.setCompoundDrawablesWithIntrinsicBounds(null, null, context
                    .getResources().getDrawable(R.mipmap.arrow_down_1), null);
        } else {
            holder.tipText.setText(context.getResources().getString(R.string
                    .collapse_more_rooms_tip));
            holder.tipText.setCompoundDrawablesWithIntrinsicBounds(null, null, context
                    .getResources().getDrawable(R.mipmap.arrow_up_2), null);

        }
    }


}
