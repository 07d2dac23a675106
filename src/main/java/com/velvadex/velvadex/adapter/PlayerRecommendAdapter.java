/*
 * Shows recommended products as rows with a picture, name, description and price. Rows are
 * inflated once and their views cached in a PlayerViewHolder. The list arrives later through
 * setRecommends, and until then the adapter reports no rows.
 */
package com.velvadex.velvadex.adapter;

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
import com.velvadex.velvadex.model.ATPlayerRecommend;
import com.velvadex.velvadex.util.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class PlayerRecommendAdapter extends BaseAdapter {
    private List<ATPlayerRecommend> recommends;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The screen width, read once when the adapter is created.
     */
    private int screenWidth;

    public PlayerRecommendAdapter(Context context) {
        this.context = context;

        screenWidth = ScreenUtils.getScreenWidth();
        // The inflater is taken from the given context's system service, so inflated rows use that
        // context's theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the list reference and does not notify observers, so the caller has to refresh
     * the list view afterwards.
     */
    public void setRecommends(List<ATPlayerRecommend> recommends) {
        this.recommends = recommends;
    }

    @Override
    public int getCount() {
        return recommends == null ? 0 : recommends.size();
    }

    @Override
    public Object getItem(int position) {
        return recommends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayerViewHolder holder;
        if (convertView == null) {
            holder = new PlayerViewHolder(this);
            convertView = inflater.inflate(R.layout.layout_tab_one_itme5, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_base);
            holder.imageView = (ImageView) convertView.findViewById(R.id
                    .image_photo);
            holder.nameView = (TextView) convertView.findViewById(R.id.play_name);
            holder.descView = (TextView) convertView.findViewById(R.id.play_tips);
            holder.priceView = (TextView) convertView.findViewById(R.id.play_amount);

            convertView.setTag(holder);
        } else {
            holder = (PlayerViewHolder) convertView.getTag();
        }

        // The params are rebuilt on every bind, so a reused row always gets the size computed
        // here.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is the screen width minus 20dp, times 214/355 in integer math. Example:
        // 1080px wide with 20dp = 60px gives 1020 * 214 / 355 = 614px.
        linearParams.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20.0F)) * 214 / 355;
        holder.container.setLayoutParams(linearParams);

        convertView.setBackgroundColor(context.getResources().getColor(R.color.playback_background_color));

        ATPlayerRecommend recommend = recommends.get(position);

        Glide.with(context).load(recommend.getProductPicUrl()).placeholder(R.drawable.default_pic).error
                (R.drawable.default_pic).into(holder.imageView);

        holder.nameView.setText(recommend.getProductName());
        holder.priceView.setText(recommend.getProductPrice());
        holder.descView.setText(recommend.getProductDesc());

        return convertView;
    }
}
