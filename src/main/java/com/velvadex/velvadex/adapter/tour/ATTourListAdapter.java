/*
 * Shows tours in a RecyclerView, one row per tour with a picture, package name and lead-in price,
 * and reports a row tap by its position to a listener set after construction. Each inflated row
 * gets a holder whose views ButterKnife binds once. Binding then reads the tour at the row's
 * position, loads the picture with Glide, and writes empty text or a default image where a field
 * is empty.
 */
package com.velvadex.velvadex.adapter.tour;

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

public class ATTourListAdapter extends RecyclerView.Adapter
{
	private Context	context;

	private List<ATTourList>	tours;
	
	private OnItemClickListener	itemClickListener;

	public ATTourListAdapter(Context context, List<ATTourList> tours)
	{
		this.context = context;
		this.tours = tours;
	}

	
	public void setItemClickListener(OnItemClickListener itemClickListener)
    {
	    this.itemClickListener = itemClickListener;
    }


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.tour_list_item, parent, false);
		return new TourListHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
	{
		// With no list or a null entry, the method returns without touching the row's views.
		if (ListUtils.isEmpty(tours))
			return;

		ATTourList tour = tours.get(position);

		if (tour == null)
			return;

		TourListHolder tourListHolder = (TourListHolder) holder;
		
		//load Image 
		if(!StringUtils.isEmpty( tour.getPictureURL() ))
		{
			// The image is loaded only when the URL is non-empty. With no URL, any pending load is
			// cleared and the default image is shown.
			Glide.with(context).load(tour.getPictureURL())
					.placeholder(R.drawable.default_image_small)
					.error(R.drawable.default_image_small)
					.into(tourListHolder.logoImageView);
		}
		else
		{
			// Clearing first stops an earlier request for this recycled view from replacing the
			// default image later.
			Glide.clear(tourListHolder.logoImageView);
			tourListHolder.logoImageView.setImageResource(R.drawable.default_image_small);
		}
	
		// Writing an empty string, rather than skipping, overwrites text left by the row's
		// previous tour.
		tourListHolder.titleTextView.setText(StringUtils.isEmpty(tour.getPackageName()) ? "" : tour.getPackageName());

		// The money_sign string is joined in front of the price, so a price of 120 shows as that
		// sign followed by 120.
		tourListHolder.priceTextView.setText(StringUtils.isEmpty(tour.getLeadinPrice()) ? "" : StringUtils.concat(context.getString(R.string.money_sign),tour.getLeadinPrice()));

		tourListHolder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				itemClickListener.onItemClick(position);
			}
		});
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getItemCount()
	{
		// A list that ListUtils reports as empty gives zero rows, so onBindViewHolder's get call
		// is not reached.
		return ListUtils.isEmpty(tours) ? 0 : tours.size();
	}

	class TourListHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.logo_imageView)
		ImageView	logoImageView;

		@Bind(R.id.title_textView)
		TextView	titleTextView;

		@Bind(R.id.price_textView)
		TextView	priceTextView;

		/**
		 * Binding happens once per inflated row, so onBindViewHolder only writes to the already
		 * bound fields.
		 */
		public TourListHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
