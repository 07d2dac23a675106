/*
 * Updates the activity's bunk-level text from the first value of a three-value picker callback and
 * ignores the other two.
 */
package com.velvadex.velvadex.activity.flight;

import com.velvadex.velvadex.util.YearMonthDayCallback;

class BunkLevelSelectListener implements YearMonthDayCallback {
	final ATAirlineTicketActivity target;

	BunkLevelSelectListener(ATAirlineTicketActivity target) {
		this.target = target;
	}

	@Override
	public void onYearMonthDaySelected(int first, int second, int third) {
		target.bunkLevelTxt.setText(target.bunkLevels.get(first));
	}
}
