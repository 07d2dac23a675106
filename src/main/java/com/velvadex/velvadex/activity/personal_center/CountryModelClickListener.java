package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATCountryModel;

/**
 * Holds the model it was created with, so each tapped view selects its own country.
 */
class CountryModelClickListener
  implements View.OnClickListener
{
  final ATCountryActivity activity;
  final ATCountryModel model;
  
  CountryModelClickListener(ATCountryActivity activity, ATCountryModel model)
  {
    this.activity = activity;
    this.model = model;
  }
  
  @Override
  public void onClick(View view)
  {
    // A null conversion result ignores the tap.
    ATCountry country = activity.toCountry(model);
    if (country != null) {
      activity.setResultAndFinish(country);
    }
  }
}
