/*
 * Caches the child views of an item_tour_list row so TourPackageListAdapter.bindPackage can fill
 * them without repeated lookups. The row view keeps this holder as its tag, and
 * PackageClickListener reads the package back through nameView's tag.
 */
package com.velvadex.velvadex.adapter.tour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;

class PackageViewHolder {
	final TourPackageListAdapter adapter;
	ImageView pictureView;
	TextView inclusionView;
	TextView nameView;
	TextView priceView;
	TextView detailView;

	public PackageViewHolder(TourPackageListAdapter tourpackagelistadapter, View view)
	{
		adapter = tourpackagelistadapter;
		pictureView = (ImageView) view.findViewById(R.id.iv_picture);
		nameView = (TextView) view.findViewById(R.id.tv_tour_name);
		inclusionView = (TextView) view.findViewById(R.id.tv_package_inclusion);
		priceView = (TextView) view.findViewById(R.id.tv_tour_price);
		detailView = (TextView) view.findViewById(R.id.tv_tour_detail);
	}
}
