/*
 * Lists the travellers being booked, each with a name, sex, passport number and remove button. The
 * list and the TravellerCallback are package-visible so that RemoveTravellerListener, attached per
 * row in getView, can drop an entry, notify the callback and redraw.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATSexEnum;
import com.velvadex.velvadex.api.ATTravellerIdType;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class TravellerAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself, not a copy, so removals through the remove button also
     * change the caller's list.
     */
    List<ATCommonTraveller> travellers;
    TravellerCallback listener;
    private LayoutInflater inflater;
    private Context context;

    public TravellerAdapter(Context context, List<ATCommonTraveller> travellers, TravellerCallback listener){
        this.context = context;
        this.travellers = travellers;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override public int getCount(){
        return ListUtils.isEmpty(travellers) ? 0 : travellers.size();
    }

    @Override public Object getItem(int position){
        return travellers.get(position);
    }

    @Override public long getItemId(int position){
        return position;
    }

    @Override public View getView(final int position, View v, ViewGroup parent){

        TravellerViewHolder holder;
        if (v == null) {
            holder = new TravellerViewHolder(this);
            v = inflater.inflate(R.layout.cell_traveller, null);
            holder.nameText = (TextView) v.findViewById(R.id.name);
            holder.idText = (TextView) v.findViewById(R.id.idno);
            holder.labelText = (TextView) v.findViewById(R.id.name_label);
            holder.removeButton = (ImageView) v.findViewById(R.id.button);
            holder.sexText = (TextView) v.findViewById(R.id.sex);
            v.setTag(holder);
        } else {
            holder = (TravellerViewHolder) v.getTag();
        }

        // Both texts are reset on every bind, so a recycled row never keeps the previous
        // traveller's passport number when this one has none.
        holder.labelText.setText(context.getString(R.string.passport_name));
        holder.idText.setText(context.getString(R.string.passport_number));

        // The entry at this position supplies the traveller for the name and sex, and the ID list
        // for the number.
        ATTraveller traveller = travellers.get(position).getTraveller();
        List<ATTravellerIdInfo> listTravellerIdInfo = travellers.get(position).getListTravellerIdInfo();
        // Only the first ID entry whose type equals the passport value replaces the placeholder
        // number.
        if (!ListUtils.isEmpty(listTravellerIdInfo)){
            for (int i = 0; i < listTravellerIdInfo.size(); i++){
                ATTravellerIdInfo info = listTravellerIdInfo.get(i);
                if (ATTravellerIdType.PASSPORT.getValue() == info.getIdType()){
                    holder.idText.setText(info.getIdNumber());
                    break;
                }
            }
        }

        // The name is the last name followed by the first name, joined by StringUtils.concat.
        holder.nameText.setText(StringUtils.concat(new String[] { traveller.getLastName(), traveller.getFirstName() }));
        // Any sex code other than the male code, including null, shows female.
        if (ATSexEnum.MALE_CODE.toString().equals(traveller.getSexCode()))
            holder.sexText.setText(context.getString(R.string.male));
        else
            holder.sexText.setText(context.getString(R.string.female));

        // A new listener on each bind captures this row's current position.
        holder.removeButton.setOnClickListener(new RemoveTravellerListener(this, position));
        return v;
    }

}
