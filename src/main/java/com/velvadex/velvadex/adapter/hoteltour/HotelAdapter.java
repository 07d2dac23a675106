/*
 * Fills a list widget with hotel rows. getView inflates hotel_item_layout only when no recycled
 * row is offered, caches the child views in a HotelViewHolder stored as the row's tag, and then
 * binds one ATHotels entry into them. The picture loads through Glide with a fixed placeholder and
 * error image. When the hotel's general info is present, the name, price, location, wifi icon and
 * review block are bound, and bindStarRating maps the star name onto the star_name strings loaded
 * in the constructor. The adapter reads the list it was given, not a copy of it.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATHotelDetailGenInfo;
import com.velvadex.velvadex.model.hotel_tour.ATHotels;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class HotelAdapter extends BaseAdapter {

    private Context context;
    private List<ATHotels> hotels;
    private LayoutInflater inflater;
    /**
     * Localized star labels from R.array.star_name. bindStarRating reads indexes 0 to 3, so the
     * array needs at least four entries.
     */
    private String[] starNames;

    public HotelAdapter(Context context, List<ATHotels> hotels) {
        this.context = context;
        this.hotels = hotels;
        this.inflater = LayoutInflater.from(context);
        starNames = context.getResources().getStringArray(R.array.star_name);
    }

    /**
     * ListUtils.isEmpty guards the size call, so an empty list reports zero rows.
     */
    @Override
    public int getCount() {
        return ListUtils.isEmpty(hotels) ? 0 : hotels.size();
    }

    /**
     * There is no bounds check, so the position must be below getCount.
     */
    @Override
    public Object getItem(int position) {
        return hotels.get(position);
    }

    /**
     * Every row reports the same id, 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HotelViewHolder viewHolder = null;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once. Later binds reuse the holder taken from the tag.
        if (convertView == null) {
            viewHolder = new HotelViewHolder(this);
            // With a null root, the inflated layout's own root layout parameters are not applied.
            convertView = inflater.inflate(R.layout.hotel_item_layout, null);
            viewHolder.hotelImage = (ImageView) convertView.findViewById(R.id.item_hotel_image);
            viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.item_hotel_selected);
            viewHolder.hotelName = (TextView) convertView.findViewById(R.id.item_hotel_title);
            viewHolder.price = (TextView) convertView.findViewById(R.id.item_hotel_price);
            viewHolder.location = (TextView) convertView.findViewById(R.id.item_hotel_location);
            viewHolder.imageContainer = (RelativeLayout) convertView.findViewById(R.id.item_hotel_image_container);
            viewHolder.ratingLayout = (LinearLayout) convertView.findViewById(R.id.item_hotel_rating_layout);
            viewHolder.starRating = (TextView) convertView.findViewById(R.id.item_hotel_rating);
            viewHolder.reviewScore = (TextView) convertView.findViewById(R.id.review_score);
            viewHolder.reviewCount = (TextView) convertView.findViewById(R.id.review_count);
            viewHolder.reviewLabel = (TextView) convertView.findViewById(R.id.review_label);
            viewHolder.reviewTitle = (TextView) convertView.findViewById(R.id.item_hotel_review_title);
            viewHolder.wifiIcon = (ImageView) convertView.findViewById(R.id.item_wifi_icon);

            // Storing the holder as the tag is what lets the else branch skip every findViewById
            // call.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotelViewHolder) convertView.getTag();
        }

        ATHotels hotel = hotels.get(position);
        ATHotelDetailGenInfo hotelGenInfo = hotel.getHotelGenInfo();
        // Visibility is set in both branches because a recycled row may still show the previous
        // hotel's state.
        if (hotel.isSelect()) {
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIcon.setVisibility(View.GONE);
        }
        // Glide shows default_image_2 while loading and when the load fails. This runs whether or
        // not general info exists.
        Glide.with(context).load(hotel.getHotelPictureURL()).placeholder(R.mipmap.default_image_2).error(R.mipmap.default_image_2).into(viewHolder.hotelImage);
        // When general info is null, only the select icon and the picture are rebound. The text
        // views, wifi icon and review views keep whatever they held before.
        if (hotelGenInfo != null) {
            bindStarRating(viewHolder, hotel);
            // The name is joined in this order: localized name, bracket_open, hotel name,
            // bracket_close.
            viewHolder.hotelName.setText(StringUtils.join(new String[]{hotelGenInfo.getHotelNameLocale(), context.getString(R.string
                    .bracket_open),
                    hotelGenInfo.getHotelName(), context.getString(R.string.bracket_close)}));
            // When StringUtils.isEmpty reports the value empty, the empty string is set instead,
            // so earlier text is overwritten.
            viewHolder.price.setText(StringUtils.isEmpty(hotel.getAvgRatePerPaxInCNY()) ? "" : hotel.getAvgRatePerPaxInCNY());
            viewHolder.location.setText(StringUtils.isEmpty(hotel.getLocation()) ? "" : hotel.getLocation());

            viewHolder.wifiIcon.setVisibility(hotelGenInfo.isFreeWiFi() ? View.VISIBLE : View.GONE);

            // A review count equal to the not_avaialble_short string hides all four review views
            // together. The comparison is on text, so the count is compared as a string.
            if (context.getString(R.string.not_avaialble_short).equals(hotelGenInfo.getHotelReviewCount())) {
                viewHolder.reviewLabel.setVisibility(View.GONE);
                viewHolder.reviewTitle.setVisibility(View.GONE);
                viewHolder.reviewScore.setVisibility(View.GONE);
                viewHolder.reviewCount.setVisibility(View.GONE);
            } else {
                viewHolder.reviewLabel.setVisibility(View.VISIBLE);
                viewHolder.reviewTitle.setVisibility(View.VISIBLE);
                viewHolder.reviewScore.setVisibility(View.VISIBLE);
                viewHolder.reviewCount.setVisibility(View.VISIBLE);

                // The score goes through String.valueOf, so it is shown as text.
                viewHolder.reviewScore.setText(String.valueOf(hotelGenInfo.getHotelReviewScore()));
                viewHolder.reviewCount.setText(hotelGenInfo.getHotelReviewCount());
            }
        }
        return convertView;
    }

    /**
     * Only the first character of the star name is used: "5" maps to starNames[3] and "2" to
     * starNames[0]. Any other leading character leaves the text empty.
     */
    private void bindStarRating(HotelViewHolder viewHolder, ATHotels hotel) {
        // The text is cleared first, so an empty name or an unmapped first character leaves no
        // label behind from a recycled row.
        viewHolder.starRating.setText("");
        String starFullRatingName = hotel.getHotelGenInfo().getStarRatingName();
        if (StringUtils.isEmpty(starFullRatingName)) {
            return;
        }
        // Only the first character is taken. For example, "4 stars" gives "4" and selects
        // starNames[2].
        String starRating = starFullRatingName.substring(0, 1);
        switch (starRating) {
            case "5":
                viewHolder.starRating.setText(starNames[3]);
                break;
            case "4":
                viewHolder.starRating.setText(starNames[2]);
                break;
            case "3":
                viewHolder.starRating.setText(starNames[1]);
                break;
            case "2":
                viewHolder.starRating.setText(starNames[0]);
                break;
            default:
                break;
        }
    }


}
