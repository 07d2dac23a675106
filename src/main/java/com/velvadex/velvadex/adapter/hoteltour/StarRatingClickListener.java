/*
 * Handles taps on a star-rating label. Position 0 is treated as an exclusive option, and every
 * other position toggles on its own. Each tap updates both the label views in the owner's
 * starViews and the select flags in the owner's stars list, then makes sure at least one option
 * stays selected.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.view.View;

class StarRatingClickListener implements View.OnClickListener {
    final StarRatingAdapter owner;
    final int position;
    final StarRatingViewHolder holder;

    StarRatingClickListener(StarRatingAdapter owner, int position, StarRatingViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Tapping item 0 selects it and clears every other collected label and its rating.
        if (position == 0) {
            owner.starViews.get(0).setSelected(true);
            owner.stars.get(0).setSelect(true);
            for (int i = 0; i < owner.starViews.size(); i++) {
                if (i != 0) {
                    owner.starViews.get(i).setSelected(false);
                    owner.stars.get(i).setSelect(false);
                }
            }
        } else {
            // Any other tap clears item 0 and flips this row. For example, tapping 3 twice leaves
            // no specific rating selected, so the check below selects item 0 again.
            owner.starViews.get(0).setSelected(false);
            owner.stars.get(0).setSelect(false);
            if (holder.label.isSelected()) {
                holder.label.setSelected(false);
                owner.stars.get(position).setSelect(false);
            } else {
                owner.stars.get(position).setSelect(true);
                holder.label.setSelected(true);
            }
        }

        // when no specific rating is selected, fall back to the first item
        owner.selectedStates.clear();
        // The loop starts at 1, so item 0's own state does not count as a specific selection.
        for (int i = 1; i < owner.starViews.size(); i++) {
            owner.selectedStates.add(owner.starViews.get(i).isSelected());
        }
        if (!owner.selectedStates.contains(true)) {
            owner.starViews.get(0).setSelected(true);
            owner.stars.get(0).setSelect(true);
        }
    }
}
