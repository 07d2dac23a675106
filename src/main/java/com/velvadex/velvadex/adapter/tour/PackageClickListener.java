/*
 * Opens a tour package's detail screen when its list row is tapped. The row view's tag is its
 * PackageViewHolder, and that holder's name view tag holds the ATTourPackage set in bindPackage.
 * The adapter's context must be an ATFHTTourListActivity.
 */
package com.velvadex.velvadex.adapter.tour;

import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTTourListActivity;
import com.velvadex.velvadex.model.fht.ATTourPackage;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class PackageClickListener extends ThrottledClickListener{
	final TourPackageListAdapter adapter;
	
	PackageClickListener(TourPackageListAdapter tourpackagelistadapter)
	{
		adapter = tourpackagelistadapter;
	}
	
	@Override
	public void onThrottledClick(View view)
	{
		// resolve data
		PackageViewHolder holder = (PackageViewHolder) view.getTag();
		ATTourPackage data = (ATTourPackage) holder.nameView.getTag();
		((ATFHTTourListActivity) adapter.context).openTourDetail(data);
	}
}
