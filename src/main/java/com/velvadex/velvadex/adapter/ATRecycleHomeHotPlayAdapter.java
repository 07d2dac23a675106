/*
 * Shows a list of hot-play products as image cards in a RecyclerView. The caller supplies the list
 * through setItems and an optional click callback through setOnItemClickListener; both setters
 * only store values, so rows change only when the adapter is next notified or rebound.
 * getItemCount reads the list size, and onCreateViewHolder inflates hot_play_adapter_item into an
 * ATHotPlayVH. onBindViewHolder fills that holder's image, title, description and discount price,
 * and sizes the card from the screen width.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATHomeHotPlayMode;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.common.ui.customview.xrecyclerview.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class ATRecycleHomeHotPlayAdapter extends BaseRecyclerAdapter {

    private Context context;

    private OnItemClickListener listener;

    public ATRecycleHomeHotPlayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Held by reference as passed to setItems, and a null list gives a count of zero.
     */
    private List<ATHomeHotPlayMode> items;

    public void setItems(List<ATHomeHotPlayMode> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.hot_play_adapter_item, parent, false);
        return new ATHotPlayVH(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Guards against a null or empty list before indexing, and a null entry also ends binding,
        // leaving the holder's views untouched.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        ATHomeHotPlayMode hotPlayMode = items.get(position);
        if (hotPlayMode == null) {
            return;
        }
        ATHotPlayVH vh = (ATHotPlayVH) holder;
        String imageUrl = hotPlayMode.getProductPicUrl();
        String title = hotPlayMode.getProductName();
        String des = hotPlayMode.getProductDesc();
        String price = hotPlayMode.getProductDiscountPrice();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height follows the screen width minus 20dp of margin at a fixed aspect ratio
        int itemHeight = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20f)) * 214 / 375;
        // Example: if getScreenWidth returns 1080 and dpToPx(20f) returns 60, the height is 1020 *
        // 214 / 375 = 582 after integer division, and multiplying before dividing keeps the
        // fraction from being lost early.
        layoutParams.height = itemHeight;
        // The new params replace whatever params the layout file gave this view, so margins set
        // there for it no longer apply.
        vh.hotPlayItem.setLayoutParams(layoutParams);

        // Glide shows default_image_big while loading and again if the load fails.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.default_image_big).error(R.drawable.default_image_big).into(vh.hotPlayImage);
        vh.hotPlayTitle.setText(title);
        vh.hotPlayDescribe.setText(des);
        vh.minPrince.setText(price);

        // A click handler is attached only when a listener exists at bind time, and it reports the
        // position captured during this bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ATHotPlayVH extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_hotplay_image)
        ImageView hotPlayImage;
        @Bind(R.id.tv_hotplay_title)
        TextView hotPlayTitle;
        @Bind(R.id.tv_hotplay_des)
        TextView hotPlayDescribe;
        @Bind(R.id.tv_hotplay_min_prince)
        TextView minPrince;
        @Bind(R.id.rl_hotplay_item)
        RelativeLayout hotPlayItem;

        public ATHotPlayVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
