/*
 * Feeds common travellers to an Android list view. The list view asks getCount for the number of
 * rows, then calls getView once per visible position. getView reuses or inflates a row and fills
 * it from the traveller at that position, and the private join helper builds each name from its
 * two parts. The adapter holds only the references given to its constructor, so the caller's list
 * and travellerValue decide what every row shows.
 */
package com.velvadex.velvadex.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.person_center.ATTravellerValue;

import java.util.List;

/**
 * Rows of user_air_traveller_item for the booking picker: the check box shows the traveller's
 * select flag (the screen's item click changes it), the name is the Latin one for international
 * flights and the Chinese one otherwise (Latin when there is none), then the id name.
 * The list is the caller's own, so notifyDataSetChanged shows its changes.
 */
public class TravellerAdapter extends BaseAdapter {

    public interface OnItemSelectListener {
        void onItemSelected(int position, boolean isSelected);
    }

    private final Context context;
    private final List<ATCommonTraveller> travellers;
    /**
     * Read anew on every getView call, so a change to isInternationalFlight shows after the next
     * redraw.
     */
    private final ATTravellerValue travellerValue;
    private final OnItemSelectListener listener;

    public TravellerAdapter(Context context, List<ATCommonTraveller> travellers, ATTravellerValue travellerValue,
                            OnItemSelectListener listener) {
        this.context = context;
        this.travellers = travellers;
        this.travellerValue = travellerValue;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn and getItem and getView, which assume
        // a non-null list, are not asked for any position.
        return travellers == null ? 0 : travellers.size();
    }

    @Override
    public Object getItem(int position) {
        return travellers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the traveller, when
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row arrives as convertView, and a new one is inflated only when there is
        // none. Every field is set again below, so nothing from the row's previous traveller stays
        // visible.
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself; parent only
            // supplies layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.user_air_traveller_item, parent, false);
        }
        ATTraveller traveller = travellers.get(position).getTraveller();
        // The Chinese name joins surname and given name with no gap, e.g. 张 and 三 give 张三. The
        // Latin name joins them with a space, e.g. Smith and John give "Smith John".
        String chinese = join(traveller.getLastChineseName(), traveller.getFirstChineseName(), "");
        String latin = join(traveller.getLastName(), traveller.getFirstName(), " ");
        ((TextView) convertView.findViewById(R.id.name_text_view)).setText(
                travellerValue.isInternationalFlight() || chinese.isEmpty() ? latin : chinese);
        ((TextView) convertView.findViewById(R.id.text_text_view)).setText(traveller.getIdName());
        ((CheckBox) convertView.findViewById(R.id.traveller_check_box)).setChecked(traveller.isSelect());
        return convertView;
    }

    /**
     * Returns first alone when last is null or empty (and "" when first is null too), last alone
     * when first is null or empty, and otherwise last, separator, first. It never returns null, so
     * the isEmpty call in getView cannot throw.
     */
    private static String join(String last, String first, String separator) {
        if (last == null || last.isEmpty()) {
            return first == null ? "" : first;
        }
        return first == null || first.isEmpty() ? last : last + separator + first;
    }
}
