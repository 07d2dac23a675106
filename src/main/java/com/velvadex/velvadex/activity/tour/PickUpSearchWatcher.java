/*
 * Drives the pickup point search as the user types. Empty text brings back the full pickup list,
 * and any text clears the previous matches and reruns the activity's filter on the normalized
 * query.
 */
package com.velvadex.velvadex.activity.tour;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

class PickUpSearchWatcher implements TextWatcher {
    final ATPickUpListActivity activity;


    PickUpSearchWatcher(ATPickUpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty query shows the full list and hides both the no-result text and the search
        // list.
        if (StringUtils.isEmpty(s.toString())) {
            activity.pickupListView.setVisibility(View.VISIBLE);
            activity.noResultTextView.setVisibility(View.GONE);
            activity.searchListView.setVisibility(View.GONE);
        }
        // Any non-empty text, even a single space, starts a fresh search.
        if (s.toString().length() >= 1) {
            if (!ListUtils.isEmpty(activity.searchResults)) {
                activity.searchResults.clear();
            }
            // Spaces are removed before normalizing, so "a b" and "ab" search the same.
            activity.filterPickupPoints(StringUtils.normalize(s.toString()
                    .replaceAll(" ", "")));
        } else {
            // The input's text colour is reset to color_666 only for empty text.
            activity.searchEditText.setTextColor(activity.getResources().getColor(R.color.color_666));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
