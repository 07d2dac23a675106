/*
 * Drives an endlessly scrolling banner ViewPager. Pages come from a pool of recycled views, the
 * banner for a page is chosen by position modulo the list size, and every page shares one click
 * listener. On a tap, BannerClickListener calls parseBannerLink on the banner's link. When that
 * yields a BannerLink, startTargetActivity opens a tour or hotel-tour detail or list screen.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourListActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourListActivity;
import com.velvadex.velvadex.model.ATBanner;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.LinkedList;
import java.util.List;

/**
 * ViewPager适配器
 */
public class BannerPagerAdapter extends PagerAdapter {

    Context context;

    private List<ATBanner> banners;

    /**
     * destroyItem adds page views here and instantiateItem takes from the head before inflating a
     * new view, so every pooled view already carries its holder in its default tag.
     */
    private LinkedList<View> recycledViews = new LinkedList<>();

    /*
     *  可点击listener，点击后根据banner库获取banner跳转链接，来进行跳转，注意点击响应为ATBanner对象
     */
     View.OnClickListener clickListener = new BannerClickListener(this);

    public BannerPagerAdapter(Context context, List<ATBanner> banners) {
        this.context = context;

        this.banners = banners;
    }

    /**
     * Routes on whether a package id is present. With one, a detail screen gets an ATTourList
     * holding that id and price under "tourListSelect". Without one, a list screen gets an
     * ATTourCity under "AT_FLAG". In both branches productType "T" selects the tour activity, "HT"
     * the hotel-tour one, and any other value starts nothing.
     */
    void startTargetActivity(BannerLink link) {
        if (!StringUtils.isEmpty(link.tourPackageId)) {
            Bundle bundle = new Bundle();

            ATTourList recommendTour = new ATTourList();
            recommendTour.setPackageID(link.tourPackageId);
            recommendTour.setLeadinPrice(link.price);

            Intent intent = new Intent();
            bundle.putSerializable("tourListSelect", recommendTour);
            intent.putExtras(bundle);

            switch (link.productType) {
                case "T":
                    intent.setClass(context, ATTourDetailActivity.class);
                    context.startActivity(intent);
                    break;

                case "HT":
                    intent.setClass(context, ATHotelTourDetailActivity.class);
                    context.startActivity(intent);
                    break;
            }
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            ATTourCity recommendCity = new ATTourCity();
            recommendCity.setCityCode(link.cityCode);
            recommendCity.setCityName(link.cityName);
            bundle.putSerializable("AT_FLAG", recommendCity);
            intent.putExtras(bundle);

            // A null type is mapped to the empty string, which matches no case, so no list screen
            // opens.
            switch (link.productType == null ? "" : link.productType) {
                case "T":
                    intent.setClass(context, ATTourListActivity.class);
                    context.startActivity(intent);

                    break;

                case "HT":
                    intent.setClass(context, ATHotelTourListActivity.class);
                    context.startActivity(intent);

                    break;
            }
        }
    }

    /**
     * Parses the text after the first "?" as &-separated key=value pairs. With no "?", indexOf
     * gives -1 and -1 + 1 is 0, so the whole string is parsed. At least three pairs are needed, or
     * the result is null. Keys match case-insensitively, and pairs with no "=" or an empty value
     * are ignored. Example: "…?productType=T&packageID=123&productPrice=99" gives type T, package
     * 123 and price 99.
     */
    BannerLink parseBannerLink(String link) {
        String paramString = link.substring(link.indexOf("?") + 1);
        if (!StringUtils.isEmpty(paramString)) {
            String[] paramGroup = paramString.split("&");
            if (paramGroup != null && paramGroup.length >= 3) {
                BannerLink bLink = new BannerLink(this);

                for (String paramPart : paramGroup) {
                    String[] param = paramPart.split("=");
                    if (param != null && param.length >= 2) {
                        String key = param[0];
                        String value = param[1];

                        if (!StringUtils.isEmpty(value)) {
                            if (key.equalsIgnoreCase("productType")) {
                                bLink.productType = value;
                            } else if (key.equalsIgnoreCase("packageID")){
                                bLink.tourPackageId = value;
                            } else if (key.equalsIgnoreCase("productPrice")) {
                                bLink.price = value;
                            } else if (key.equalsIgnoreCase("DestCityCode")) {
                                bLink.cityCode = value;
                            } else if (key.equalsIgnoreCase("DestCityName")) {
                                bLink.cityName = value;
                            }

                            // This check runs after every pair that has a value, so productType
                            // must be the first such pair. "packageID=1&productType=T&x=y" returns
                            // null at its first pair.
                            if (StringUtils.isEmpty(bLink.productType)) {
                                bLink = null;
                                break;
                            }
                        }
                    }
                }

                return bLink;
            }
        }

        return null;
    }

    /**
     * With 3 banners the pager reports Integer.MAX_VALUE pages, and page 7 shows banner 7 % 3 = 1.
     * With one banner it reports 1 page, so there is no scrolling. An empty list gives 0 pages.
     */
    @Override
    public int getCount() {
        // 轮播图，设置无限轮播张数
        return banners.size() > 1 ? Integer.MAX_VALUE : banners.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = recycledViews.poll();
        BannerViewHolder holder;

        if (view == null) {
            holder = new BannerViewHolder(this);

            view = View.inflate(context, R.layout.banner, null);
            holder.imageView = (ImageView) view.findViewById(R.id.banner_img);

            view.setTag(holder);
        } else {
            holder = (BannerViewHolder) view.getTag();
        }

        // banner实际张数和滑动张数并不相同,以滑动计数为判断条件
        ATBanner banner = banners.get(position % banners.size());

        String imageUrl = banner.getBannerPicUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).placeholder(R.drawable.default_pic).error
                    (R.drawable.default_pic).into(holder.imageView);
        }

        // The banner goes under its own key, apart from the holder in the default tag, so
        // BannerClickListener reads the banner this reused view currently shows.
        view.setTag(R.id.banner_tag, banner);
        bindClickListener(view);

        container.addView(view);

        return view;
    }

    private void bindClickListener(View view) {
        view.setOnClickListener(clickListener);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page and queues it at the tail of the pool for a later instantiateItem.
        container.removeView((View) object);
        recycledViews.addLast((View) object);
    }
}
