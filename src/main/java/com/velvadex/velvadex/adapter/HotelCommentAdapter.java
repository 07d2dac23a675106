/*
 * Backs a list of hotel review comments, with one inflated row per comment. getView first obtains
 * a row and points the shared holder field at its views, then bindComment fills those views from
 * the comment at that position, so the two must run in that order. formatDate rewrites creation
 * dates as yyyy-MM-dd. The expanded state of every comment body is kept in one array owned by the
 * adapter.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATHotelCommentReviewComment;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.widget.ExpandableTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HotelCommentAdapter extends BaseAdapter {

    private Context context;
    private List<ATHotelCommentReviewComment> comments;
    /**
     * Points at the holder of the row most recently prepared in initViewHolder; bindComment writes
     * through it, so calling bindComment on its own fills whichever row was prepared last.
     */
    private CommentViewHolder holder;
    /**
     * Scratch value for the parse branch of formatDate; it carries nothing between calls.
     */
    private Date date;
    /**
     * Handed to every row's body text together with that row's position, so the one array outlives
     * the recycled views.
     */
    private final SparseBooleanArray expandedStates;

    public HotelCommentAdapter(Context context, List<ATHotelCommentReviewComment> comments) {
        this.context = context;
        this.comments = comments;

        expandedStates = new SparseBooleanArray();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = initViewHolder(convertView);
        bindComment(position);

        return convertView;

    }

    private View initViewHolder(View convertView) {
        // A new row finds its views once and stores the holder as its tag; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.hotel_comment_item, null);
            holder = new CommentViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id
                    .hotel_detail_comment_title);
            holder.rating = (RatingBar) convertView.findViewById(R.id.hotel_detail_comment_rating);
            holder.reviewerName = (TextView) convertView.findViewById(R.id
                    .hotel_detail_comment_user);
            holder.flag = (ImageView) convertView.findViewById(R
                    .id.hotel_detail_comment_flag);
            holder.country = (TextView) convertView.findViewById(R
                    .id.hotel_detail_comment_country);
            holder.date = (TextView) convertView.findViewById(R
                    .id.hotel_detail_comment_date);
            holder.comment = (ExpandableTextView)
                    convertView
                            .findViewById(R.id.hotel_detail_comment_detail);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        return convertView;
    }

    public void bindComment(int position) {
        ATHotelCommentReviewComment comment = comments.get(position);

        holder.title.setText(comment.getTitle());
        String rewritteDate = formatDate(comment.getCreatedDate());
        holder.date.setText(rewritteDate);
        holder.reviewerName.setText(comment
                .getReviewerName());
        holder.country.setText(comment
                .getCountryName());
        holder.rating.setRating(comment.getAvgReviewerRating());
        holder.comment
                .setText(comment.getComments(), expandedStates, position);


    }

    /**
     * Accepts two shapes. Text containing the marker string has its first run of digits taken as
     * epoch milliseconds. Any other text is parsed as yyyy-MM-dd. Both come out as yyyy-MM-dd;
     * text that parses as neither is shown unchanged.
     */
    private String formatDate(String date) {

        String rewrittenDate;

        if (date.contains(context.getString(R.string.hotel_detail_reformat_date))) {
            // The regex keeps the first run of digits, so "ref 1500000000000 end" becomes
            // "1500000000000". With no digits the text is left as it is and Long.parseLong throws
            // a NumberFormatException, which is not caught here. The millis are formatted in the
            // device's default time zone.
            rewrittenDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(date.replaceAll("\\D*(\\d+).*", "$1"))));
        } else {
            try {
                // parse reads from the start and ignores trailing text, so "2017-05-03T10:00"
                // gives 2017-05-03; the format is lenient by default, so "2017-13-01" rolls over
                // to 2018-01-01.
                this.date = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            } catch (ParseException e) {
                AppLog.error(e.getMessage());
                // Text in neither shape is shown as it came.
                return date;
            }

            rewrittenDate = new SimpleDateFormat("yyyy-MM-dd").format(this.date);

        }
        return rewrittenDate;
    }
}
