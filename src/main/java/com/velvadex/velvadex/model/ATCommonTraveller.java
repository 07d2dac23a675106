/*
 * Pairs a saved traveller with that traveller's list of ID documents. It also tracks whether the
 * entry is selected and whether its details are complete. Both object getters create an empty
 * value on first read, so callers can read or add to them without null checks.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ATCommonTraveller implements Serializable {

    private ATTraveller traveller;
    private List<ATTravellerIdInfo> listTravellerIdInfo;
    // Chosen on the hotel guest list, and whether the guest's details are filled in.
    private boolean selected;
    private boolean infoComplete;

    public ATTraveller getTraveller()
    {
        // Never returns null: a null field, even one set through setTraveller(null), is replaced
        // by a new ATTraveller, which then stays stored.
        if(traveller == null)
        {
            traveller = new ATTraveller();
        }
        return traveller;
    }

    public void setTraveller(ATTraveller traveller)
    {
        this.traveller = traveller;
    }

    public List<ATTravellerIdInfo> getListTravellerIdInfo()
    {
        // Follows the same lazy rule, and returns the stored list itself, so adding to it changes
        // this object.
        if (listTravellerIdInfo == null)
        {
            listTravellerIdInfo = new ArrayList<ATTravellerIdInfo>();
        }
        return listTravellerIdInfo;
    }

    public void setListTravellerIdInfo(List<ATTravellerIdInfo> listTravellerIdInfo)
    {
        this.listTravellerIdInfo = listTravellerIdInfo;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public boolean isInfoComplete()
    {
        return infoComplete;
    }

    public void setInfoComplete(boolean infoComplete)
    {
        this.infoComplete = infoComplete;
    }
}
