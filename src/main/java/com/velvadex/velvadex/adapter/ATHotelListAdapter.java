/*
 * Shows hotel search results in a RecyclerView, one hotel_search_list_item row per hotel.
 * onBindViewHolder skips empty lists and null entries, sets the row click handler when a listener
 * exists, and hands the rest to bindHolder. bindHolder fills the picture, name, price, location,
 * review figures and star level, then calls bindServiceIcons for the perk icons. The hotel list
 * comes in through the constructor and the listener through setListener, which must be called
 * before binding for clicks to be reported.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.listener.ViewClickListener;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.util.ATUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.common.ui.customview.xrecyclerview.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class ATHotelListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ATHotelList> hotels;
    private OnItemClickListener listener;
    private String[] levels;

    /**
     * The list passed in is the one every later bind and item count reads.
     */
    public ATHotelListAdapter(Context context, List<ATHotelList> hotels) {
        this.context = context;
        this.hotels = hotels;
        levels = context.getResources().getStringArray(R.array.hotel_list_level);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_search_list_item, parent, false);
        HotelListHolder hotelListHolder = new HotelListHolder(view);
        return hotelListHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (ListUtils.isEmpty(hotels)) {
            return;
        }
        ATHotelList hotelList = hotels.get(position);
        if (hotelList == null) {
            return;
        }
        HotelListHolder holder = (HotelListHolder) viewHolder;
        // With no listener at bind time the row gets no click handler; otherwise the handler's
        // onViewClick reports the position this row was bound at.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
        bindHolder(holder, hotelList);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(hotels) ? 0 : hotels.size();
    }

    /**
     * Returns the base class default, RecyclerView.NO_ID, so no stable ids are provided.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    private void bindHolder(HotelListHolder holder, ATHotelList hotelList) {

        // The front page image loads with the small default image as both placeholder and error
        // image.
        Glide.with(context).load(hotelList.getFrontPgImage()).placeholder(R.drawable.default_image_small)
                .error(R.drawable.default_image_small).into(holder.frontPgImageImageView);
        // When both names are present, the locale name is shown with the plain name in brackets,
        // so locale "A" and name "B" give "A", left_bracket, "B", right_bracket. A single name is
        // shown as it is, and with neither name the text view is not touched.
        if (!StringUtils.isEmpty(hotelList.getHotelName()) && !StringUtils.isEmpty(hotelList.getHotelNameLocale())) {
            String hotelName=StringUtils.concat(new String[]{hotelList.getHotelNameLocale(),ResourceHelper.getString2(R.string.left_bracket)
                    ,hotelList.getHotelName(),ResourceHelper.getString2(R.string.right_bracket)});
            holder.hotelNameTextView.setText(hotelName);
        }else if(!StringUtils.isEmpty(hotelList.getHotelName()) && StringUtils.isEmpty(hotelList.getHotelNameLocale())){
            holder.hotelNameTextView.setText(hotelList.getHotelName());
        }else if(StringUtils.isEmpty(hotelList.getHotelName()) && !StringUtils.isEmpty(hotelList.getHotelNameLocale())){
            holder.hotelNameTextView.setText(hotelList.getHotelNameLocale());
        }
        // An empty price is cleared rather than left as it was.
        if (!StringUtils.isEmpty(hotelList.getAvgPriceCNY())) {
            holder.avgPriceTextView.setText(hotelList.getAvgPriceCNY());
        } else {
            holder.avgPriceTextView.setText("");
        }
        if (!StringUtils.isEmpty(hotelList.getLocation())) {
            holder.locationTextView.setText(hotelList.getLocation());
        } else {
            holder.locationTextView.setText("");
        }
        // An empty review count leaves all four review views unchanged. A count equal to the zero
        // string resource hides both labels and clears both figures, and any other count shows the
        // labels, the count and the review score.
        if (!StringUtils.isEmpty(hotelList.getHotelReviewCount())) {
            if (context.getString(R.string.zero).equals(hotelList.getHotelReviewCount())) {
                holder.commentTextView.setVisibility(View.GONE);
                holder.hotelReviewCountTextView.setText("");
                holder.scoreTextView.setVisibility(View.GONE);
                holder.hotelReviewScoreTextView.setText("");
            } else {
                holder.commentTextView.setVisibility(View.VISIBLE);
                holder.hotelReviewCountTextView.setText(hotelList.getHotelReviewCount());
                holder.scoreTextView.setVisibility(View.VISIBLE);
                String hotelFinalMarkExactSrt=hotelList.getHotelReviewScore();
                holder.hotelReviewScoreTextView.setText(hotelFinalMarkExactSrt);
            }
         }
        if (!StringUtils.isEmpty(hotelList.getStarRating())) {
            // Only the first character of the rating is used, so "4.5" passes "4" to
            // ATUtils.getHotelLevelText; an empty rating leaves the star text unchanged.
            String StarRating = hotelList.getStarRating().substring(0, 1);
            holder.starLevelTextView.setText(ATUtils.getHotelLevelText(context, StarRating, false));
        }
        bindServiceIcons(holder,hotelList);
    }

    /**
     * Every branch sets each icon's visibility explicitly, so a recycled row never keeps the icons
     * of the hotel it showed before.
     */
    private void bindServiceIcons(HotelListHolder holder, ATHotelList hotelList) {
        // The four cases reduce to this: the cash reward icon is visible exactly when isCashRebate
        // is true, and the city tour icon exactly when isFreeCityTour is true.
        if(hotelList.isCashRebate()&&hotelList.isFreeCityTour()){
            holder.rightCashRewardImageView.setVisibility(View.VISIBLE);
            holder.freePlaceImageView.setVisibility(View.VISIBLE);
        }else if(hotelList.isCashRebate()&&!hotelList.isFreeCityTour()){
            holder.rightCashRewardImageView.setVisibility(View.VISIBLE);
            holder.freePlaceImageView.setVisibility(View.GONE);
        }else if(!hotelList.isCashRebate()&&hotelList.isFreeCityTour()){
            holder.rightCashRewardImageView.setVisibility(View.GONE);
            holder.freePlaceImageView.setVisibility(View.VISIBLE);
        }else{
            holder.rightCashRewardImageView.setVisibility(View.GONE);
            holder.freePlaceImageView.setVisibility(View.GONE);
        }
        // Free wifi shows the wifi icon. Free transfer shows transferFree_imageView beside it when
        // wifi is also free, and left_transferFree_imageView instead when it is not, so at most
        // one transfer icon is ever visible.
        if(hotelList.isFreeWifi()&&hotelList.isFreeTransfer()){
            holder.leftTransferFreeImageView.setVisibility(View.GONE);
            holder.wifiFreeImageView.setVisibility(View.VISIBLE);
            holder.transferFreeImageView.setVisibility(View.VISIBLE);
        }else if(hotelList.isFreeWifi()&&!hotelList.isFreeTransfer()){
            holder.leftTransferFreeImageView.setVisibility(View.GONE);
            holder.wifiFreeImageView.setVisibility(View.VISIBLE);
            holder.transferFreeImageView.setVisibility(View.GONE);
        }else if(!hotelList.isFreeWifi()&&hotelList.isFreeTransfer()){
            holder.leftTransferFreeImageView.setVisibility(View.VISIBLE);
            holder.wifiFreeImageView.setVisibility(View.GONE);
            holder.transferFreeImageView.setVisibility(View.GONE);
        }else{
            holder.leftTransferFreeImageView.setVisibility(View.GONE);
            holder.wifiFreeImageView.setVisibility(View.GONE);
            holder.transferFreeImageView.setVisibility(View.GONE);
        }

    }

    /**
     * Holds one search row; ButterKnife.bind in the constructor fills every annotated field from
     * the inflated view, so the fields are set before onBindViewHolder uses them.
     */
    class HotelListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.frontPgImage_imageView)
        ImageView frontPgImageImageView;
        @Bind(R.id.wifiFree_imageView)
        ImageView wifiFreeImageView;
        @Bind(R.id.transferFree_imageView)
        ImageView transferFreeImageView;
        @Bind(R.id.left_transferFree_imageView)
        ImageView leftTransferFreeImageView;
        @Bind(R.id.is_free_CityTour_imageView)
        ImageView freePlaceImageView;
        @Bind(R.id.starLevel_textView)
        TextView starLevelTextView;
        @Bind(R.id.right_cashReward_textView)
        ImageView rightCashRewardImageView;
        @Bind(R.id.hotelName_textView)
        TextView hotelNameTextView;
        @Bind(R.id.location_textView)
        TextView locationTextView;
        @Bind(R.id.avgPrice_textView)
        TextView avgPriceTextView;
        @Bind(R.id.hotelReviewScore_textView)
        TextView hotelReviewScoreTextView;
        @Bind(R.id.hotelReviewCount_textView)
        TextView hotelReviewCountTextView;
        @Bind(R.id.score_textView)
        TextView scoreTextView;
        @Bind(R.id.comment_textView)
        TextView commentTextView;


        public HotelListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
