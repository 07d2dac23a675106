/*
 * Swipeable pager of images loaded by URL. instantiateItem inflates each page and gives its
 * PhotoView a tap listener that forwards to the optional ItemClickCallback. Glide then loads the
 * image while a spinner shows, and ImageLoadListener hides the spinner on success. The inflated
 * view itself is the page key, so isViewFromObject compares by identity and destroyItem removes
 * that object directly.
 */
package com.velvadex.velvadex.adapter.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.photoview.PhotoView;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 图片左右浏览滑动适配器
 */
public class PhotoPagerAdapter extends PagerAdapter {

	private Context context;
	private List<String> imageUrls;
	/**
	 * Package-visible so PhotoTapListener can read it at tap time. It may be null.
	 */
	ItemClickCallback listener;

	public PhotoPagerAdapter(Context context, List<String> imageUrls, ItemClickCallback listener) {
		this.context = context;
		this.imageUrls = imageUrls;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = View.inflate(context, R.layout.item_pager_image, null);
		AppLog.error("instantiateItem: >>>>position=" + view);
		PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
		loadImage(position, photoView, progressBar);
		container.addView(view);
		return view;
	}

	private void loadImage(int position, PhotoView photoView, ProgressBar progressBar) {
		String imageUrl = imageUrls.get(position);
		// The spinner is shown only for a non-empty URL. An empty one leaves its visibility
		// unchanged.
		if (!StringUtils.isEmpty(imageUrl)) {
			progressBar.setVisibility(View.VISIBLE);
		}

		photoView.setOnViewTapListener(new PhotoTapListener(this));
		// Caches both the source and the resized image on disk, scaled to fit inside the view.
		Glide.with(context).load(imageUrl).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
				.listener(new ImageLoadListener(this, progressBar)).into(photoView);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		AppLog.error("destroyItem: >>>>position=" + (View) object);
		container.removeView((View) object);
	}
}
