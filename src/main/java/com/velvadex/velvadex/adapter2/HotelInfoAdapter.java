/*
 * Fills a list view with hotel rows. getView inflates a cell only when no recycled view is given,
 * caches its children in a HotelViewHolder kept as the view tag, then sets every field from the
 * hotel at that position. The hotel given to the constructor is matched by ID to show a tick. The
 * photo loads through Glide, and the name, reviews, price, location, stars and Wi-Fi icon each
 * pick their text or visibility from the hotel's values.
 */
package com.velvadex.velvadex.adapter2;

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
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class HotelInfoAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;

    private List<ATFlightHotelInfo> hotels;
    /**
     * May be null, in which case no row shows the tick.
     */
    private ATFlightHotelInfo selectedHotel;
    private String[] labels;

    public HotelInfoAdapter(Context context, List<ATFlightHotelInfo> hotels, ATFlightHotelInfo selectedHotel){
        this.context = context;
        this.selectedHotel = selectedHotel;
        this.inflater = LayoutInflater.from(context);
        this.hotels = hotels;
        this.labels = context.getResources().getStringArray(R.array.day_abbr);
    }

    @Override public int getCount(){
        return ListUtils.isEmpty(hotels) ? 0 : hotels.size();
    }

    @Override public Object getItem(int position){
        return hotels.get(position);
    }

    @Override public long getItemId(int position){
        return position;
    }

    /**
     * Every field, visibility included, is set on each call, because a recycled view still holds
     * the previous hotel's values.
     */
    @Override public View getView(int position, View v, ViewGroup parent){

        HotelViewHolder holder;

        if (v == null) {
            holder = new HotelViewHolder(this);
            v = inflater.inflate(R.layout.cell_hotel, null);
            holder.photo = (ImageView) v.findViewById(R.id.photo);
            holder.selectedIcon = (ImageView) v.findViewById(R.id.icon);
            holder.wifiIcon = (ImageView) v.findViewById(R.id.icon_wifi);
            holder.nameText = (TextView) v.findViewById(R.id.text);
            holder.priceText = (TextView) v.findViewById(R.id.price);
            holder.locationText = (TextView) v.findViewById(R.id.location);
            holder.container = (RelativeLayout) v.findViewById(R.id.hotel_container);
            holder.row = (LinearLayout) v.findViewById(R.id.container);
            holder.starText = (TextView) v.findViewById(R.id.star);
            holder.reviewCountText = (TextView) v.findViewById(R.id.reviews);
            holder.subtitleText = (TextView) v.findViewById(R.id.subtitle);
            holder.reviewScoreText = (TextView) v.findViewById(R.id.reviewScore);
            holder.reviewsRow = v.findViewById(R.id.reviews_row);
            v.setTag(holder);
        } else {
            holder = (HotelViewHolder) v.getTag();
        }

        ATFlightHotelInfo hotel = hotels.get(position);

        // A hotel with an empty ID never shows the tick, even when the chosen hotel's ID is also
        // empty.
        if (selectedHotel != null &&
                !StringUtils.isEmpty(hotel.getHotelID()) &&
                hotel.getHotelID().equals(selectedHotel.getHotelID())) {
            holder.container.setBackgroundResource(R.drawable.door_right_background_default);
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundResource(R.drawable.door_right_background_default);
            holder.selectedIcon.setVisibility(View.GONE);
        }

        // The same placeholder image shows while loading and also when the load fails.
        Glide.with(context).load(hotel.getHotelPictureURL()).placeholder(R.drawable.hotel_placeholder_2).error(R.drawable.hotel_placeholder_2).into(holder.photo);

        holder.nameText.setVisibility(View.VISIBLE);
        // With both names present, the text is the local name followed by the other name formatted
        // through the brackets_ string. For example, a local name 'A' and a name 'B' give 'A'
        // followed by the bracketed 'B'. Otherwise whichever name is present is shown alone.
        if (!StringUtils.isEmpty(hotel.getHotelName()) && !StringUtils.isEmpty(hotel.getHotelNameLocale())) {
            holder.nameText.setText(StringUtils.concat(new String[] {
                    hotel.getHotelNameLocale(),
                    String.format(context.getString(R.string.brackets_), hotel.getHotelName())}));
        }else if (!StringUtils.isEmpty(hotel.getHotelNameLocale())) {
            holder.nameText.setText(hotel.getHotelNameLocale());
        } else if (!StringUtils.isEmpty(hotel.getHotelName())) {
            holder.nameText.setText(hotel.getHotelName());
        } else {
            // INVISIBLE rather than GONE keeps the name's layout space in the row.
            holder.nameText.setVisibility(View.INVISIBLE);
        }

        // These are exact string comparisons: the row hides only for a score of "0.0" or a count
        // of "0". A score of "0" or a null value still shows it.
        if (!"0.0".equals(hotel.getHotelReviewScore()) && !"0".equals(hotel.getHotelReviewCount())) {
            holder.reviewsRow.setVisibility(View.VISIBLE);
            holder.reviewScoreText.setText(hotel.getHotelReviewScore());
            holder.reviewCountText.setText(String.format(context.getString(R.string.ratings), hotel.getHotelReviewCount()));
        } else {
            holder.reviewsRow.setVisibility(View.GONE);
        }

        // The price text is the additional price followed by the cny and per_night strings.
        holder.priceText.setText(StringUtils.concat(new String[] {
                String.valueOf(hotel.getAdditionalPrice()), context.getString(R.string.cny), context.getString(R.string.per_night)
        }));

        holder.locationText.setText(StringUtils.isEmpty(hotel.getLocation()) ? "" : hotel.getLocation());

        // An empty star rating shows blank text without calling AppUtils.getStarText.
        holder.starText.setText(StringUtils.isEmpty(hotel.getStarRating()) ? "" : AppUtils.getStarText(context, hotel.getStarRating()));

        // Any non-zero free Wi-Fi flag shows the icon.
        holder.wifiIcon.setVisibility(hotel.getIsFreeWiFi() == 0 ? View.GONE : View.VISIBLE);

        return v;
    }
}
