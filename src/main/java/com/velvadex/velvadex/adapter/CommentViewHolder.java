/*
 * Holds the views of one comment row, so HotelCommentAdapter looks them up once when the row is
 * inflated and reuses them through the row's tag.
 */
package com.velvadex.velvadex.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velvadex.velvadex.widget.ExpandableTextView;

public class CommentViewHolder {
    TextView title;
    RatingBar rating;
    ExpandableTextView comment;

    TextView reviewerName;
    ImageView flag;
    TextView country;
    TextView date;

    final HotelCommentAdapter owner;

    public CommentViewHolder(HotelCommentAdapter hotelCommentAdapter) {
        owner = hotelCommentAdapter;
    }
}
