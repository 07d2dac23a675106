/*
 * Shows a user's orders in a RecyclerView, one row per order with a product-type icon and name,
 * product name, price, currency, pay state, travel dates and dividers. onBindViewHolder reads the
 * order at the row's position. getPayStateText picks the state text from booking and payment
 * status and, through bindOrderTypeView, sets the icon and type name. A chain of product-type
 * checks then lays out the date views, and updateDividerVisibility sets the dividers from the
 * position. Every row shares one click listener that reads the position stored in the row's tag
 * and passes it to the optional item click listener.
 */
package com.velvadex.velvadex.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATProductType;
import com.velvadex.velvadex.constant.ATOrderStatus;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.presenter.order.OrderPresenter;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.common.ui.customview.xrecyclerview.OnItemClickListener;

import java.util.List;

/**
 * 可滚动的订单列表recyclerview adapter
 * 
 */
public class ATOrderRecyclerAdapter extends RecyclerView.Adapter{

	private Context context;
	/**
	 * Held by reference; binding, the item count and the divider checks all read this same list,
	 * so its size must not change without notifying the adapter.
	 */
	private List<ATOrderListRes> orders;
	private OrderPresenter presenter;
	/**
	 * May be null; tagClickListener then drops taps.
	 */
	private OnItemClickListener itemClickListener;

	/**
	 * 订单状态枚举
	 *
	 */
	private enum OrderStatusMdel {
		CONFIRMED, PENDING, ABORTED, CANCELED;

		/**
		 * The returned word is compared with the order's booking status using equals, so matching
		 * is exact and case-sensitive: 'Canceled' matches CANCELED, while 'CANCELED' matches
		 * nothing.
		 */
		public String toDisplayText() {
			String displayText;
			switch (this) {
				case CONFIRMED:
					displayText = "Confirmed";
					break;
				case CANCELED:
					displayText = "Canceled";
					break;
				case PENDING:
					displayText = "Pending";
					break;
				case ABORTED:
					displayText = "Aborted";
					break;
				default:
					displayText = super.toString();
					break;
			}
			return displayText;
		}
	}

	/**
	 * 支付状态PAID,PENDING
	 *
	 */
	private enum PayStatusMdel {
		PAID, PENDING;

		/**
		 * Compared with the order's payment status in the same way; getPayStateText checks only
		 * PAID's text, 'Paid'.
		 */
		public String toDisplayText() {
			String displayText;
			switch (this) {
				case PAID:
					displayText = "Paid";
					break;
				case PENDING:
					displayText = "Pending";
					break;
				default:
					displayText = super.toString();
					break;
			}
			return displayText;
		}
	}

