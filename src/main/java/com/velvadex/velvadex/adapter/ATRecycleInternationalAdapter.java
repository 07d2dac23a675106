/*
 * Shows international products as image cards in a RecyclerView, reusing the hot_play_adapter_item
 * layout. setProducts and setOnItemClickListener only store the list and the optional callback, so
 * neither redraws any row. getItemCount reports the list size, and onCreateViewHolder inflates a
 * card into an ATRecommendVH. onBindViewHolder reads the general message nested in each product
 * and fills image, title, price and description from it.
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
import com.velvadex.velvadex.model.ATHomeInterProductMessage;
import com.velvadex.velvadex.model.ATHomeInternationalProduct;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.common.ui.customview.xrecyclerview.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class ATRecycleInternationalAdapter extends BaseRecyclerAdapter {

    private Context context;

    /**
     * Stored by reference, and null means zero rows.
     */
    private List<ATHomeInternationalProduct> products;

    private OnItemClickListener listener;

    public ATRecycleInternationalAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<ATHomeInternationalProduct> products) {
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.hot_play_adapter_item, parent, false);
        return new ATRecommendVH(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (ListUtils.isEmpty(products)) {
            return;
        }
        // Card data comes from the product's getOtGeneralMessage rather than the product itself.
        // Only that nested message is null-checked, and a null one leaves the holder unchanged.
        ATHomeInterProductMessage model = products.get(position).getOtGeneralMessage();
        if (model == null) {
            return;
        }
        ATRecommendVH vh = (ATRecommendVH) holder;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height follows the screen width minus 20dp of margin at a fixed aspect ratio
        int itemHeight = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20f)) * 28 / 71;
        // Example: a screen width of 1080 with dpToPx(20f) returning 60 gives 1020 * 28 / 71 = 402
        // after integer division, a flatter card than the recommend adapter's 614.
        layoutParams.height = itemHeight;
        // New params replace those from the layout for this view, dropping margins set there.
        vh.hotplayLayout.setLayoutParams(layoutParams);
        // Colours the inherited row root transparent, not just the sized RelativeLayout.
        vh.itemView.setBackgroundColor(context.getResources().getColor(R.color.at_color_transparent));

        // Glide shows default_image_big while loading and if the load fails.
        Glide.with(context).load(model.getImageUrl()).placeholder(R.drawable.default_image_big)
                .error(R.drawable.default_image_big).into(vh.hotPlayImage);
        vh.hotPlayTitle.setText(model.getProductTitle());
        vh.hotPlayMinPrice.setText(model.getPrice());
        vh.hotPlayDescribe.setText(model.getProductDesc());
        // A handler is attached only when a listener exists at bind time, and it reports the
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
        return products == null ? 0 : products.size();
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
