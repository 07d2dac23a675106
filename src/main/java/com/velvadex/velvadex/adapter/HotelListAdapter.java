/*
 * Binds a list of hotel summaries to recycled rows. On the first use of a row, getView inflates it
 * and bindViews caches its child views in a HotelListViewHolder. On every bind, bindHotel fills in
 * the image, names, price, location, reviews, star label and feature icons. Star labels come from
 * a string array read once in the constructor. The image is loaded by Glide, with the placeholder
 * drawable shown both while loading and on error.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class HotelListAdapter extends BaseAdapter {

    private Context context;

    private List<ATHotelList> hotels;
    /**
     * These are labels from R.array.star_rating. bindHotel reads indexes 0 to 3 for ratings
     * starting with 2 to 5, so the array needs at least four entries.
     */
    private String[] starLabels;

    public HotelListAdapter(Context context, List<ATHotelList> hotels) {
        this.context = context;
        this.hotels = hotels;

        this.starLabels = context.getResources().getStringArray(
                R.array.star_rating);
    }

    @Override
    public int getCount() {
        // The list given to the constructor is kept by reference, not copied, so later changes to
        // it appear once the adapter is told its data changed.
        return hotels.size();
    }

    @Override
    public Object getItem(int position) {
        return hotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelListViewHolder holder;

        if (convertView == null) {
            holder = new HotelListViewHolder(this);

            convertView = View.inflate(context,
                    R.layout.adapter_hotel_list_item, null);
            // Child lookups run once per inflated row; the holder stored as the tag lets reused
            // rows skip them.
            bindViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (HotelListViewHolder) convertView.getTag();
        }

        ATHotelList hotel = hotels.get(position);

        // A null entry skips binding, so a recycled row keeps showing whatever hotel was last
        // bound to it.
        if (hotel != null) {
            bindHotel(holder, hotel);
        }

        return convertView;
    }

    private void bindHotel(HotelListViewHolder holder, ATHotelList hotel) {
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not go
        // on to show the previous hotel's image.
        com.bumptech.glide.Glide.with(context).load(hotel.getFrontPgImage()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.image);

        if (!StringUtils.isEmpty(hotel.getHotelNameLocale())) {
            // Shows the local name followed by the name in brackets. Only the name is shown when
            // the local name is empty.
            holder.name.setText(StringUtils.concat(new String[]{hotel.getHotelNameLocale(),
                    context.getString(R.string.brackets_left),
                    hotel.getHotelName(), context.getString(R.string.brackets_right)}));
        } else {
            holder.name.setText(hotel.getHotelName());
        }

        // Empty values clear their text because the row may be recycled and still hold another
        // hotel's price or location.
        if (!StringUtils.isEmpty(hotel.getAvgPriceCNY())) {
            holder.price.setText(hotel.getAvgPriceCNY());
        } else {
            holder.price.setText("");
        }

        if (!StringUtils.isEmpty(hotel.getLocation())) {
            holder.location.setText(hotel.getLocation());
        } else {
            holder.location.setText("");
        }

        // A count equal to the no_comment string hides the review container and label and clears
        // the count and score; any other count shows them. An empty count changes none of these
        // views, so a recycled row keeps its earlier review state.
        if (!StringUtils.isEmpty(hotel.getHotelReviewCount())) {
            if (context.getString(R.string.no_comment).equals(
                    hotel.getHotelReviewCount())) {
                holder.reviewContainer.setVisibility(View.GONE);
                holder.reviewCount.setText("");
                holder.reviewLabel.setVisibility(View.GONE);
                holder.score.setText("");
            } else {
                holder.reviewContainer.setVisibility(View.VISIBLE);
                holder.reviewCount.setText(hotel.getHotelReviewCount());
                holder.reviewLabel.setVisibility(View.VISIBLE);
                holder.score.setText(hotel.getHotelReviewScore());
            }
        }

        // 星级
        holder.starRating.setText("");
        // An empty rating leaves the label blank, since it was cleared just above.
        if (!StringUtils.isEmpty(hotel.getStarRating())) {
            // Only the first character counts, so "4.5" selects starLabels[2]. A leading digit
            // other than 2 to 5 leaves the label empty.
            switch (hotel.getStarRating().substring(0, 1)) {

                case "2":
                    holder.starRating.setText(starLabels[0]);
                    break;
                case "3":
                    holder.starRating.setText(starLabels[1]);
                    break;
                case "4":
                    holder.starRating.setText(starLabels[2]);
                    break;
                case "5":
                    holder.starRating.setText(starLabels[3]);
                    break;
                default:
                    break;
            }
        }

        bindFeatures(holder, hotel);
    }

    private void bindFeatures(HotelListViewHolder holder, ATHotelList hotel) {

        if (hotel.isCashRebate() && hotel.isFreeCityTour()) {

            holder.giftIcon.setVisibility(View.GONE);
            holder.tourIcon.setVisibility(View.GONE);
            holder.cashIcon.setVisibility(View.GONE);
        } else if (hotel.isCashRebate() && (!hotel.isFreeCityTour())) {

            holder.giftIcon.setVisibility(View.GONE);
            holder.tourIcon.setVisibility(View.GONE);
            holder.cashIcon.setVisibility(View.GONE);
        } else if (!hotel.isCashRebate() && hotel.isFreeCityTour()) {

            holder.giftIcon.setVisibility(View.GONE);
            holder.tourIcon.setVisibility(View.GONE);
            holder.cashIcon.setVisibility(View.GONE);
        } else {
            holder.giftIcon.setVisibility(View.GONE);
            holder.tourIcon.setVisibility(View.GONE);
            holder.cashIcon.setVisibility(View.GONE);
        }

        // The wifi and transfer flags choose among three icons. Both free shows the wifi and
        // transfer icons, wifi alone shows only the wifi icon, transfer alone shows the separate
        // transferOnly icon, and neither hides all three. Every branch sets all three icons, so a
        // recycled row never keeps icons from an earlier bind.
        if (hotel.isFreeWifi() && hotel.isFreeTransfer()) {

            holder.transferOnlyIcon.setVisibility(View.GONE);
            holder.wifiIcon.setVisibility(View.VISIBLE);
            holder.transferIcon.setVisibility(View.VISIBLE);
        } else if (hotel.isFreeWifi() && (!hotel.isFreeTransfer())) {

            holder.transferOnlyIcon.setVisibility(View.GONE);
            holder.wifiIcon.setVisibility(View.VISIBLE);
            holder.transferIcon.setVisibility(View.GONE);
        } else if (!hotel.isFreeWifi() && hotel.isFreeTransfer()) {

            holder.transferOnlyIcon.setVisibility(View.VISIBLE);
            holder.wifiIcon.setVisibility(View.GONE);
            holder.transferIcon.setVisibility(View.GONE);
        } else {
            holder.transferOnlyIcon.setVisibility(View.GONE);
            holder.wifiIcon.setVisibility(View.GONE);
            holder.transferIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each child of the row layout once and stores it in the holder. The casts require
     * these ids to have these widget types, with review_container being a TextView.
     */
    private void bindViews(HotelListViewHolder holder, View convertView) {
        holder.image = (ImageView) convertView.findViewById(R.id.image);
        holder.name = (TextView) convertView.findViewById(R.id.hotel_name);
        holder.price = (TextView) convertView.findViewById(R.id.price);
        holder.score = (TextView) convertView.findViewById(R.id.score);
        holder.location = (TextView) convertView.findViewById(R.id.location);
        holder.reviewCount = (TextView) convertView
                .findViewById(R.id.review_count);
        holder.reviewLabel = (TextView) convertView
                .findViewById(R.id.review_label);
        holder.reviewContainer = (TextView) convertView
                .findViewById(R.id.review_container);
        holder.wifiIcon = (ImageView) convertView.findViewById(R.id.wifiIcon);
        holder.transferIcon = (ImageView) convertView
                .findViewById(R.id.transferIcon);
        holder.cashIcon = (ImageView) convertView.findViewById(R.id.cashIcon);
        holder.tourIcon = (ImageView) convertView.findViewById(R.id.tourIcon);
        holder.starRating = (TextView) convertView.findViewById(R.id.star);
        holder.transferOnlyIcon = (ImageView) convertView
                .findViewById(R.id.transferOnly);

        holder.giftIcon = (ImageView) convertView.findViewById(R.id.giftIcon);
    }
}
