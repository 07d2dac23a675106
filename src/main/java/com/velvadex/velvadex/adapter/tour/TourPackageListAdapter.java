/*
 * Search result list of tour packages, with an optional horizontal strip of recommended cities as
 * the first row. When recommendCities is non-empty, position 0 is the strip (view type 0) and
 * package rows shift down by one; otherwise every row is a package (type 1). The strip's
 * CityAdapter is created once and shares the recommendCities list object, so later appends reach
 * it without a new adapter. clearData empties both lists in place and appendData adds to them.
 */
package com.velvadex.velvadex.adapter.tour;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.fht.ATTourPackage;
import com.velvadex.velvadex.model.fht.RecommendCity;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.ListUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 此Adapter为Package搜索结果列表的Adapter，包括Package数据和对应的城市展示。
 */
public class TourPackageListAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference from the constructor. clearData keeps this list unless it is empty, in
     * which case it makes a new one.
     */
    private List<ATTourPackage> packages;
    /**
     * Null until clearData runs, so clearData must be called before appendData passes cities.
     */
    private List<RecommendCity> recommendCities;
    private LayoutInflater inflater;
    private String searchKey;

    /**
     * Created on the first strip bind and kept after that, holding the same list as
     * recommendCities.
     */
    private CityAdapter cityAdapter;

    ThrottledClickListener itemClickListener = new PackageClickListener(this);

    public TourPackageListAdapter(Context context, List<ATTourPackage> packages, String key) {
        this.context = context;
        this.packages = packages;
        searchKey = key;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 在列表尾部新增数据
     */
    public void appendData(List<ATTourPackage> newPackages, List<RecommendCity> newCities, boolean needReplaceCities) {
        if (!ListUtils.isEmpty(newPackages)) {
            packages.addAll(newPackages);
        }

        // Cities are appended only when the caller asks for it and more than one new city arrives,
        // so a single city is ignored. The strip adapter is refreshed here because it holds the
        // same list.
        if (!ListUtils.isEmpty(newCities) && needReplaceCities && newCities.size() > 1) {
            recommendCities.addAll(newCities);
            if (cityAdapter != null)
                cityAdapter.notifyDataSetChanged();
        }

        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Both lists are cleared in place, so CityAdapter's reference to recommendCities stays
        // current. This method does not notify, so the list redraws only at the next appendData or
        // notify.
        if (ListUtils.isEmpty(packages)) {
            packages = new ArrayList<>();
        }
        if (recommendCities == null) {
            recommendCities = new ArrayList<>();
        }
        packages.clear();
        recommendCities.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 cities and 5 packages give 6 rows, with row 0 the strip and row 3 showing
        // packages.get(2). Without cities, the same 5 packages fill rows 0 to 4.
        if (!ListUtils.isEmpty(recommendCities)) {//只有当城市出现的时候，第一列才会是城市展示
            if (position == 0) {
                return 0;
            }
        }

        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make ListView recycle strip rows only as strip rows and package rows only
        // as package rows, so the tag casts in getView hold.
        return 2;
    }

    @Override
    public int getCount() {
        if (ListUtils.isEmpty(recommendCities)) {
            return ListUtils.isEmpty(packages) ? 0 : packages.size();
        }
        // With cities but no packages, the strip is still shown as the only row.
        return ListUtils.isEmpty(packages) ? 1 : packages.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            switch (getItemViewType(position)) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_destination_list, null);
                    CityListHolder cityHolder = new CityListHolder(this, convertView);
                    convertView.setTag(cityHolder);
                    bindCityList(cityHolder, convertView);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_tour_list, null);
                    PackageViewHolder pkHolder = new PackageViewHolder(this, convertView);
                    convertView.setTag(pkHolder);
                    bindPackage(pkHolder, position, convertView);
                    break;
            }
        } else {
            switch (getItemViewType(position)) {
                case 0:
                    bindCityList((CityListHolder) convertView.getTag(), convertView);
                    break;
                case 1:
                    bindPackage((PackageViewHolder) convertView.getTag(), position, convertView);
                    break;
            }
        }

        return convertView;
    }

    private void bindPackage(PackageViewHolder holder, int position, View convertView) {
        ATTourPackage data;
        if (ListUtils.isEmpty(recommendCities)) {
            data = packages.get(position);
        } else {
            // Subtracts one to skip the strip row at position 0.
            data = packages.get(position - 1);
        }

        // bind data
        holder.nameView.setText(data.getPackageName());
        Glide.with(context).load(data.getPictureURL()).placeholder(R.drawable.velvadex_product_default)
                .centerCrop()
                .error(R.drawable.velvadex_product_default)
                .into(holder.pictureView);

        holder.priceView.setText(String.format(context.getString(R.string.from_price), data.getLeadinPrice()));
        holder.detailView.setText(context.getString(R.string.package_detail));

        String inclusions = "";
        // Each inclusion is formatted with point_inclusion and joined into one text.
        // getInclusiveItems must not return null.
        for (String inclusionItem : data.getInclusiveItems())
            inclusions += String.format(context.getString(R.string.point_inclusion), inclusionItem);

        holder.inclusionView.setText(inclusions);

        // PackageClickListener reads the package back from this tag.
        holder.nameView.setTag(data);

        // Set on every bind because a recycled row may show a different package. The listener
        // finds that package through the holder tag.
        convertView.setOnClickListener(itemClickListener);
    }

    private void bindCityList(CityListHolder holder, View convertView) {
        // Only the first strip bind sets up the horizontal layout manager and the CityAdapter.
        if (cityAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.cityRecycler.setLayoutManager(linearLayoutManager);
            cityAdapter = new CityAdapter(context, recommendCities, searchKey);
            holder.cityRecycler.setAdapter(cityAdapter);
        }
        // The strip row has no click handler of its own, so only the city chips inside it react to
        // taps.
        convertView.setOnClickListener(null);
    }
}
