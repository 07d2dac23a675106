package com.velvadex.velvadex.activity.personal_center;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

class CountrySearchTextWatcher
  implements TextWatcher
{
  final ATCountryActivity activity;
  
  CountrySearchTextWatcher(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {}
  
  @Override
  public void afterTextChanged(Editable editable)
  {
    // Cleared input brings back the full list and letter bar and hides search results and the
    // no-result text.
    if (StringUtils.isEmpty(editable.toString()))
    {
      activity.countryListView.setVisibility(0);
      activity.letterListView.setVisibility(0);
      activity.noResultTextView.setVisibility(8);
      activity.searchListView.setVisibility(8);
    }
    // No search below a getCharLength of 2.
    if (StringUtils.getCharLength(editable.toString()) >= 2)
    {
      // Old results are dropped before the new search.
      if (!ListUtils.isEmpty(activity.searchResults)) {
        activity.searchResults.clear();
      }
      // Spaces are removed first, so "new york" searches as "newyork".
      String searchText = StringUtils.toSearchText(editable.toString().replaceAll(" ", ""));
      activity.filterCountries(searchText);
    }
    else
    {
      // Short or empty input also resets the text color.
      activity.searchEditText.setTextColor(activity.getResources().getColor(2131558423));
    }
  }
}
