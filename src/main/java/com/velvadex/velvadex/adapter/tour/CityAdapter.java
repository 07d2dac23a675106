/*
 * Horizontal list of recommended cities shown as chips, with the chip whose code matches
 * selectedCityCode highlighted. Each chip carries its RecommendCity in its tag and shares one
 * CityClickListener. That listener updates selectedCityCode, refreshes this adapter and tells the
 * list activity to switch city. The city list is held by reference, so its owner can add to it and
 * then call notifyDataSetChanged.
 */
package com.velvadex.velvadex.adapter.tour;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.fht.RecommendCity;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.ListUtils;

import java.util.List;

/**
 * 此适配器为推荐城市的Adapter
 */
public class CityAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Compared with each city's code on every bind, so it must not be null. CityClickListener
     * writes it.
     */
    String selectedCityCode;
    private List<RecommendCity> cities;
    private LayoutInflater inflater;
    ThrottledClickListener cityClickListener = new CityClickListener(this);

    /**
     * Delegates to bindCityView. The cast holds: onCreateViewHolder only creates CityViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCityView((CityViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }

    public CityAdapter(Context context, List<RecommendCity> cities, String keySearch) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cities = cities;
        this.selectedCityCode = keySearch;
    }

    public CityViewHolder createCityViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_destination, parent, false); //Inflating the layout

        CityViewHolder vhCity = new CityViewHolder(view); //Creating the ViewHolder and passing the object of type view

        return vhCity;
    }

    public void bindCityView(CityViewHolder holder, int position) {
        // The last chip gets a wider right margin (dimen_16 instead of dimen_5). Both branches set
        // the margin because holders are recycled. The cast needs tv_destination to be the item
        // layout's root, since only direct children of the RecyclerView carry
        // RecyclerView.LayoutParams.
        if(position == getItemCount() - 1){
            ((RecyclerView.LayoutParams)holder.cityName.getLayoutParams()).rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimen_16);
        }else{
            ((RecyclerView.LayoutParams)holder.cityName.getLayoutParams()).rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimen_5);
        }

        // Example: for cities with codes A, B and C and a selectedCityCode of B, chip B gets white
        // text on the selected background, while A and C get orange text on the normal one.
        if (selectedCityCode.equals(cities.get(position).getCityCode())) {
            holder.cityName.setText(cities.get(position).getCityName());
            holder.cityName.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.cityName.setBackgroundResource(R.drawable.fht_tour_date_selected);
        } else {
            holder.cityName.setText(cities.get(position).getCityName());
            holder.cityName.setTextColor(context.getResources().getColor(R.color.color_orange));
            holder.cityName.setBackgroundResource(R.drawable.fht_tour_date_normal);
        }
        // The click listener reads the city back from this tag.
        holder.cityName.setTag(cities.get(position));
        holder.cityName.setOnClickListener(cityClickListener);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(cities) ? 0 : cities.size();
    }
}
