/*
 * Binds ATRoom entries into room_item_layout rows. Each row is inflated once, and its
 * RoomItemViewHolder is reused through the view tag. Each bind shows the room's markup value, a
 * title made of the room name plus a bracketed breakfast note, and a select icon driven by the
 * room's select flag.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.hotel_tour.ATRoom;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class RoomAdapter extends BaseAdapter {
    private List<ATRoom> rooms;
    private Context context;

    public RoomAdapter(Context context, List<ATRoom> rooms) {
        this.rooms = rooms;
        this.context = context;
    }

    /**
     * There is no empty or null check, so the list passed to the constructor must be non-null.
     */
    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    /**
     * The position doubles as the id, so ids shift whenever the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomItemViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new RoomItemViewHolder(this);
            // A null root means the layout's own root layout parameters are not applied.
            convertView = View.inflate(context, R.layout.room_item_layout, null);

            viewHolder.roomTitle = (TextView) convertView.findViewById(R.id.item_room_title);
            viewHolder.roomNameView = (TextView) convertView.findViewById(R.id.item_room_name);
            viewHolder.markUpView = (TextView) convertView.findViewById(R.id.item_room_markup);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.item_room_container);
            viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.item_room_select);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RoomItemViewHolder) convertView.getTag();
        }

        ATRoom room = rooms.get(position);
        // The markup is read from the list entry at position, which is the same object as room,
        // and String.valueOf turns it into text.
        viewHolder.markUpView.setText(String.valueOf(rooms.get(position).getMarkUp()));
        // The title is joined in this order: room name, bracket_open, the included- or
        // excluded-breakfast text, bracket_close.
        if (room.isIncludedBreakfast()) {
            viewHolder.roomTitle.setText(StringUtils.join(new String[]{room.getRoomName(), context.getString(R.string.bracket_open),
                    context.getString(R.string.estimated_incl_breakfast), context.getString(R.string.bracket_close)}));
        } else {
            viewHolder.roomTitle.setText(StringUtils.join(new String[]{room.getRoomName(), context.getString(R.string.bracket_open),
                    context.getString(R.string.estimated_excl_breakfast), context.getString(R.string.bracket_close)}));
        }
        // Both branches set visibility because rows are recycled. INVISIBLE keeps the icon's space
        // in the layout.
        if (room.isSelect()) {
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
