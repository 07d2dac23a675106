/*
 * Lists ATTourVoucher descriptions in voucher_item_layout rows and reports taps through an
 * OnVoucherClickListener. One shared VoucherClickListener is attached to every row's description
 * view. It learns which row was tapped from the Integer position stored as that view's tag during
 * binding. Before display, translateDescription replaces a description containing one of several
 * English resource phrases with the matching local string.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.tour.ATTourVoucher;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TourVoucherAdapter extends BaseAdapter {

    private Context context;
    private List<ATTourVoucher> vouchers = new ArrayList<>();
    /**
     * This single instance is shared by all rows. The identity of each row comes only from the
     * description view's tag.
     */
    View.OnClickListener itemClickListener = new VoucherClickListener(this);
    /**
     * This may be null, in which case taps are ignored by VoucherClickListener.
     */
    OnVoucherClickListener callback;

    public TourVoucherAdapter(Context context, List<ATTourVoucher> vouchers, OnVoucherClickListener callback) {
        this.context = context;
        this.vouchers = vouchers;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // This gives the same result as size(), so the list must be non-null.
        return vouchers.size() > 0 ? vouchers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return vouchers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new VoucherViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.voucher_item_layout, null);

            viewHolder.description = (TextView) convertView.findViewById(R.id.refund_description);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VoucherViewHolder) convertView.getTag();
        }

        // This guard makes binding a no-op for an empty list, for which getCount already reports
        // zero rows.
        if (!ListUtils.isEmpty(vouchers)) {
            viewHolder.description.setText(translateDescription(vouchers.get(position).getDescription()));
            // The tag must hold an Integer before any click, because VoucherClickListener casts
            // it.
            viewHolder.description.setTag(Integer.valueOf(position));
            viewHolder.description.setOnClickListener(itemClickListener);
        }
        return convertView;
    }

    /**
     * Checks run in order and the first match wins: the mandatory phrase, then the not-required
     * phrase, then three required variants. A description containing both the mandatory and a
     * required phrase becomes local_mandatory. An empty or unmatched description is returned
     * unchanged.
     */
    String translateDescription(String originDescription) {
        String parsedDescription = originDescription;
        if (!StringUtils.isEmpty(originDescription)) {
            if (originDescription.contains(context.getResources().getString(R.string.english_mandatory))) {
                parsedDescription = context.getResources().getString(R.string.local_mandatory);
            } else if (originDescription.contains(context.getResources().getString(R.string.english_not_require))) {
                parsedDescription = context.getResources().getString(R.string.local_not_require);
            } else if (originDescription.contains(context.getResources().getString(R.string.english_required))
                    || originDescription.contains(context.getResources().getString(R.string.english_requiredd))
                    || originDescription.contains(context.getResources().getString(R.string.english_required_2))) {
                parsedDescription = context.getResources().getString(R.string.local_required);
            }
        }

        return parsedDescription;
    }
}