	/**
	 * The order list is kept by reference, so later edits to it show once the adapter is notified.
	 */
	public ATOrderRecyclerAdapter(Context context, List<ATOrderListRes> orders, OrderPresenter presenter, OnItemClickListener itemClickListener) {
		this.context = context;
		this.orders = orders;
		this.presenter = presenter;
		this.itemClickListener = itemClickListener;
	}

	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new OrderListHolder(LayoutInflater.from(context).inflate(R.layout.order_brief_introduce_layout, null));
	}

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// An empty list or a null order returns before any view is written.
		if (ListUtils.isEmpty(orders)) {
			return;
		}
		final ATOrderListRes res = orders.get(position);
		if (res == null) {
			return;
		}
		OrderListHolder orderListHolder = (OrderListHolder) holder;
		orderListHolder.orderProductName.setText(res.getProductName());
		orderListHolder.orderPrice.setText(StringUtils.formatPrice(res.getBookingAmount()));
		// Besides returning the text, this call also sets the type icon and name and shows the
		// order detail view.
		orderListHolder.orderPayState.setText(getPayStateText(res, orderListHolder));
		orderListHolder.orderMoneySign.setText(res.getCurrency());
		// Product type is matched by comparing each enum's toString with the order's product type
		// string. Each branch sets the out-date views and the return-row visibility, because
		// holders are reused across rows of different types.
		if (ATProductType.HOTEL.toString().equals(res.getProductType())) {
			// Hotel rows hide the return row and blank the value view, putting the formatted
			// start, end and night count into the label through the orderlist_hotel_time_formate
			// string.
			orderListHolder.orderReturnDateLayout.setVisibility(View.GONE);
			orderListHolder.orderOutDateValue.setText("");
			// Nights are whole days between the parsed start and end: two dates three days apart
			// at the same time give 259,200,000 ms / 86,400,000 = 3. Integer division drops any
			// part day, so 36 hours gives 1.
			orderListHolder.orderOutDate.setText(String.format(context.getResources().getString(R.string.orderlist_hotel_time_formate), DateUtils.formatDate(DateUtils.parseDate(res.getTravelStartDate())), DateUtils.formatDate(DateUtils.parseDate(res.getTravelEndDate())), String.valueOf((DateUtils.parseDate(res.getTravelEndDate()).getTime() - DateUtils.parseDate(res.getTravelStartDate()).getTime()) / (1000 * 60 * 60 * 24))));
		} else if (ATProductType.FLIGHT.toString().equals(res.getProductType())) {
			String backTime = res.getTravelEndDate();
			// Flight rows use a label plus a separate value, and show the return row only when an
			// end date is present.
			orderListHolder.orderOutDate.setText(ResourceHelper.getString2(R.string.order_brief_introduce_layout_out_date));
			orderListHolder.orderOutDateValue.setText(DateUtils.formatDate(DateUtils.parseDate(res.getTravelStartDate())));
			if (StringUtils.isEmpty(backTime)) {
				orderListHolder.orderReturnDateLayout.setVisibility(View.GONE);
			} else {
				orderListHolder.orderReturnDateLayout.setVisibility(View.VISIBLE);
				orderListHolder.orderInDateValue.setText(DateUtils.formatDate(DateUtils.parseDate(backTime)));
			}

		} else if (ATProductType.PACKAGE_T.toString().equals(res.getProductType())) {
			// Label and date go into one text, so the value field is cleared.
			orderListHolder.orderOutDateValue.setText("");
			orderListHolder.orderReturnDateLayout.setVisibility(View.GONE);
			orderListHolder.orderOutDate.setText(StringUtils.concat(ResourceHelper.getString2(R.string.order_brief_introduce_layout_out_traveller_date), DateUtils.formatDate(DateUtils.parseDate(res.getTravelStartDate()))));
		} else if (ATProductType.PACKAGE_HT.toString().equals(res.getProductType())) {
			orderListHolder.orderOutDateValue.setText(DateUtils.formatDate(DateUtils.parseDate(res.getTravelStartDate())));
			orderListHolder.orderOutDate.setText(ResourceHelper.getString2(R.string.order_brief_introduce_layout_out_date));
			String backTime = res.getTravelEndDate();
			if (StringUtils.isEmpty(backTime)) {
				orderListHolder.orderReturnDateLayout.setVisibility(View.GONE);
			} else {
				orderListHolder.orderReturnDateLayout.setVisibility(View.VISIBLE);
				orderListHolder.orderInDateValue.setText(DateUtils.formatDate(DateUtils.parseDate(backTime)));
			}
		} else if (ATProductType.PACKAGE_FH.toString().equals(res.getProductType())) {
			String backTime = res.getTravelEndDate();
			orderListHolder.orderOutDate.setText(ResourceHelper.getString2(R.string.order_brief_introduce_layout_out_date));
			orderListHolder.orderOutDateValue.setText(DateUtils.formatDate(DateUtils.parseDate(res.getTravelStartDate())));
			// Here only null hides the return row; an empty end date goes to the visible branch
			// and is parsed.
			if (backTime == null) {
				orderListHolder.orderReturnDateLayout.setVisibility(View.GONE);
			} else {
				orderListHolder.orderReturnDateLayout.setVisibility(View.VISIBLE);
				orderListHolder.orderInDateValue.setText(DateUtils.formatDate(DateUtils.parseDate(backTime)));
			}
		} else if (ATProductType.PACKAGE_FHT.toString().equals(res.getProductType())) {
			String backTime = res.getTravelEndDate();
			orderListHolder.orderOutDate.setText(ResourceHelper.getString2(R.string.order_brief_introduce_layout_out_date));
			orderListHolder.orderOutDateValue.setText(DateUtils.formatDate(DateUtils.parseDate(res.getTravelStartDate())));
			if (backTime == null) {
				orderListHolder.orderReturnDateLayout.setVisibility(View.GONE);
			} else {
				orderListHolder.orderReturnDateLayout.setVisibility(View.VISIBLE);
				orderListHolder.orderInDateValue.setText(DateUtils.formatDate(DateUtils.parseDate(backTime)));
			}
		}

		updateDividerVisibility(orderListHolder.firstLine, orderListHolder.lastLine, position);

		// The tag carries the position to the shared tagClickListener. It is rewritten on every
		// bind, so a recycled view reports the position it now shows.
		orderListHolder.itemView.setTag(position);
		orderListHolder.itemView.setOnClickListener(tagClickListener);
	}

	@Override
	public int getItemCount() {
		return (orders.size() == 0 ? 0 : orders.size());
	}

	class OrderListHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.order_brief_introduce_layout_tag_image)
		ImageView orderTypeIcon;

		@Bind(R.id.order_brief_introduce_layout_tag_text)
		TextView orderTypeName;

		@Bind(R.id.order_brief_introduce_layout_total_price)
		TextView orderPrice;

		@Bind(R.id.order_brief_introduce_layout_title)
		TextView orderProductName;

		@Bind(R.id.order_brief_introduce_layout_out_date)
		TextView orderOutDate;

		@Bind(R.id.order_brief_introduce_layout_out_date_txt)
		TextView orderOutDateValue;

		@Bind(R.id.order_brief_introduce_layout_in_date)
		TextView orderInDate;

		@Bind(R.id.order_brief_introduce_layout_textview_right)
		TextView vimOrderDetail;

		@Bind(R.id.order_brief_introduce_layout_in_data_txt)
		TextView orderInDateValue;

		@Bind(R.id.iv_last_line)
		ImageView lastLine;

		@Bind(R.id.iv_first_line)
		ImageView firstLine;

		@Bind(R.id.order_brief_introduce_layout_pay_state)
		TextView orderPayState;

		@Bind(R.id.order_brief_introduce_layout_total_price_sign)
		TextView orderMoneySign;

		@Bind(R.id.order_brief_introduce_layout_back)
		LinearLayout orderReturnDateLayout;

		/**
		 * ButterKnife binds the fields once per inflated row; onBindViewHolder then only writes to
		 * them.
		 */
		public OrderListHolder(View view) {

			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * One listener serves every row; the row identity comes from the view's tag, not from a
	 * captured position.
	 */
	View.OnClickListener tagClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Without a tag there is no position to report, so the tap is ignored.
			if (v == null || v.getTag() == null) {
				return;
			}
			if (itemClickListener != null) {
				// onBindViewHolder stored the tag as a boxed int, so the cast to Integer holds.
				itemClickListener.onItemClick((Integer) v.getTag());
			}
		}
	};

	/**
	 * 获取订单支付状态并显示在界面上
	 * 
	 * @param order
	 * @param orderListHolder
	 */
	private String getPayStateText(ATOrderListRes order, OrderListHolder orderListHolder) {
		String payText;
		String bookingStatus = order.getBookingStatus();
		String payStatus = order.getPaymentStatus();
		// Set on every call, whatever the status, so a reused row never keeps this view hidden.
		orderListHolder.vimOrderDetail.setVisibility(View.VISIBLE);
		// Both statuses must be non-empty, or the order shows as canceled. Cancellation is checked
		// before payment: booking 'Canceled' with payment 'Paid' shows canceled, 'Confirmed' with
		// 'Paid' shows the PAID value, and 'Confirmed' with 'Pending' shows not paid.
		if (!StringUtils.isEmpty(payStatus) && !StringUtils.isEmpty(bookingStatus)) {
			if (OrderStatusMdel.CANCELED.toDisplayText().equals(bookingStatus)) {
				bindOrderTypeView(orderListHolder, order, ATOrderStatus.CANCELED.getValue());
				payText = ResourceHelper.getString2(R.string.at_order_list_already_cancel);
			} else if (PayStatusMdel.PAID.toDisplayText().equals(payStatus)) {
				bindOrderTypeView(orderListHolder, order, ATOrderStatus.PAID.getValue());
				// Unlike the other branches, the text here is the PAID status value itself, not a
				// string resource.
				payText = ATOrderStatus.PAID.getValue();
			} else {
				bindOrderTypeView(orderListHolder, order, ATOrderStatus.UN_PAID.getValue());
				payText = ResourceHelper.getString2(R.string.at_order_list_not_paid);
			}
		} else {
			bindOrderTypeView(orderListHolder, order, ATOrderStatus.CANCELED.getValue());
			payText = ResourceHelper.getString2(R.string.at_order_list_already_cancel);
		}
		return payText;
	}

	/**
	 * 根据订单状态设置对应的订单类型显示信息
	 * 
	 * @param holder
	 * @param payState
	 */
	private void bindOrderTypeView(OrderListHolder holder, ATOrderListRes res, String payState) {
		
		// Only the CANCELED value selects the cancel images; PAID and UN_PAID both fall to the
		// normal images. The type name is the same in both branches, so the status changes only
		// the icon.
		if (ATOrderStatus.CANCELED.getValue().equals(payState)) {
			if (ATProductType.HOTEL.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_hotel_cancel);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_hotel));
			} else if (ATProductType.FLIGHT.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_flight_cancle);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_flight));
			} else if (ATProductType.PACKAGE_T.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_tour_cancle);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_tour));
			} else if (ATProductType.PACKAGE_HT.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_hotel_tour_cancel);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_hotel_tour));
			} else if (ATProductType.PACKAGE_FH.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_flight_hotel_cancel);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_orderdetail_flight_hotel));
			} else if (ATProductType.PACKAGE_FHT.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_flight_hotel_tour_cancel);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_orderdetail_flight_hotel_tour));
			}
		} else {
			if (ATProductType.HOTEL.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_hotel_normal);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_hotel));
			} else if (ATProductType.FLIGHT.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_flight_normal);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_flight));
			} else if (ATProductType.PACKAGE_T.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_tour_normal);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_tour));
			} else if (ATProductType.PACKAGE_HT.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_hotel_tour_normal);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_hotel_tour));
			} else if (ATProductType.PACKAGE_FH.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_flight_hotel_normal);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_orderdetail_flight_hotel));
			} else if (ATProductType.PACKAGE_FHT.toString().equals(res.getProductType())) {
				holder.orderTypeIcon.setImageResource(R.drawable.img_flight_hotel_tour_normal);
				holder.orderTypeName.setText(ResourceHelper.getString2(R.string.at_orderdetail_flight_hotel_tour));
			}
		}

	}

	/**
	 * 订单列表分割线显示
	 * 
	 * @param firstLine
	 * @param lastLine
	 * @param index
	 */
	private void updateDividerVisibility(View firstLine, View lastLine, int index) {
		//第一个分割线不显示
		if (index == 0) {
			// With three orders, position 0 hides its top line, positions 1 and 2 show theirs, and
			// only position 2 shows the bottom line. A single order both hides the top line and
			// shows the bottom one.
			firstLine.setVisibility(View.GONE);
		} else {
			firstLine.setVisibility(View.VISIBLE);
		}

		//最后一个分割线显示
		if (index == orders.size() - 1) {
			lastLine.setVisibility(View.VISIBLE);
		} else {
			lastLine.setVisibility(View.GONE);
		}
	}
}
