package com.velvadex.velvadex.adapter.traveller;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;

import java.util.List;

/**
 * The plain list of common travellers, built in code: the name (Latin for international flights,
 * else the Chinese one, else the Latin one) over the id name. The list is the caller's own.
 */
public class TravellerInfoAdapter extends BaseAdapter {
    private final Context context;
    private final List<ATCommonTraveller> travellers;
    private final boolean internationalFlight;

    public TravellerInfoAdapter(Context context, List<ATCommonTraveller> travellers, boolean internationalFlight) {
        this.context = context;
        this.travellers = travellers;
        this.internationalFlight = internationalFlight;
    }

    @Override
    public int getCount() {
        return travellers == null ? 0 : travellers.size();
    }

    @Override
    public Object getItem(int position) {
        return travellers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(context);
            name.setId(R.id.name_text_view);
            row.addView(name);
            TextView text = new TextView(context);
            text.setId(R.id.text_text_view);
            row.addView(text);
            convertView = row;
        }
        ATTraveller traveller = travellers.get(position).getTraveller();
        String chinese = join(traveller.getLastChineseName(), traveller.getFirstChineseName(), "");
        String latin = join(traveller.getLastName(), traveller.getFirstName(), " ");
        ((TextView) convertView.findViewById(R.id.name_text_view)).setText(internationalFlight || chinese.isEmpty() ? latin : chinese);
        ((TextView) convertView.findViewById(R.id.text_text_view)).setText(traveller.getIdName());
        return convertView;
    }

    static String join(String last, String first, String separator) {
        if (last == null || last.isEmpty()) {
            return first == null ? "" : first;
        }
        return first == null || first.isEmpty() ? last : last + separator + first;
    }
}
