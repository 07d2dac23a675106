/*
 * Lists identity card types in a RecyclerView, taking the international or domestic name list once
 * at construction. Each row shows the type name and, when a traveller ID entry has the matching
 * type, that ID number. Row clicks go to a CardClickListener with the position and the number
 * view. Rows bound before setClickListener is called get no click handler.
 */
package com.velvadex.velvadex.adapter.flight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.listener.ViewClickListener;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.util.ATUtils;
import com.velvadex.velvadex.util.ListUtils;

import java.util.List;

public class ATCardTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private boolean international;
    private List<String> cardTypes;
    private List<ATTravellerIdInfo> travellerIdInfos;
    private String selectedCardType;
    private CardClickListener clickListener;

    public ATCardTypeAdapter(Context context, boolean international, List<ATTravellerIdInfo> travellerIdInfos) {
        this.context = context;
        this.international = international;
        this.travellerIdInfos = travellerIdInfos;
        // This must run in the constructor, because getItemCount reads cardTypes and would fail
        // while it is still null.
        loadCardTypes();
    }

    private void loadCardTypes() {
        if (international) {
            this.cardTypes = ATUtils.getInternationalCardNames();
        } else {
            this.cardTypes = ATUtils.getFirstCardNames();
        }
    }

    public void setClickListener(CardClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardTypeHolder(LayoutInflater.from(context).inflate(R.layout.activity_card_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CardTypeHolder cardTypeHolder = (CardTypeHolder) holder;
        // The field is overwritten on every bind, so it holds the name of the row bound most
        // recently, not a user choice.
        selectedCardType = cardTypes.get(position);
        // Holders are recycled, so the number is cleared first; otherwise a type with no matching
        // ID would show the previous row's number.
        cardTypeHolder.cardNum.setText("");
        if (!ListUtils.isEmpty(travellerIdInfos)) {
            for (ATTravellerIdInfo info : travellerIdInfos) {
                // The card name is mapped to an ID type code, and the first traveller entry with
                // that code supplies the number; break ignores later duplicates.
                if (info.getIdType() == ATUtils.getCertificateType(selectedCardType)) {
                    cardTypeHolder.cardNum.setText(info.getIdNumber());
                    break;
                }
            }
        }
        cardTypeHolder.cardName.setText(selectedCardType);
        if (this.clickListener != null)
            holder.itemView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The position is captured at bind time. The number view is passed so the
                    // listener can read or update it.
                    clickListener.onCardClick(position, cardTypeHolder.cardNum);
                }
            });
    }

    @Override
    public int getItemCount() {
        return cardTypes.size();
    }

    public static interface CardClickListener {
        public void onCardClick(int id, View view);
    }

    /**
     * The constructor fills both text fields through the generated ViewBinder.
     */
    class CardTypeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_card_name)
        TextView cardName;
        @Bind(R.id.tv_card_num)
        TextView cardNum;

        public CardTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
