/*
 * Displays a list of ATRedEnvelope records in a RecyclerView, one red_list_item row per envelope.
 * onCreateViewHolder inflates a row and registers the adapter as its click listener.
 * onBindViewHolder writes the amount and resets selection. bindEnvelope then sets the validity
 * text and colour scheme from the status code, and bindTypeAndCategory sets the type and rule text
 * from the category and type codes. The selectable flag decides where the category comes from and
 * whether selection marks and position tags are applied, and clicks reach OnItemClickListener with
 * the row's tag as position.
 */
package com.velvadex.velvadex.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.redenvelope.ATRedEnvelope;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.ATCardItemViewGroup;

import java.util.List;

/**
 * Figure out which item was clicked and pass its position to the listener by interface.
 */
public class ATRedPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Not read anywhere in this class; every row uses ResourceHelper and the context passed in the
     * constructor only serves the inflater.
     */
    private Context context;
    private List<ATRedEnvelope> envelopes;
    private OnItemClickListener listener = null;
    /**
     * When false, rows show selection marks and get a position tag for clicks; when true, each
     * envelope's own category is used instead of productCategory.
     */
    private boolean selectable;
    private int productCategory;//红包属于酒店红包还是旅游红包
    /**
     * When non-null, the row whose codeCN equals this envelope's is marked selected instead of
     * using each envelope's isSelect flag; consulted only when selectable is false.
     */
    private ATRedEnvelope selectedEnvelope;

    public ATRedPacketAdapter(Context context, List<ATRedEnvelope> envelopes, boolean selectable) {
        this.context = context;
        this.envelopes = envelopes;
        this.selectable = selectable;
    }

    /**
     * The pricable argument is stored as selectable. With the other constructor, productCategory
     * stays 0, which bindTypeAndCategory sends to the hotel fallback, and selectedEnvelope stays
     * null.
     */
    public ATRedPacketAdapter(Context context, List<ATRedEnvelope> envelopes, boolean pricable, int productCategory, ATRedEnvelope selectedEnvelope) {
        this.context = context;
        this.envelopes = envelopes;
        this.selectable = pricable;
        this.productCategory = productCategory;
        this.selectedEnvelope = selectedEnvelope;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.red_list_item, parent, false);
        ATRedPacketViewHold viewHold = new ATRedPacketViewHold(view);
        // One listener serves every row, so onClick must recover the position from the clicked
        // view's tag rather than from a captured variable.
        view.setOnClickListener(this);
        return viewHold;
    }

    @Override
    public void onClick(View v) {

        if (listener != null) {
            // The int cast unboxes the Integer tag written in onBindViewHolder, which is only
            // written when selectable is false.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        //根据position获取数据,set
        if (ListUtils.isEmpty(envelopes)) {
            return;
        }

        final ATRedEnvelope envelope = envelopes.get(position);
        // A null element leaves the recycled holder showing whatever it last displayed.
        if (envelope != null) {
            ATRedPacketViewHold viewHold = (ATRedPacketViewHold) holder;
            viewHold.priceTextView.setText(String.valueOf(envelope.getAmount()));

            // Holders are reused across positions, so selection and background are reset before
            // anything else, keeping a previous row's selected mark from carrying over.
            viewHold.itemLinearLayout.setCardSelectState(false);
            viewHold.itemLinearLayout.setBackgroundColor(ResourceHelper.getColor2(R.color.at_color_app_background));

            bindEnvelope(envelope, viewHold);

            if (!selectable) {
                // Without a preselected envelope, the envelope's own isSelect flag decides. With
                // one, rows match by codeCN, which requires getCodeCN to be non-null on every
                // listed envelope.
                if (selectedEnvelope == null) {
                    viewHold.itemLinearLayout.setCardSelectState(envelope.isSelect());
                } else {
                    viewHold.itemLinearLayout.setCardSelectState(envelope.getCodeCN().equals(selectedEnvelope.getCodeCN()));
                }
                viewHold.itemView.setTag(position);
            }
        }
    }

    @Override
    public int getItemCount() {

        return ListUtils.isEmpty(envelopes) ? 0 : envelopes.size();
    }

    public void setEnvelopes(List<ATRedEnvelope> envelopes) {

        // The list reference is kept as given, and notifyDataSetChanged makes the RecyclerView
        // rebind all visible rows.
        this.envelopes = envelopes;
        notifyDataSetChanged();
    }

    private void bindEnvelope(ATRedEnvelope envelope, ATRedPacketViewHold viewHold) {

        if (envelope == null) {
            return;
        }

        int status = envelope.getStatus();
        // This local shadows the field: in selectable mode each envelope supplies its own
        // category, otherwise every row uses the adapter's productCategory.
        int productCategory = selectable ? envelope.getProductCategory() : this.productCategory;
        int type = envelope.getType();

        String validity = DateUtils.formatDate(DateUtils.toDate(envelope.getEndDate()));
        // Status 2 shows only the end date in active colours. Statuses 3 and 4 append red_used, 5
        // appends red_overdue and 6 appends red_invalid, all greyed. Status 1 or any unknown code
        // takes the last branch and looks active. Example: status 5 joins date_can_use, the
        // formatted end date and red_overdue, then greys all five texts.
        if (redStatusModel.ACTIVE_USE.getValue() == status) {

            viewHold.validityTextView.setText(StringUtils.join(new String[]{ResourceHelper.getString2(R.string.date_can_use), validity}));

            applyActiveColors(viewHold);

        } else if (redStatusModel.USED.getValue() == status || redStatusModel.ACTIVE_LOCK.getValue() == status) {

            viewHold.validityTextView.setText(StringUtils.join(new String[]{ResourceHelper.getString2(R.string.date_can_use),
                    validity, ResourceHelper.getString2(R.string.red_used)}));

            applyInactiveColors(viewHold);

        } else if (redStatusModel.OVERDUE.getValue() == status) {

            viewHold.validityTextView.setText(StringUtils.join(new String[]{ResourceHelper.getString2(R.string.date_can_use),
                    validity, ResourceHelper.getString2(R.string.red_overdue)}));

            applyInactiveColors(viewHold);

        } else if (redStatusModel.INVALID.getValue() == status) {
            viewHold.validityTextView.setText(StringUtils.join(new String[]{ResourceHelper.getString2(R.string.date_can_use),
                    validity, ResourceHelper.getString2(R.string.red_invalid)}));

            applyInactiveColors(viewHold);
        } else {
            viewHold.validityTextView.setText(StringUtils.join(new String[]{ResourceHelper.getString2(R.string.date_can_use), validity}));
            applyActiveColors(viewHold);
        }

        bindTypeAndCategory(envelope, type, productCategory, viewHold);

    }

    /**
     * Both colour helpers set all five text colours, so a recycled row never keeps the colours of
     * its previous status.
     */
    private void applyActiveColors(ATRedPacketViewHold viewHold) {
        viewHold.validityTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_red_date));
        viewHold.currencyTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_text_high_light));
        viewHold.typeTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_text_high_light));
        viewHold.priceTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_text_high_light));
        viewHold.productCategoryTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_captions_text));
    }

    private void applyInactiveColors(ATRedPacketViewHold viewHold) {
        viewHold.validityTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_button_stroke));
        viewHold.currencyTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_button_stroke));
        viewHold.typeTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_button_stroke));
        viewHold.priceTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_button_stroke));
        viewHold.productCategoryTextView.setTextColor(ResourceHelper.getColor2(R.color.at_color_button_stroke));
    }

    private void bindTypeAndCategory(ATRedEnvelope envelope, int type, int productCategory, ATRedPacketViewHold viewHold) {

        // Category 1 and any code other than 2 produce hotel texts. Type 1 formats minUsePrice
        // into the full-reduction string, type 2 formats the amount into the knock string, and any
        // other type leaves productCategoryTextView as it was.
        if (redProductCategoryModel.HOTEL.getValue() == productCategory) {
            viewHold.typeTextView.setText(R.string.hotel_cash_red);
            if (redTypeModel.FULL_REDUCTION.getValue() == type) {
                viewHold.productCategoryTextView.setText(
                        String.format(ResourceHelper.getString2(R.string.hotel_order_full_reduction), String.valueOf(envelope.getMinUsePrice())));

            } else if (redTypeModel.KNOCK.getValue() == type) {
                viewHold.productCategoryTextView.setText(
                        String.format(ResourceHelper.getString2(R.string.hotel_order_knock), String.valueOf(envelope.getAmount())));

            }
        } else if (redProductCategoryModel.TOUR.getValue() == productCategory) {
            viewHold.typeTextView.setText(R.string.tour_cash_red);
            // Example: a tour envelope of type 1 sets the rule text from tour_order_full_reduction
            // with the text of its minUsePrice substituted for the format argument.
            if (redTypeModel.FULL_REDUCTION.getValue() == type) {
                viewHold.productCategoryTextView.setText(
                        String.format(ResourceHelper.getString2(R.string.tour_order_full_reduction), String.valueOf(envelope.getMinUsePrice())));

            } else if (redTypeModel.KNOCK.getValue() == type) {
                viewHold.productCategoryTextView.setText(
                        String.format(ResourceHelper.getString2(R.string.tour_order_knock), String.valueOf(envelope.getAmount())));

            }
        } else {

            // Categories other than 1 and 2, including the 0 left by the first constructor, reuse
            // the hotel strings.
            viewHold.typeTextView.setText(R.string.hotel_cash_red);
            if (redTypeModel.FULL_REDUCTION.getValue() == type) {
                viewHold.productCategoryTextView.setText(String.format(ResourceHelper.getString2(R.string.hotel_order_full_reduction), String.valueOf(envelope.getMinUsePrice())));

            } else if (redTypeModel.KNOCK.getValue() == type) {
                viewHold.productCategoryTextView.setText(String.format(ResourceHelper.getString2(R.string.hotel_order_knock), String.valueOf(envelope.getAmount())));

            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Codes compared against envelope.getType(): 1 is FULL_REDUCTION and 2 is KNOCK.
     */
    private enum redTypeModel {
        FULL_REDUCTION(1), KNOCK(2);
        private int value;

        private redTypeModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 订单状态，1--未激活，2--已激活可用，3--已激活锁定，4--已使用，5--已过期，6--已失效
     */
    private enum redStatusModel {
        /**
         * INACTIVE is never tested in bindEnvelope, so status 1 falls to its default branch.
         */
        INACTIVE(1), ACTIVE_USE(2), ACTIVE_LOCK(3), USED(4), OVERDUE(5), INVALID(6);
        private int value;

        private redStatusModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * Holds the same 1 and 2 codes as ATRedPackageEnum but does not refer to it.
     */
    private enum redProductCategoryModel {
        HOTEL(1), TOUR(2);
        private int value;

        private redProductCategoryModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The fields stay package-private because the generated ViewBinder assigns them directly by
     * name when ButterKnife.bind runs in the constructor.
     */
    class ATRedPacketViewHold extends RecyclerView.ViewHolder {
        @Bind(R.id.red_type)
        TextView typeTextView;
        @Bind(R.id.red_validity)
        TextView validityTextView;
        @Bind(R.id.red_price)
        TextView priceTextView;
        @Bind(R.id.red_productCategory)
        TextView productCategoryTextView;
        @Bind(R.id.red_currency)
        TextView currencyTextView;
        @Bind(R.id.at_card_item)
        ATCardItemViewGroup itemLinearLayout;

        public ATRedPacketViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
