package com.velvadex.velvadex.adapter.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

/**
 * Rows of a tour list screen: picture, package name and lead-in price.
 */
public class TourListAdapter extends BaseAdapter {
    private Context context;
    private List<ATTourList> tours;

    public TourListAdapter(Context context, List<ATTourList> tours) {
        this.context = context;
        this.tours = tours;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(tours) ? 0 : tours.size();
    }

    @Override
    public ATTourList getItem(int position) {
        return tours.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tour_list_item, null);
        }
        ATTourList tour = getItem(position);
        ImageView logo = (ImageView) convertView.findViewById(R.id.logo_imageView);
        if (!StringUtils.isEmpty(tour.getPictureURL())) {
            Glide.with(context).load(tour.getPictureURL()).placeholder(R.drawable.default_image_small)
                    .error(R.drawable.default_image_small).into(logo);
        } else {
            Glide.with(context).load(R.drawable.default_image_small).into(logo);
        }
        ((TextView) convertView.findViewById(R.id.title_textView))
                .setText(StringUtils.isEmpty(tour.getPackageName()) ? "" : tour.getPackageName());
        ((TextView) convertView.findViewById(R.id.price_textView)).setText(StringUtils.isEmpty(tour.getLeadinPrice())
                ? "" : StringUtils.concat(context.getString(R.string.money_sign), tour.getLeadinPrice()));
        return convertView;
    }
}
