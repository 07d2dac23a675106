/*
 * Binds one order to a list row. The product name, price, status and currency are set for every
 * order. The row then branches on the product-type string to choose how the arrival layout and
 * date labels are shown. Status text, action buttons and dividers are delegated to the owning
 * ATAllOrderActivity, so rows look the same wherever that activity's logic is reused. Orders whose
 * type matches no branch get only the common fields and the dividers.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.api.ATProductType;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

/**
 * 订单列表适配器
 */
class OrderListAdapter extends CommonAdapter<ATOrderListRes>
{
    /**
     * The owning activity supplies string resources, status text, action-button binding and
     * divider handling for each row.
     */
    final ATAllOrderActivity activity;

    OrderListAdapter(ATAllOrderActivity activity, Context context, List<ATOrderListRes> mDatas, int itemLayoutId)
    {
        super(context, mDatas, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, final ATOrderListRes item)
    {

        helper.setText2(R.id.order_list_overview_product_name_value_textView, item.getProductName());
        // The booking amount is formatted by StringUtils.formatPrice before display; the currency
        // goes into a separate unit view below.
        helper.setText2(R.id.order_list_overview_total_value_textView, String.valueOf(StringUtils.formatPrice(item.getBookingAmount())));
        helper.setText2(R.id.order_list_overview_status_value_textView, activity.resolveStatusText(item, helper));
        helper.setText2(R.id.order_list_overview_total_unit_textView, item.getCurrency());

        // The constant is on the left of equals, so a null product type matches no branch instead
        // of throwing.
        if (ATProductType.HOTEL.toString().equals(item.getProductType()))
        {
            // Hotels hide the arrival layout and clear its value, then put the whole stay summary
            // into the label view.
            helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.GONE);

            helper.setText2(R.id.order_list_overview_arrival_date_value_textView, "");
            // The label is built from: start date, separator, check-in text, separator, end date,
            // separator, duration text, night count, day hint. The night count is the millisecond
            // gap divided by 86,400,000 using long division, so partial days are dropped. For
            // example, ends three days apart give 259,200,000 / 86,400,000 = 3, and a 36-hour gap
            // gives 1.
            helper.setText2(R.id.order_list_overview_arrival_date_label_textView,
                    StringUtils.join(
                            DateUtils.formatDate(DateUtils.parseDate(item.getTravelStartDate())),
                            activity.getString(R.string.ubt_order_separator),
                            activity.getString(R.string.order_list_overview_check_in_date_text),
                            activity.getString(R.string.ubt_order_separator),
                            DateUtils.formatDate(DateUtils.parseDate(item.getTravelEndDate())),
                            activity.getString(R.string.ubt_order_separator),
                            activity.getString(R.string.order_list_overview_duration_text),
                            String.valueOf((DateUtils.parseDate(item.getTravelEndDate()).getTime()
                                    - DateUtils.parseDate(item.getTravelStartDate()).getTime())
                                    / (1000 * 60 * 60 * 24)),
                            activity.getString(R.string.calendar_calendar_today_hint))
            );
            activity.bindActionButton(helper, item, ATProductType.HOTEL.toString());
        }
        else if (ATProductType.FLIGHT.toString().equals(item.getProductType()))
        {

            // Flights show departure text and the short start date. The layout's final visibility
            // is decided below by whether an end date exists.
            helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.VISIBLE);
            String endTime = item.getTravelEndDate();
            helper.setText2(R.id.order_list_overview_arrival_date_label_textView, activity.getString(R.string.order_list_overview_global_departure_text));
            helper.setText2(R.id.order_list_overview_arrival_date_value_textView, DateUtils.formatDateShort(DateUtils.parseDate(item.getTravelStartDate())));
            // With an end date, the short end date goes into the duration view and the layout
            // stays visible. Without one, the whole arrival layout is hidden.
            if (endTime != null)
            {
                helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.VISIBLE);
                helper.setText2(R.id.order_list_overview_duration_value_textView, DateUtils.formatDateShort(DateUtils.parseDate(endTime)));
            }
            else
            {
                helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.GONE);
            }
            activity.bindActionButton(helper, item, ATProductType.FLIGHT.toString());

        }
        else if (ATProductType.PACKAGE_T.toString().equals(item.getProductType()))
        {

            // Tour packages show one label: the tour-departure text joined with the short start
            // date. The arrival layout is hidden.
            helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.GONE);
            helper.setText2(R.id.order_list_overview_arrival_date_label_textView, StringUtils
                    .join(activity.getString(R.string.tour_departure_date), DateUtils.formatDateShort(DateUtils.parseDate(item.getTravelStartDate()))));

            activity.bindActionButton(helper, item, ATProductType.PACKAGE_T.toString());

        }
        else if (ATProductType.PACKAGE_HT.toString().equals(item.getProductType()))
        {

            // Same single-label form as tour packages, but using the global departure text.
            helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.GONE);
            helper.setText2(R.id.order_list_overview_arrival_date_label_textView,
                    StringUtils.join(activity.getString(R.string.order_list_overview_global_departure_text), DateUtils.formatDateShort(DateUtils.parseDate(item.getTravelStartDate()))));

            activity.bindActionButton(helper, item, ATProductType.PACKAGE_HT.toString());

        }
        else if (ATProductType.PACKAGE_FH.toString().equals(item.getProductType()))
        {
            // Follows the same steps as the flight branch: the departure date is always set, and
            // the end date and layout visibility depend on a non-null travel end date.
            helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.VISIBLE);
            String endTime = item.getTravelEndDate();
            helper.setText2(R.id.order_list_overview_arrival_date_label_textView, activity.getString(R.string.order_list_overview_global_departure_text));
            helper.setText2(R.id.order_list_overview_arrival_date_value_textView, DateUtils.formatDateShort(DateUtils.parseDate(item.getTravelStartDate())));
            if (endTime != null)
            {
                helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.VISIBLE);
                helper.setText2(R.id.order_list_overview_duration_value_textView, DateUtils.formatDateShort(DateUtils.parseDate(endTime)));
            }
            else
            {
                helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.GONE);
            }
            activity.bindActionButton(helper, item, ATProductType.PACKAGE_FH.toString());

        }
        else if (ATProductType.PACKAGE_FHT.toString().equals(item.getProductType()))
        {
            // Same flow as the flight and flight-plus-hotel branches.
            helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.VISIBLE);

            String endTime = item.getTravelEndDate();
            helper.setText2(R.id.order_list_overview_arrival_date_label_textView, activity.getString(R.string.order_list_overview_global_departure_text));
            helper.setText2(R.id.order_list_overview_arrival_date_value_textView, DateUtils.formatDateShort(DateUtils.parseDate(item.getTravelStartDate())));
            if (endTime != null)
            {
                helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.VISIBLE);
                helper.setText2(R.id.order_list_overview_duration_value_textView, DateUtils.formatDateShort(DateUtils.parseDate(endTime)));
            }
            else
            {
                helper.getConvertView().findViewById(R.id.order_list_overview_arrival_layout_linearLayout).setVisibility(View.GONE);
            }
            activity.bindActionButton(helper, item, ATProductType.PACKAGE_FHT.toString());
        }
        // Runs after every branch, including unmatched types, so the divider state always follows
        // the row position.
        activity.updateDividers(
                helper.getConvertView().findViewById(R.id.divider_order_overview_product_name_linearLayout),
                helper.getConvertView().findViewById(R.id.layout_order_overview_status_linearLayout),
                helper.getPosition());
    }
}
