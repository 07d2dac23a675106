/*
 * Lists the tours inside a package. Each row shows a name and, for tours with travel dates, a
 * chosen date and up to two session chips. The chosen date and session for each tour are kept in
 * selectedDates and selectedSessions, keyed by the tour id as a string and seeded on the tour's
 * first bind. TourSessionClickListener changes the session, passes the date key to the activity's
 * date dialog, and calls notifyDataSetChanged to redraw the highlight. One shared
 * TourSessionClickListener serves every clickable view, tells them apart by view id and reads the
 * tour or tour id from the tags set here.
 */
package com.velvadex.velvadex.adapter.tour;

import android.content.Context;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.model.fht.ATTourFromPackage;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 此适配器处理tour包含的译显/非译显两种布局的展示
 */
public class TourPackageAdapter extends CommonAdapter<ATTourFromPackage> {

    /**
     * A tour's entry is written only when its key is absent, from its preselected travel date.
     * Later binds keep it, so recycling a row does not reset the choice.
     */
    public HashMap<String, String> selectedDates = new HashMap<>();
    /**
     * Seeded with the first session's name and compared by text with the session chips, so session
     * names must differ within a tour.
     */
    public HashMap<String, String> selectedSessions = new HashMap<>();

    ThrottledClickListener sessionClickListener = new TourSessionClickListener(this);

    public TourPackageAdapter(Context context, List<ATTourFromPackage> tours, int layoutId) {
        super(context, tours, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ATTourFromPackage tour) {
        final int tourId = tour.getTourID();
        holder.setText2(R.id.tv_product_name, tour.getTourName());

        holder.setOnClickListener(R.id.tv_, sessionClickListener);

        holder.setOnClickListener(R.id.iv_pick_date, sessionClickListener);
        holder.setOnClickListener(R.id.tv_session_1, sessionClickListener);
        holder.setOnClickListener(R.id.tv_session_2, sessionClickListener);
        holder.setOnClickListener(R.id.rl_desc, sessionClickListener);
        // Stored under a key so it does not clash with the view's plain tag. The listener reads it
        // back with the same key to open the tour.
        holder.setTagWithKey(R.id.rl_desc, R.id.rl_desc, tour);


        // With no travel dates, the date title, session title and session block are hidden (GONE).
        // Otherwise all three are shown again, which recycled rows need.
        if (ListUtils.isEmpty(tour.getTravelDates())) { // no travel date, 非译显
            holder.setVisible(R.id.tv_date_title, false);
            holder.setVisible(R.id.tv_session, false);
            holder.setVisible(R.id.ll_session, false);
        } else { // 译显
            holder.setVisible(R.id.tv_date_title, true);
            holder.setVisible(R.id.tv_session, true);
            holder.setVisible(R.id.ll_session, true);

            if (!selectedDates.keySet().contains(String.valueOf(tour.getTourID()))) { // init selected date value
                selectedDates.put(String.valueOf(tour.getTourID()), tour.getSelectTravelDate());
            }
            if (!selectedSessions.keySet().contains(String.valueOf(tour.getTourID()))) {
                // A tour with travel dates must have at least one session, because get(0) seeds
                // the default here before the emptiness check below.
                selectedSessions.put(String.valueOf(tour.getTourID()), tour.getTourSessions().get(0).getTourSessionName());
            }
            holder.setText2(R.id.tv_, DateUtils.formatDate(selectedDates.get(String.valueOf(tour.getTourID()))));

            // set pick date
            holder.setTag(R.id.iv_pick_date, tour);
            // Both date views carry the tour, so the listener can open the date dialog for it.
            holder.setTag(R.id.tv_, tour);

            // set tour session
            if (!ListUtils.isEmpty(tour.getTourSessions())) {
                // Both chips are hidden first so a recycled row does not keep a second chip from a
                // two-session tour, and one or two are then shown. A tour with more than two
                // sessions shows neither.
                holder.setInvisible(R.id.tv_session_1, false);
                holder.setInvisible(R.id.tv_session_2, false);
                if (tour.getTourSessions().size() == 2) { // 2 session
                    holder.setInvisible(R.id.tv_session_1, true)
                            .setText2(R.id.tv_session_1, tour.getTourSessions().get(0).getTourSessionName());
                    holder.setInvisible(R.id.tv_session_2, true)
                            .setText2(R.id.tv_session_2, tour.getTourSessions().get(1).getTourSessionName());
                    bindSession((TextView) holder.findView(R.id.tv_session_1), tourId, 1, holder);
                    bindSession((TextView) holder.findView(R.id.tv_session_2), tourId, 2, holder);

                } else if (tour.getTourSessions().size() == 1) { //1 session
                    holder.setInvisible(R.id.tv_session_1, true)
                            .setText2(R.id.tv_session_1, tour.getTourSessions().get(0).getTourSessionName());
                    bindSession((TextView) holder.findView(R.id.tv_session_1), tourId, 1, holder);
                }
            }
        }
    }

    /**
     * bind session
     */
    private void bindSession(TextView tv, int tourId, int index, ViewHolder holder) {
        // The tag is keyed by the chip's own id, and TourSessionClickListener uses that key to
        // read back the tour id.
        tv.setTag(tv.getId(), tourId);
        // Example: when the entry for tour 7 in selectedSessions holds the second session's name,
        // tv_session_2 gets the selected style and pointer_2 shows. tv_session_1 is then drawn
        // normal with pointer_1 hidden.
        if (selectedSessions.get(String.valueOf(tourId)).equals(tv.getText().toString())) {
            tv.setBackgroundResource(R.drawable.fht_tour_session_selected);
            tv.setTextColor(context.getResources().getColor(R.color.color_white));
            setIndicatorVisible(index, true, holder);
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.black));
            tv.setBackgroundResource(R.drawable.fht_tour_session_normal);
            setIndicatorVisible(index, false, holder);
        }
    }

    /**
     * Index 1 drives pointer_1 and any other index drives pointer_2. A hidden pointer is
     * INVISIBLE, so it keeps its space.
     */
    private void setIndicatorVisible(int index, boolean show, ViewHolder holder) {
        if (index == 1) {
            if (show) {
                holder.setInvisible(R.id.pointer_1, true);
            } else {
                holder.setInvisible(R.id.pointer_1, false);
            }
        } else {
            if (show) {
                holder.setInvisible(R.id.pointer_2, true);
            } else {
                holder.setInvisible(R.id.pointer_2, false);
            }
        }
    }

}
