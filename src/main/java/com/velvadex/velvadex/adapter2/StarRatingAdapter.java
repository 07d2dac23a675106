/*
 * Shows star-rating chips whose selected state mirrors each ATStarRating's select flag. getView
 * binds the text and state, then attaches a StarRatingClickListener holding the position and
 * holder; the listener edits the flags and calls notifyDataSetChanged.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.flight_hotel.ATStarRating;
import com.velvadex.velvadex.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StarRatingAdapter extends BaseAdapter{

    /**
     * A copy of the constructor's list, so adding or removing items in the caller's list leaves it
     * unchanged, though the ATStarRating objects themselves are shared.
     */
    List<ATStarRating> starRatings = new ArrayList<>();

    private Context context;

    public StarRatingAdapter(Context context, List<ATStarRating> starRatings){
        this.starRatings = new ArrayList<>(starRatings);
        this.context = context;
    }

    @Override
    public int getCount() {
        return starRatings.size();
    }

    @Override
    public Object getItem(int position) {
        return starRatings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        StarRatingViewHolder holder;

        if (v == null){
            holder = new StarRatingViewHolder(this);
            v = View.inflate(context, R.layout.cell_only_text, null);
            holder.starText = (TextView) v.findViewById(R.id.star_text);
            v.setTag(holder);
            // The position goes into the text view's tag and is read back below, so the listener
            // gets the current position even on recycled views.
            holder.starText.setTag(position);
        }else{
            holder = (StarRatingViewHolder) v.getTag();
            holder.starText.setTag(position);
        }

        holder.starText.setSelected(starRatings.get(position).isSelect());

        holder.starText.setText(AppUtils.getStarText(context, starRatings.get(position).getStarRatingName()));

        int tag = (Integer)holder.starText.getTag();

        holder.starText.setOnClickListener(new StarRatingClickListener(this, tag, holder));

        return v;
    }

    /**
     * Selects the first rating and clears the rest. It needs at least one rating, because get(0)
     * throws on an empty list.
     */
    public void resetSelection(){
        starRatings.get(0).setSelect(true);
        for (int i = 0; i < starRatings.size(); i++){
            if (i != 0)
                starRatings.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    public List<ATStarRating> getStarRatings(){
        return starRatings;
    }

}
