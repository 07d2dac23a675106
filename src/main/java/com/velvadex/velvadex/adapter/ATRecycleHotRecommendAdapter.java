/*
 * Shows recommended products as cards in a RecyclerView, reusing the hot_play_adapter_item layout.
 * The caller hands in the list with setRecommends and an optional click callback with
 * setOnItemClickListener; both setters only store values and refresh no row. getItemCount reports
 * the list size, and onCreateViewHolder inflates a card into an ATRecommendVH. onBindViewHolder
 * fills it with image, name, price and description, and sizes it from the screen width.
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
import com.velvadex.velvadex.listener.ViewClickListener;
import com.velvadex.velvadex.model.ATPlayerRecommend;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.common.ui.customview.xrecyclerview.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class ATRecycleHotRecommendAdapter extends BaseRecyclerAdapter {

    private Context context;

    private OnItemClickListener listener;

    public ATRecycleHotRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stored by reference, and a null list counts as zero rows.
     */
    private List<ATPlayerRecommend> recommends;

    public void setRecommends(List<ATPlayerRecommend> recommends) {
        this.recommends = recommends;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.hot_play_adapter_item, parent, false);
        return new ATRecommendVH(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null or empty list, or a null entry at this position, stops binding and leaves the
        // holder as it was.
        if (ListUtils.isEmpty(recommends)) {
            return;
        }
        ATPlayerRecommend model = recommends.get(position);
        if (model == null) {
            return;
        }
        ATRecommendVH vh = (ATRecommendVH) holder;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height follows the screen width minus 20dp of margin at a fixed aspect ratio
        int itemHeight = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20f)) * 214 / 355;
        // Example: with a screen width of 1080 and dpToPx(20f) returning 60, the height is 1020 *
        // 214 / 355 = 614 after integer division. That is taller than the home hot-play card's 582
        // for the same width because the divisor is smaller.
        layoutParams.height = itemHeight;
        // Fresh params replace any the layout gave this view, so margins declared there for it are
        // dropped.
        vh.hotplayLayout.setLayoutParams(layoutParams);
        // itemView here is the inherited root of the inflated card, so the whole row gets a
        // transparent background.
        vh.itemView.setBackgroundColor(context.getResources().getColor(R.color.at_color_transparent));

        Glide.with(context).load(model.getProductPicUrl()).placeholder(R.drawable.default_image_big)
                .error(R.drawable.default_image_big).into(vh.hotPlayImage);
        vh.hotPlayTitle.setText(model.getProductName());
        // The price shown comes from getProductPrice, unlike the home hot-play adapter, which
        // shows a discount price.
        vh.hotPlayMinPrice.setText(model.getProductPrice());
        vh.hotPlayDescribe.setText(model.getProductDesc());
        // A click handler is set only if a listener exists at bind time, and it reports the
        // position captured in this bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return recommends == null ? 0 : recommends.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ATRecommendVH extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_hotplay_item)
        RelativeLayout hotplayLayout;
        @Bind(R.id.iv_hotplay_image)
        ImageView hotPlayImage;
        @Bind(R.id.tv_hotplay_title)
        TextView hotPlayTitle;
        @Bind(R.id.tv_hotplay_des)
        TextView hotPlayDescribe;
        @Bind(R.id.tv_hotplay_min_prince)
        TextView hotPlayMinPrice;

        public ATRecommendVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
