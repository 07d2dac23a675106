/*
 * A filter panel with a category list on the left, the options of the selected category on the
 * right, and cancel, reset and confirm buttons. setData deep-copies the source map so that all
 * edits touch only the working copy in mFilterResult, which is keyed by a category's data text.
 * Chosen options are collected in mSelectedModes, keyed by each option's key text, through
 * right-list clicks, reset and confirm. Confirm hands the working copy and the selections to the
 * listener, dismisses the panel and adopts the copy as mOriginalData. setData must run before any
 * button or row is clicked, because the adapters read its state.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.util.ATUtils;
import com.velvadex.velvadex.util.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ATFilterView extends LinearLayout implements View.OnClickListener {
    private View mContentView;
    private TextView mCancelView, mResetView, mConfirmView;
    private ListView mLeftListView;
    private ListView mRightListView;
    private LeftAdapter mLeftAdapter;
    private RightAdapter mRightAdapter;
    /**
     * Working copy edited by the adapters and reset. Its lists hold the same option objects the
     * right adapter marks as selected.
     */
    private Map<String, List<ATFilterMode>> mFilterResult;
    private OnFilterListener mListener;
    /**
     * Option chosen for each key text. Each key holds one entry, and a later put replaces the
     * earlier one.
     */
    private Map<String, ATFilterMode> mSelectedModes = new HashMap<>();
    /**
     * Source map from setData, replaced by the working copy on confirm.
     */
    private Map<String, List<ATFilterMode>> mOriginalData;

    public ATFilterView(Context context) {
        this(context, null);
    }

    public ATFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout is inflated with this view as its root. Both adapters start with no items and
     * show zero rows until setData runs.
     */
    private void initViews(Context context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.flight_filter_dialog, this, true);
        mCancelView = (TextView) mContentView.findViewById(R.id.tv_dialog_cancel);
        mResetView = (TextView) mContentView.findViewById(R.id.tv_dialog_reset);
        mConfirmView = (TextView) mContentView.findViewById(R.id.tv_dialog_confirm);
        mLeftListView = (ListView) mContentView.findViewById(R.id.lv_flight_filter_dialog_left);
        mRightListView = (ListView) mContentView.findViewById(R.id.lv_flight_filter_dialog_right);

        mLeftAdapter = new LeftAdapter(context, null);
        mRightAdapter = new RightAdapter(context, null);

        mLeftListView.setAdapter(mLeftAdapter);
        mRightListView.setAdapter(mRightAdapter);
        bindClickListeners();
    }

    private void bindClickListeners() {
        mCancelView.setOnClickListener(this);
        mResetView.setOnClickListener(this);
        mConfirmView.setOnClickListener(this);
    }


    /**
     * The category list must not be empty, because its first entry is read to fill the right list.
     * If the deep copy throws, the exception is only logged and mFilterResult keeps its previous
     * value.
     */
    public void setData(Map<String, List<ATFilterMode>> originalData, List<ATFilterMode> map, OnFilterListener listener) {
        mOriginalData = originalData;
        this.mListener = listener;
        try {
            mFilterResult = ATUtils.deepCopy(originalData);
        } catch (Exception e) {
            AppLog.debug(e.getMessage());
        }
        // Every category is cleared and then the first one is marked, so the left adapter picks it
        // as its selected category.
        if (map.size() > 0) {
            for (int j = 0; j < map.size(); j++) {
                ATFilterMode flightFilterMode = map.get(j);
                flightFilterMode.setSelected(false);
            }
            map.get(0).setSelected(true);
        }
        mLeftAdapter.setItems(map);
        // The right list shows the options stored under the first category's data text.
        mRightAdapter.setItems(mFilterResult.get(map.get(0).getDataText()));
        mLeftListView.setSelection(0);
        mRightListView.setSelection(0);
    }


    @Override
    public void onClick(View v) {
        // Cancel only dismisses. Confirm first records the right list's current option, so an
        // option that was never clicked is reported too.
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                if (mListener != null) {
                    mListener.onDismiss();
                }
                break;
            case R.id.tv_dialog_reset:
                resetSelection();
                break;
            case R.id.tv_dialog_confirm:
                mRightAdapter.saveSelection();
                if (mListener != null) {
                    mListener.onConfirm(mFilterResult, mSelectedModes);
                    mListener.onDismiss();
                }
                mOriginalData = mFilterResult;
                break;
        }
    }

    /**
     * For every category list, the first option becomes the only selected one and is recorded in
     * mSelectedModes. An empty list records nothing. The right list is then reloaded for the
     * currently selected category.
     */
    private void resetSelection() {
        mSelectedModes.clear();
        Iterator<Map.Entry<String, List<ATFilterMode>>> iterator = mFilterResult.entrySet().iterator();
        while (iterator.hasNext()) {
            List<ATFilterMode> datas = iterator.next().getValue();
            boolean first = true;
            for (ATFilterMode item : datas) {
                item.setSelected(false);
                if (first) {
                    mSelectedModes.put(item.getKeyText(), item);
                    item.setSelected(true);
                    first = false;
                }
            }
        }
        mLeftAdapter.refreshRightList();
    }

    /**
     * Category list. mSelectedMode is the category whose options the right list shows.
     */
    private class LeftAdapter extends BaseAdapter {
        private ATFilterMode mSelectedMode;
        private List<ATFilterMode> mItems;
        private Context mContext;

        public LeftAdapter(Context context, List<ATFilterMode> items) {
            this.mContext = context;
            this.mItems = items;
        }

        /**
         * Picks the first item marked selected. If none is marked, the previous mSelectedMode
         * stays. It does not notify the list, so callers refresh it themselves.
         */
        public void setItems(List<ATFilterMode> items) {
            this.mItems = items;
            if (mItems.size() > 0) {
                Iterator<ATFilterMode> modeIterator = mItems.iterator();
                while (modeIterator.hasNext()) {
                    ATFilterMode men = modeIterator.next();
                    if (men.isSelected()) {
                        mSelectedMode = men;
                        break;
                    }
                }
            }
        }

        /**
         * Needs a selected category from setItems. It reloads the right list so the flags changed
         * by reset become visible.
         */
        public void refreshRightList() {
            mRightAdapter.setItems(mFilterResult.get(mSelectedMode.getDataText()));
            mRightAdapter.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.flight_bottom_filter_item_layout, null);
                holder.text = (TextView) convertView.findViewById(R.id.tv_drop_down_text);
                holder.background = (RelativeLayout) convertView.findViewById(R.id.ll_flight_filter_dialog_bg);
                holder.tagView = convertView.findViewById(R.id.tag_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setGravity(Gravity.CENTER);
            ATFilterMode flightFilterMode = mItems.get(position);
            holder.text.setText(flightFilterMode.getDataText());
            if (flightFilterMode.isSelected()) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.background.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
                holder.text.setTextColor(mContext.getResources().getColor(R.color.at_color_important_text_for_example_title));
            } else {
                holder.tagView.setVisibility(View.INVISIBLE);
                holder.background.setBackgroundColor(mContext.getResources().getColor(R.color.at_color_app_background));
                holder.text.setTextColor(mContext.getResources().getColor(R.color.at_color_normal_text_for_example_body));
            }
            // The row carries its item in a tag, and the click handler reads the item from there.
            holder.background.setTag(R.id.first_tag_imageView, flightFilterMode);
            holder.background.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ATFilterMode modetag = (ATFilterMode) v.getTag(R.id.first_tag_imageView);
                    // Clicking the category that is already selected does nothing; otherwise the
                    // selection flag moves and the right list is swapped to the new category.
                    if (mSelectedMode != null && !mSelectedMode.equals(modetag)) {
                        mSelectedMode.setSelected(false);
                        mSelectedMode = modetag;
                        mSelectedMode.setSelected(true);
                        mRightAdapter.setItems(mFilterResult.get(mSelectedMode.getDataText()));
                        notifyDataSetChanged();
                        mRightAdapter.notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Option list for the current category. It starts empty, and the items constructor argument is
     * not stored.
     */
    private class RightAdapter extends BaseAdapter {
        private List<ATFilterMode> mItems = new ArrayList<>();
        private ATFilterMode mSelectedMode;
        private Context mContext;

        public RightAdapter(Context context, List<ATFilterMode> items) {
            this.mContext = context;
        }

        /**
         * Picks the first option marked selected. If none is marked, the previous mSelectedMode
         * stays.
         */
        public void setItems(List<ATFilterMode> items) {
            this.mItems = items;
            if (items.size() > 0) {
                Iterator<ATFilterMode> flightFilterModeIterator = mItems.iterator();
                while (flightFilterModeIterator.hasNext()) {
                    ATFilterMode itme = flightFilterModeIterator.next();
                    if (itme.isSelected()) {
                        mSelectedMode = itme;
                        break;
                    }
                }
            }
        }

        /**
         * Records the current option under its key text. It needs mSelectedMode to be set by
         * setItems or a click.
         */
        public void saveSelection() {
            mSelectedModes.put(mSelectedMode.getKeyText(), mSelectedMode);
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.flight_bottom_filter_item_layout, null);
                holder.text = (TextView) convertView.findViewById(R.id.tv_drop_down_text);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_filter_icon);
                holder.placeholder = convertView.findViewById(R.id.placeholder_view);
                holder.background = (RelativeLayout) convertView.findViewById(R.id.ll_flight_filter_dialog_bg);
                holder.tagView = convertView.findViewById(R.id.tag_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Right rows hide the placeholder and category marker, and show the check icon only on
            // the selected option.
            holder.placeholder.setVisibility(View.GONE);
            holder.tagView.setVisibility(View.GONE);
            ATFilterMode flightFilterMode = mItems.get(position);
            holder.text.setText(flightFilterMode.getDataText());
            if (flightFilterMode.isSelected()) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.text.setTextColor(mContext.getResources().getColor(R.color.at_color_default));
            } else {
                holder.icon.setVisibility(View.GONE);
                holder.text.setTextColor(mContext.getResources().getColor(R.color.at_color_important_text_for_example_title));
            }
            holder.background.setTag(R.id.activity_atairline_ticket_bottom_img, flightFilterMode);
            holder.background.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ATFilterMode modetag = (ATFilterMode) v.getTag(R.id.activity_atairline_ticket_bottom_img);
                    // A new choice moves the selection flag, stores the row position on the option
                    // and records it in mSelectedModes right away. Only this list is redrawn.
                    if (mSelectedMode != null && !mSelectedMode.equals(modetag)) {
                        mSelectedMode.setSelected(false);
                        mSelectedMode = modetag;
                        mSelectedMode.setSelected(true);
                        mSelectedMode.setPosition(position);
                        mSelectedModes.put(mSelectedMode.getKeyText(), mSelectedMode);
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Cached row views. Left rows fill text, background and marker; right rows also use the icon
     * and placeholder.
     */
    private class ViewHolder {
        RelativeLayout background;
        TextView text;
        ImageView icon;
        View placeholder;
        View tagView;
    }

    /**
     * onConfirm receives the working copy and the chosen options, and onDismiss follows right
     * after it.
     */
    public interface OnFilterListener {
        void onDismiss();

        void onConfirm(Map<String, List<ATFilterMode>> result, Map<String, ATFilterMode> selectedModes);
    }
}
