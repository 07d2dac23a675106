/*
 * Fills the fourteen view fields of an order list row holder from the row view and nulls them on
 * unbind. Each pair of lines finds one required view ID and casts it to the field's declared type.
 * The adapter can then set the type icon and name, product, price, currency, pay state, dates,
 * divider images and return-date row directly.
 */
package com.velvadex.velvadex.adapter.user;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATOrderRecyclerAdapter$OrderListHolder$$ViewBinder<T extends ATOrderRecyclerAdapter.OrderListHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * A layout lacking any of these IDs fails at the first missing one, with that field's name in
     * the message, before later fields are set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_tag_image, "field \'orderTypeIcon\'");
        target.orderTypeIcon = finder.castView(view, R.id.order_brief_introduce_layout_tag_image, "field \'orderTypeIcon\'");
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_tag_text, "field \'orderTypeName\'");
        target.orderTypeName = finder.castView(view, R.id.order_brief_introduce_layout_tag_text, "field \'orderTypeName\'");
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_total_price, "field \'orderPrice\'");
        target.orderPrice = finder.castView(view, R.id.order_brief_introduce_layout_total_price, "field \'orderPrice\'");
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_title, "field \'orderProductName\'");
        target.orderProductName = finder.castView(view, R.id.order_brief_introduce_layout_title, "field \'orderProductName\'");
        // The out-date label and its value are separate views; hotel and tour rows put the whole
        // date text in the label and blank the value.
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_out_date, "field \'orderOutDate\'");
        target.orderOutDate = finder.castView(view, R.id.order_brief_introduce_layout_out_date, "field \'orderOutDate\'");
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_out_date_txt, "field \'orderOutDateValue\'");
        target.orderOutDateValue = finder.castView(view, R.id.order_brief_introduce_layout_out_date_txt, "field \'orderOutDateValue\'");
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_in_date, "field \'orderInDate\'");
        target.orderInDate = finder.castView(view, R.id.order_brief_introduce_layout_in_date, "field \'orderInDate\'");
        // The adapter's pay-state code makes this text view visible on every bind.
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_textview_right, "field \'vimOrderDetail\'");
        target.vimOrderDetail = finder.castView(view, R.id.order_brief_introduce_layout_textview_right, "field \'vimOrderDetail\'");
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_in_data_txt, "field \'orderInDateValue\'");
        target.orderInDateValue = finder.castView(view, R.id.order_brief_introduce_layout_in_data_txt, "field \'orderInDateValue\'");
        // Both divider lines are plain images whose visibility the adapter sets from the row
        // position.
        view = finder.findRequiredView(source, R.id.iv_last_line, "field \'lastLine\'");
        target.lastLine = finder.castView(view, R.id.iv_last_line, "field \'lastLine\'");
        view = finder.findRequiredView(source, R.id.iv_first_line, "field \'firstLine\'");
        target.firstLine = finder.castView(view, R.id.iv_first_line, "field \'firstLine\'");
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_pay_state, "field \'orderPayState\'");
        target.orderPayState = finder.castView(view, R.id.order_brief_introduce_layout_pay_state, "field \'orderPayState\'");
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_total_price_sign, "field \'orderMoneySign\'");
        target.orderMoneySign = finder.castView(view, R.id.order_brief_introduce_layout_total_price_sign, "field \'orderMoneySign\'");
        // Cast to a layout so the return-date label and value can be hidden or shown together.
        view = finder.findRequiredView(source, R.id.order_brief_introduce_layout_back, "field \'orderReturnDateLayout\'");
        target.orderReturnDateLayout = finder.castView(view, R.id.order_brief_introduce_layout_back, "field \'orderReturnDateLayout\'");
    }

    /**
     * Clears every field so the holder stops referring to the row's views; the fields cleared here
     * match the ones bound above, one for one.
     */
    @Override
    public void unbind(T target) {
        target.orderTypeIcon = null;
        target.orderTypeName = null;
        target.orderPrice = null;
        target.orderProductName = null;
        target.orderOutDate = null;
        target.orderOutDateValue = null;
        target.orderInDate = null;
        target.vimOrderDetail = null;
        target.orderInDateValue = null;
        target.lastLine = null;
        target.firstLine = null;
        target.orderPayState = null;
        target.orderMoneySign = null;
        target.orderReturnDateLayout = null;
    }
}
