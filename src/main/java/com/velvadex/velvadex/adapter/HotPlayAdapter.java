/*
 * Binds hot-play products into CommonAdapter rows. Each row's image area gets a height tied to the
 * screen width, and the picture, name, description and discounted price are filled in from the
 * model.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.model.ATHomeHotPlayMode;
import com.velvadex.velvadex.util.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Adapter for hot play items.
 */
public class HotPlayAdapter extends CommonAdapter<ATHomeHotPlayMode> {
    /**
     * Kept for Glide, which takes a Context when loading each row's picture.
     */
    private Context context2;

    public HotPlayAdapter(Context context, List<ATHomeHotPlayMode> datas, int layoutId) {
        super(context, datas, layoutId);
        context2 = context;
    }

    @Override
    public void convert(ViewHolder holder, ATHomeHotPlayMode commite) {
        ImageView imagePhoto = (ImageView) holder.findView(R.id.image_photo);
        TextView playName = (TextView) holder.findView(R.id.play_name);
        TextView tvTips = (TextView) holder.findView(R.id.play_tips);
        TextView tvAmount = (TextView) holder.findView(R.id.play_amount);
        RelativeLayout rlBase = (RelativeLayout) holder.findView(R.id.rl_base);
        // New params are built on every bind, so the width is MATCH_PARENT whatever the layout
        // file says.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is the screen width minus 20dp, scaled by 214/375 with integer division.
        // Example: a 1080px width with 20dp = 60px gives 1020 * 214 / 375 = 582px.
        linearParams.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20.0F)) * 214 / 375;
        rlBase.setLayoutParams(linearParams);
        // embed picture.
        Glide.with(context2).load(commite.getProductPicUrl()).placeholder(R.drawable
                .default_pic).error(R.drawable.default_pic).into(imagePhoto);
        playName.setText(commite.getProductName());
        tvTips.setText(commite.getProductDesc());
        tvAmount.setText(commite.getProductDiscountPrice());
    }
}
