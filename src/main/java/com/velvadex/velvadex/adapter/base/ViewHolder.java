/*
 * Row view holder for CommonAdapter. It inflates the row once and stores itself as the row view's
 * tag, so get() can recover it from a recycled view. Child views are cached by id on their first
 * lookup, and chainable setters then change those children by id.
 */
package com.velvadex.velvadex.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
  private Context context;
  private SparseArray<View> views;

  private View convertView;

  private int layoutId;

  private int position;

  public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
    this.context = context;
    this.layoutId = layoutId;
    this.position = position;
    views = new SparseArray<View>();
    convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    convertView.setTag(this);
  }

  /**
   * On reuse the layoutId is not checked, so a recycled view must come from the same layout. Only
   * the position is refreshed.
   */
  public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
      int position) {
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder(context, parent, layoutId, position);
    } else {
      holder = (ViewHolder) convertView.getTag();
      holder.position = position;
    }

    return holder;
  }

  public int getPosition() {
    return position;
  }

  /**
   * The cast is unchecked, so the caller's target type decides, and a mismatch throws
   * ClassCastException where the result is assigned. An id missing from the row caches null, and
   * the setters below then throw NullPointerException.
   */
  public <T extends View> T findView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = convertView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }

  public View getConvertView() {
    return convertView;
  }

  public ViewHolder setText2(int viewId, String value) {
    TextView view = findView(viewId);
    view.setText(value);
    return this;
  }

  public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
    findView(viewId).setBackgroundResource(backgroundRes);
    return this;
  }

  public ViewHolder setVisible(int viewId, boolean visible) {
    // GONE removes the view from layout, while setInvisible below uses INVISIBLE, which keeps the
    // view's space.
    findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  public ViewHolder setInvisible(int viewId, boolean visible) {
    findView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }

  public ViewHolder setTag(int viewId, Object object) {
    findView(viewId).setTag(object);
    return this;
  }

  public ViewHolder setTagWithKey(int viewId, int key, Object object) {
    findView(viewId).setTag(key, object);
    return this;
  }

  public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
    findView(viewId).setOnClickListener(listener);
    return this;
  }

}
