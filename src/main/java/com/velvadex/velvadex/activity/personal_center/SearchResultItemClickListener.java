/*
 * On a tap, reads the entry at the tapped position of activity.searchResultList, casts it to
 * ATCountryModel, converts it with convertToCountry and passes it to selectCountry.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATCountryModel;

class SearchResultItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ATCountryActivity activity;
  
  SearchResultItemClickListener(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The position is used unchanged, so this list must have no header rows ahead of the results.
    ATCountryModel model = (ATCountryModel)activity.searchResultList.get(position);
    if (model != null)
    {
      ATCountry country = activity.convertToCountry(model);
      // Both a null entry and a null conversion end the tap with no selection.
      if (country != null) {
        activity.selectCountry(country);
      }
    }
  }
}
