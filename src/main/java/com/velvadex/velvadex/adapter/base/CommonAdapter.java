/*
 * Generic ListView adapter: getView gets or creates a base ViewHolder for the row layout given at
 * construction, then passes it with the row's item to the subclass's convert, which fills the
 * views. The item list is held by reference, so subclasses may swap or change it and then notify.
 */
package com.velvadex.velvadex.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velvadex.velvadex.util.ListUtils;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    public Context context;

    protected LayoutInflater inflater;

    protected List<T> items;

    private int layoutResId;


    public CommonAdapter(Context context, List<T> mDatas, int layoutResId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = mDatas;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutResId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Called on every row bind, new or recycled, so it must set every view state it relies on.
     */
    public abstract void convert(ViewHolder helper, T item);
}
