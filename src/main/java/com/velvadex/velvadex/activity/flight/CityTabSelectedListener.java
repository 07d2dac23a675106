/*
 * Maps tab positions to the city list activity: 0 runs selectInternationalTab and 1 runs
 * selectDomesticTab, following the add order in setupTabs. Both reset the search hint to the same
 * text. Unselect and reselect do nothing, so tapping the active tab reloads nothing.
 */
package com.velvadex.velvadex.activity.flight;

import android.support.design.widget.TabLayout;

import com.velvadex.velvadex.R;

class CityTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final ATFlightTicketCityListActivity activity;

    CityTabSelectedListener(ATFlightTicketCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                this.activity.searchEditText.setHint(this.activity.getString(R.string.flight_ticket_hint));
                this.activity.selectInternationalTab();
                break;
            case 1:
                this.activity.searchEditText.setHint(this.activity.getString(R.string.flight_ticket_hint));
                this.activity.selectDomesticTab();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
