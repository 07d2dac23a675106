/*
 * Pages through at most five room photos. It creates a center-cropped ImageView for each page and
 * loads the image with Glide. Each page object is the ImageView itself, added to the container
 * when the page is created and removed when it is destroyed.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATHotelDetailRoomTypeFeature;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class RoomPhotoPagerAdapter extends PagerAdapter {

    private List<ATHotelDetailRoomTypeFeature> features;
    private Context context;

    public RoomPhotoPagerAdapter(List<ATHotelDetailRoomTypeFeature> features,
                                 Context context) {
        super();
        this.features = features;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Caps the page count at five: seven features give five pages, and three features give
        // three.
        return features.size() < 5 ? features.size() : 5;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String src = features.get(position).getImageFileName();
        // With an empty file name the page stays a blank ImageView, since the placeholder is only
        // applied through the Glide request. dontAnimate skips Glide's fade-in.
        if (!StringUtils.isEmpty(src)) {
            com.bumptech.glide.Glide.with(context).load(src)
                    .dontAnimate().placeholder(R.drawable.image_placeholder).into(view);
        }
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

}
