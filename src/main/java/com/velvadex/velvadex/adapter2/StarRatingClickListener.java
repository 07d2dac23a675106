/*
 * Applies a tap on a star-rating chip. The first chip selects itself and clears all others; any
 * other chip clears the first and toggles its own flag, which can leave none selected. The adapter
 * then redraws.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;

class StarRatingClickListener implements View.OnClickListener {

    final StarRatingAdapter adapter;
    final int position;
    final StarRatingViewHolder holder;

    StarRatingClickListener(StarRatingAdapter adapter, int position, StarRatingViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (position == 0){
            adapter.starRatings.get(0).setSelect(true);
            for (int i = 0; i < adapter.starRatings.size(); i++){
                if (i != 0)
                    adapter.starRatings.get(i).setSelect(false);
            }
        }else{
            adapter.starRatings.get(0).setSelect(false);

            // The toggle reads the view's selected state, which getView set from the same flag.
            if (holder.starText.isSelected()) {
                holder.starText.setSelected(false);
                adapter.starRatings.get(position).setSelect(false);
            } else {
                adapter.starRatings.get(position).setSelect(true);
                holder.starText.setSelected(true);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
