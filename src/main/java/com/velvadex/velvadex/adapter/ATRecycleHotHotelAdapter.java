/*
 * Shows hot hotel topics as image cards with a title and description. setHotels and
 * setOnItemClickListener only store the data and callback, so rows do not redraw by themselves.
 * onCreateViewHolder inflates home_hot_hotel into an ATHotHotelView, onBindViewHolder fills it
 * from the topic at that position, and getItemCount reports the list size.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.listener.ViewClickListener;
import com.velvadex.velvadex.model.ATHotTopicModel;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.common.ui.customview.xrecyclerview.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class ATRecycleHotHotelAdapter extends BaseRecyclerAdapter {

    private Context context;

    private List<ATHotTopicModel> hotels;

    private OnItemClickListener listener;

    public ATRecycleHotHotelAdapter(Context context) {
        this.context = context;
    }

    public void setHotels(List<ATHotTopicModel> hotels) {
        this.hotels = hotels;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.home_hot_hotel, parent, false);
        return new ATHotHotelView(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // An empty or null list, or a null topic, ends binding without changing the holder.
        if (ListUtils.isEmpty(hotels)) {
            return;
        }
        final ATHotTopicModel hotTopicModel = hotels.get(position);
        if (null == hotTopicModel) {
            return;
        }

        ATHotHotelView hotelView = (ATHotHotelView) holder;
        String imageUrl = hotTopicModel.getImageUrl();
        // Glide shows default_image_big while the image loads and if loading fails.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.default_image_big).error(R.drawable.default_image_big).into(hotelView.hotHotelImg);
        hotelView.hotHotelTitle.setText(hotTopicModel.getTopicTitle());
        hotelView.hotHotelDesc.setText(hotTopicModel.getTopicDesc());

        // Only rows bound while a listener is set get a click handler, and its onViewClick
        // callback reports the position captured at bind time.
        if (listener != null) {
            hotelView.itemView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return hotels == null ? 0 : hotels.size();
    }

    class ATHotHotelView extends RecyclerView.ViewHolder {
        /**
         * Declaring a field named itemView hides the inherited ViewHolder.itemView, so
         * hotelView.itemView in onBindViewHolder is this RelativeLayout rather than the inflated
         * root.
         */
        @Bind(R.id.rl_item_view)
        RelativeLayout itemView;
        @Bind(R.id.iv_home_hot_hotel_img)
        ImageView hotHotelImg;
        @Bind(R.id.tv_hotel_title)
        TextView hotHotelTitle;
        @Bind(R.id.tv_hotel_desc)
        TextView hotHotelDesc;

        public ATHotHotelView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
