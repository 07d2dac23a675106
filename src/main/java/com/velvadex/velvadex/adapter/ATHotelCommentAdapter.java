/*
 * Shows hotel reviews in a RecyclerView, one hotel_detail_comment_item row per comment, filling
 * title, date, reviewer name, country, a one-decimal score and an expandable body. The comment
 * list comes in through the constructor, and both getItemCount and onBindViewHolder read it. Dates
 * pass through formatDate, which turns either an embedded millisecond count or yyyy-MM-dd text
 * into yyyy-MM-dd. One SparseBooleanArray is shared by every row's body view.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATHotelCommentReviewComment;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.ExpandableTextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ATHotelCommentAdapter extends RecyclerView.Adapter {

    /**
     * Created once per adapter and handed to each row's ExpandableTextView together with that
     * row's position.
     */
    private final SparseBooleanArray expandedStates;
    private Context context;
    private List<ATHotelCommentReviewComment> comments;
    /**
     * Overwritten on every bind and read straight after, so it only ever holds the rating of the
     * comment bound last.
     */
    private Float avgRating;
    private Date date;

    public ATHotelCommentAdapter(Context context, List<ATHotelCommentReviewComment> comments) {
        this.context = context;
        this.comments = comments;
        expandedStates = new SparseBooleanArray();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ATHotelCommentViewholder(LayoutInflater.from(context).inflate(R.layout.hotel_detail_comment_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position ) {
        ATHotelCommentViewholder viewholder = (ATHotelCommentViewholder) holder;
        if (ListUtils.isEmpty(comments)) {
            return;
        }
        ATHotelCommentReviewComment comment = comments.get(position);
        if (comment == null) {
            return;
        }
        avgRating=comment.getAvgReviewerRating();
        viewholder.tvTitle.setText(comment.getTitle());
        String date = formatDate(comment.getCreatedDate());
        viewholder.tvDate.setText(date);
        viewholder.tvName.setText(comment.getReviewerName());
        viewholder.tvCountry.setText(comment.getCountryName());
        // The pattern "##0.0" always prints one decimal and at least one integer digit, so 4.56
        // becomes "4.6" and 0.5 becomes "0.5"; the comment_score string is appended after it.
        DecimalFormat df = new DecimalFormat("##0.0");
        viewholder.rbScore.setText(StringUtils.concat(new String[]{df.format(avgRating)
                   ,context.getString(R.string.comment_score)}));
        viewholder.tvContent.setText(comment.getComments(),expandedStates,position);
    }

    /**
     * Returns the created date as yyyy-MM-dd. The branch depends on whether the text contains the
     * ATAdd string. A failed parse is logged and the text is returned as it came.
     */
    private String formatDate(String initDate) {
        String date;
        if (initDate.contains(context.getString(R.string.ATAdd))) {
            // The regex keeps the first run of digits, so "ab123cd" gives "123", which is read as
            // milliseconds since the epoch and formatted in the default time zone.
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(initDate.replaceAll("\\D*(\\d+).*", "$1"))));
        } else {
            try {
                // Parsing and then reformatting with the same pattern normalises the text: a
                // single-digit month or day gains a leading zero, and anything after the date part
                // is dropped.
                this.date = new SimpleDateFormat("yyyy-MM-dd").parse(initDate);
            } catch (ParseException e) {
                AppLog.error(e.getMessage());
                return initDate;
            }

            date = new SimpleDateFormat("yyyy-MM-dd").format(this.date);
        }
        return date;
    }

    /**
     * Returns the base adapter's default, RecyclerView.NO_ID, so rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return ListUtils.isEmpty(comments) ? 0 : comments.size();
    }

    class ATHotelCommentViewholder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_hotel_detail_comment_item_title)
        TextView tvTitle;
        @Bind(R.id.rb_hotel_comment_item_score)
        TextView rbScore;
        @Bind(R.id.expand_text_view)
        ExpandableTextView tvContent;
        @Bind(R.id.tv_hotel_comment_item_name)
        TextView tvName;
        @Bind(R.id.iv_hotel_comment_item_head)
        ImageView ivHead;
        @Bind(R.id.tv_hotel_comment_item_country)
        TextView tvCountry;
        @Bind(R.id.tv_hotel_comment_item_date)
        TextView tvDate;

        public ATHotelCommentViewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
