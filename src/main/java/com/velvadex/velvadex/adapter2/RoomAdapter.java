/*
 * Lists the rooms of a hotel with a price, a name that states breakfast availability, and a tick
 * for the selected room. setSelectedRoom stores which room gets the tick, and getView reads it on
 * each bind, so a change shows after the next redraw. Cell views are found once and cached in a
 * RoomViewHolder2 kept as the view tag.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class RoomAdapter extends BaseAdapter {

    private Context context;
    private List<ATFlightHotelRoom> rooms;
    /**
     * Null until setSelectedRoom is called; while null, no row shows the tick.
     */
    private ATFlightHotelRoom selectedRoom;

    public RoomAdapter(Context context, List<ATFlightHotelRoom> rooms){
        this.rooms = rooms;
        this.context = context;
    }

    /**
     * Only stores the room and does not call notifyDataSetChanged, so visible rows change on the
     * next redraw.
     */
    public void setSelectedRoom(ATFlightHotelRoom selectedRoom){
        this.selectedRoom = selectedRoom;
    }

    @Override public int getCount(){
        return ListUtils.isEmpty(rooms) ? 0 : rooms.size();
    }

    @Override public Object getItem(int position){
        return rooms.get(position);
    }

    @Override public long getItemId(int position){
        return position;
    }

    @Override public View getView(final int position, View v, ViewGroup parent){

        RoomViewHolder2 holder;

        if (v == null) {
            holder = new RoomViewHolder2(this);
            v = View.inflate(context, R.layout.cell_room, null);
            holder.nameText = (TextView) v.findViewById(R.id.room_name_textView);
            holder.detailLabel = (TextView) v.findViewById(R.id.detail_label);
            holder.priceText = (TextView) v.findViewById(R.id.room_price_textView);
            holder.container = (LinearLayout) v.findViewById(R.id.room_linearLayout);
            holder.selectedIcon = (ImageView) v.findViewById(R.id.room_selected_imageView);
            v.setTag(holder);
        } else {
            holder = (RoomViewHolder2) v.getTag();
        }

        ATFlightHotelRoom room = rooms.get(position);

        // Shows the additional price as plain text, with no currency.
        holder.priceText.setText(String.valueOf(room.getAddtionalPrice()));

        // The name is the room name, then the slash string, then the available or not_available
        // string, then the breakfast string, joined by StringUtils.concat.
        if (room.isIncludedBreakfast()){
            holder.nameText.setText(StringUtils.concat(new String[] {
                    room.getRoomName(), context.getString(R.string.slash), context.getString(R.string.available),
                    context.getString(R.string.breakfast)
            }));
        }else{
            holder.nameText.setText(StringUtils.concat(new String[] {
                    room.getRoomName(), context.getString(R.string.slash), context.getString(R.string.not_available),
                    context.getString(R.string.breakfast)
            }));
        }

        // With no selected room every row hides the tick; otherwise only the row whose room ID
        // equals the selected room's ID shows it.
        if (selectedRoom == null){
            if (room.isSelect()){
                holder.container.setBackgroundResource(R.drawable.door_right_background_default);
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }else{
                holder.selectedIcon.setVisibility(View.INVISIBLE);
                holder.container.setBackgroundResource(R.drawable.door_right_background_default);
            }
        }else{
            if (room.getRoomID() == selectedRoom.getRoomID()){
                holder.container.setBackgroundResource(R.drawable.door_right_background_default);
                holder.selectedIcon.setVisibility(View.VISIBLE);
            }else{
                holder.selectedIcon.setVisibility(View.INVISIBLE);
                holder.container.setBackgroundResource(R.drawable.door_right_background_default);
            }
        }

        return v;
    }

}
