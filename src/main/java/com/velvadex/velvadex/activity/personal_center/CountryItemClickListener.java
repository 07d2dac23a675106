/*
 * Turns a tap in the country list into a result: the tap position is shifted past the header rows,
 * the activity converts the model at that index in allCountries, and a non-null country is passed
 * to setResultAndFinish.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATCountryModel;

class CountryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ATCountryActivity activity;
  
  CountryItemClickListener(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Read on every tap, so header rows added after setup are still counted.
    int headerViewsCount = activity.countryListView.getHeaderViewsCount();
    // Taps on header rows are ignored. With 2 headers, position 5 maps to countryList index 3.
    if (position >= headerViewsCount)
    {
      // positions are offset by the list's header views
      ATCountryModel model = (ATCountryModel)activity.allCountries.get(position - headerViewsCount);
      // Null entries, or models that convertToCountry rejects, select nothing.
      if (model != null)
      {
        ATCountry country = activity.toCountry(model);
        if (country != null) {
          activity.setResultAndFinish(country);
        }
      }
    }
  }
}
