/*
 * Handles a tap on an order's contact button. Every tap is reported to the activity's presenter.
 * If the tapped view carries this listener's tag, it also opens the contact-service screen with
 * the order's booking reference.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Intent;
import android.view.View;

import com.velvadex.velvadex.activity.order.ATContactServiceActivity;
import com.velvadex.velvadex.model.ATOrderListRes;

class OrderContactClickListener implements View.OnClickListener
{
    final ATAllOrderActivity activity;
    final String tag;
    final ATOrderListRes order;

    OrderContactClickListener(ATAllOrderActivity activity, String tag, ATOrderListRes order)
    {
        this.activity = activity;
        this.tag = tag;
        this.order = order;
    }

    @Override
    public void onClick(View v)
    {
        activity.presenter.trackCustomerServiceClick();//取消请求
        // This is a reference comparison, so the view must hold the very same String instance
        // passed as tag.
        if (v.getTag() == tag)
        {
            //联系客服
            Intent intent = new Intent(activity, ATContactServiceActivity.class);
            intent.putExtra("flag", order.getBookingRefNo());
            activity.startActivity(intent);
        }
    }
}
