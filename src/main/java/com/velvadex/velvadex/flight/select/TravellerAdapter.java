/*
 * Shows the travellers chosen for a flight ticket, one freshly inflated row per traveller. Each
 * row has a name, one identity document, sex and a remove icon. The name format and which document
 * is shown depend on whether the ticket is international. Removal goes through
 * RemoveClickListener, which edits the travellers list held here and notifies the optional
 * CountChangeListener.
 */
package com.velvadex.velvadex.flight.select;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATTravellerIdType;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class TravellerAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-visible so that RemoveClickListener can remove entries from it directly.
     */
    List<ATCommonTraveller> travellers;
    private ATSelectFlightTicket ticket;
    /**
     * Loaded once from id_type_names. Index 0 labels a passport and index 1 an ID card, so the
     * array needs at least two entries.
     */
    private String[] idTypeNames;
    /**
     * Package-visible and may be null. RemoveClickListener checks it before reporting a count.
     */
    CountChangeListener listener;

    public TravellerAdapter(Context context, List<ATCommonTraveller> travellers, ATSelectFlightTicket ticket) {
        this.context = context;
        this.travellers = travellers;
        this.ticket = ticket;
        idTypeNames = context.getResources().getStringArray(R.array.id_type_names);
    }

    @Override
    public int getCount() {
        return travellers.size();
    }

    @Override
    public Object getItem(int position) {
        return travellers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so no state carries
        // over between rows. A document that is never found leaves the layout's default texts.
        View traveller = View.inflate(context, R.layout.item_traveller_simple, null);
        TextView name = (TextView) traveller.findViewById(R.id.tv_name);
        TextView idType = (TextView) traveller.findViewById(R.id.tv_id_type);
        TextView idNumber = (TextView) traveller.findViewById(R.id.tv_id_number);
        TextView sex = (TextView) traveller.findViewById(R.id.tv_sex);
        TextView nameTitle = (TextView) traveller.findViewById(R.id.tv_name_title);
        ImageView remove = (ImageView) traveller.findViewById(R.id.iv_remove);
        if (!ListUtils.isEmpty(travellers)) {
            ATCommonTraveller commonTraveller = travellers.get(position);
            ATTraveller atTraveller = commonTraveller.getTraveller();
            // International tickets show the last name, the spacing string and the first name.
            // Domestic tickets also relabel the name title. They prefer the traveller's ID name
            // and fall back to last name joined with first name when it is empty.
            if (ticket.isInternationalFlight()) {
                name.setText(StringUtils.join(new String[]{atTraveller.getLastName(), context.getString(R.string.spacing), atTraveller.getFirstName()}));
            } else {
                nameTitle.setText(context.getString(R.string.flight_ticket_traveller_name));
                String idName = atTraveller.getIdName();
                name.setText(StringUtils.isEmpty(idName) ? StringUtils.join(new String[]{atTraveller.getLastName(), atTraveller.getFirstName()}) : idName);
            }
            List<ATTravellerIdInfo> idInfos = commonTraveller.getListTravellerIdInfo();
            if (!ListUtils.isEmpty(idInfos)) {
                // Shows the first document that qualifies, then stops. International tickets
                // accept only a passport with a non-empty number. Domestic tickets skip entries
                // with empty numbers and accept a passport only if the traveller is marked as a
                // passport holder, while an ID card is always accepted. For example, a domestic
                // list of passport then ID card, for a traveller not so marked, shows the ID card.
                for (int i = 0; i < idInfos.size(); i++) {
                    ATTravellerIdInfo idInfo = idInfos.get(i);
                    int type = idInfo.getIdType();
                    if (ticket.isInternationalFlight()) {
                        if (type == ATTravellerIdType.PASSPORT.getValue() && !StringUtils.isEmpty(idInfo.getIdNumber())) {
                            idType.setText(idTypeNames[0]);
                            idNumber.setText(idInfo.getIdNumber());
                            break;
                        }
                    } else {
                        if (StringUtils.isEmpty(idInfo.getIdNumber())) {
                            continue;
                        }
                        if (type == ATTravellerIdType.PASSPORT.getValue() && commonTraveller.getTraveller().isPassPort()) {
                            idType.setText(idTypeNames[0]);
                            idNumber.setText(idInfo.getIdNumber());
                            break;
                        } else if (type == ATTravellerIdType.ID_CARD.getValue()) {
                            idType.setText(idTypeNames[1]);
                            idNumber.setText(idInfo.getIdNumber());
                            break;
                        }
                    }
                }
            }
            sex.setText(atTraveller.getSexName());
            // The position is stored both as the icon's tag and in the listener, and
            // RemoveClickListener removes the row only when the two match.
            remove.setTag(position);
            remove.setOnClickListener(new RemoveClickListener(this, position));
        }
        return traveller;
    }


}
