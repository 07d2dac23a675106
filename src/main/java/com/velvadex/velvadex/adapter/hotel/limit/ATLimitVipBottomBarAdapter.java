package com.velvadex.velvadex.adapter.hotel.limit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.hotel.ATHotelLimitVipActivity;
import com.velvadex.velvadex.model.hotellimit.ATBottomBar;

import java.util.List;

/**
 * The category tabs of the limited-time / VIP offers: one cell per bottom bar, titled with its
 * category; a tap marks the cell chosen and reports its position to the listener. The screen
 * opens on the first tab.
 */
public class ATLimitVipBottomBarAdapter extends BaseAdapter {

    private Context context;
    private List<ATBottomBar> bottomBars;
    private ATHotelLimitVipActivity.OnItemSelectListener listener;
    private int chosen;

    public ATLimitVipBottomBarAdapter(Context context, List<ATBottomBar> bottomBars,
            ATHotelLimitVipActivity.OnItemSelectListener listener) {
        this.context = context;
        this.bottomBars = bottomBars;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return bottomBars == null ? 0 : bottomBars.size();
    }

    @Override
    public Object getItem(int position) {
        return bottomBars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        cell.setBackgroundResource(R.drawable.choice_bg);
        cell.setTextColor(context.getResources().getColorStateList(R.color.choice_text));
        cell.setActivated(position == chosen);
        cell.setText(bottomBars.get(position).getBottomBarCategory());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen = position;
                notifyDataSetChanged();
                listener.onItemSelected(position);
            }
        });
        return cell;
    }
}
