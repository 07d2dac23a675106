/*
 * On a tap, looks up the model at the tapped position in activity.searchResults, converts it with
 * toCountry and passes the result to setResultAndFinish.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATCountryModel;

/**
 * Picks the tapped search result; the search list has no header rows.
 */
class CountryListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ATCountryActivity activity;

  CountryListItemClickListener(ATCountryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    ATCountryModel model = activity.searchResults.get(position);
    // A null entry at the tapped position is skipped, so the tap does nothing. The result of
    // toCountry is passed on without a null check.
    if (model != null)
    {
      ATCountry country = activity.toCountry(model);
      activity.setResultAndFinish(country);
    }
  }
}
