/*
 * Applies the ID type chosen in a picker to the add-traveller screen. The chosen index arrives as
 * the year argument. It picks the label from passportTypeList and, plus one, becomes the stored
 * type code. When an existing traveller is being edited, the stored document of that type fills in
 * the country, the number and the activation date.
 */
package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.YearMonthDayCallback;

import java.util.List;

class AddTravellerPassportTypeListener implements YearMonthDayCallback {
  final ATAddTravellerActivity activity;

  AddTravellerPassportTypeListener(ATAddTravellerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onYearMonthDaySelected(int year, int monthOfYear, int dayOfMonth) {
    activity.passportTextView.setText(activity.passportTypeList.get(year));
    // Type codes are one-based: picking index 0 gives type 1 and index 2 gives type 3.
    activity.passportType = year + 1;
    ATTravellerIdInfo atTravellerIdInfo;
    if (activity.editTraveller) {
      // Fill in the stored document details for the chosen ID type
      List<ATTravellerIdInfo> idInfoList = activity.originalTraveller.getListTravellerIdInfo();
      if (!ListUtils.isEmpty(idInfoList)) {
        for (int i = 0; i < idInfoList.size(); i++) {
          atTravellerIdInfo = idInfoList.get(i);
          if (activity.passportType == atTravellerIdInfo.getIdType()) {
            activity.passportCountryCode = atTravellerIdInfo.getIdCountry();
            activity.passportCountryName = atTravellerIdInfo.getIdCountryName();
            activity.cardNumberEditText.setText(idInfoList.get(i).getIdNumber());
            activity.workPassportTextView.setText(
                DateUtils.formatDate((Object) DateUtils.parseDate(atTravellerIdInfo.getIdActivatedDate())));
            // If the stored country name is empty, the label falls back to the china_name string
            // resource, while passportCountryName itself stays empty.
            activity.passPortCountryTextView.setText(StringUtils.isEmpty(activity.passportCountryName) ? activity.getString(R.string.china_name) : activity.passportCountryName);
            return;
          } else {
            // A non-matching entry clears the number and the loop goes on. A later match
            // overwrites the cleared text and returns, so the fields end up blank only if no entry
            // matches.
            activity.cardNumberEditText.setText("");
          }
        }
      }
    }
  }
}
