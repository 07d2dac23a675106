/*
 * Shows a list of tours in a RecyclerView, one tour_list_item row per entry, with a picture, the
 * package name and a price prefixed by a currency sign. The list arrives through setTours and the
 * click callback through setListener, and onBindViewHolder reads both, so both are expected to be
 * set before rows are bound. Rows are HDListHolder instances whose views ButterKnife fills in
 * their constructor.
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
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.common.ui.customview.xrecyclerview.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class ATHDrecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener listener;
    private List<ATTourList> tours;
    public ATHDrecyclerAdapter(Context context) {
        this.context=context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tour_list_item,parent,false);
        RecyclerView.ViewHolder holder = new HDListHolder(view);
        return holder;
    }

    /**
     * Keeps the caller's list reference itself; binds and the item count read it directly, so
     * later changes to that list show at the next rebind.
     */
    public  void setTours(List<ATTourList> tours){
        this.tours=tours;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // An empty list, or a null entry at this position, leaves the recycled row as it was and
        // sets no click handler.
        if (ListUtils.isEmpty(tours)) {
            return;
        }
        ATTourList tour=tours.get(position);
        if (tour == null) {
            return;
        }
        HDListHolder  hdListHolder= (HDListHolder) holder;
        // With a URL, the small default image shows while loading and on error; without one, that
        // image is loaded directly so a recycled row never keeps an earlier picture.
        if (!StringUtils.isEmpty(tour.getPictureURL())) {
            Glide.with(context).load(tour.getPictureURL())
                    .placeholder(R.drawable.default_image_small).error(R.drawable.default_image_small)
                    .into(hdListHolder.logoImageView);
        } else {
            Glide.with(context).load(R.drawable.default_image_small).into(hdListHolder.logoImageView);
        }
        hdListHolder.titleTextView.setText(StringUtils.isEmpty( tour.getPackageName())?"":tour.getPackageName());
        // For example, a lead-in price of "199" becomes the money_sign string followed by "199";
        // an empty price clears the text.
        hdListHolder.priceTextView.setText(StringUtils.isEmpty(tour.getLeadinPrice())?"":
                StringUtils.concat(new String[]{context.getString(R.string.money_sign),tour.getLeadinPrice()}));
        // The handler reports the position captured at this bind.
        hdListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tours.size();
    }

    class HDListHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.logo_imageView)
        ImageView logoImageView;
        @Bind(R.id.title_textView)
        TextView titleTextView;
        @Bind(R.id.price_textView)
        TextView priceTextView;
        public HDListHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
