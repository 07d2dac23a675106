package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

/**
 * Rows come from searchResultList; the match is highlighted in the Chinese name.
 */
class CountrySearchAdapter
  extends CommonAdapter<ATCountryModel>
{
  final ATCountryActivity activity;
  
  CountrySearchAdapter(ATCountryActivity activity, Context context, List list, int layoutId)
  {
    super(context, list, layoutId);
    this.activity = activity;
  }
  
  @Override
  public void convert(ViewHolder holder, ATCountryModel model)
  {
    TextView countryNameView = (TextView)holder.getConvertView().findViewById(R.id.country_name);
    TextView phoneCodeView = (TextView)holder.getConvertView().findViewById(R.id.phone_number_tip);
    View dividerView = holder.getConvertView().findViewById(R.id.divider);
    // highlight the searched text inside the country name
    countryNameView.setText(StringUtils.getHighlightText(ResourceHelper.getColor2(2131558433), model.getChineseName(), activity.searchEditText.getText().toString()));
    phoneCodeView.setText(model.getPhoneCode());
    // VISIBLE (0) or GONE (8), so hidden codes take no space.
    if (activity.showCountryCode) {
      phoneCodeView.setVisibility(0);
    } else {
      phoneCodeView.setVisibility(8);
    }
    // The last result gets a full-width 1dp divider; the others are indented 15dp from the left.
    if (holder.getPosition() == activity.searchResults.size() - 1)
    {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)dividerView.getLayoutParams();
      layoutParams.leftMargin = 0;
      layoutParams.height = ScreenUtils.dpToPx(1.0F);
      dividerView.setLayoutParams(layoutParams);
    }
    else
    {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)dividerView.getLayoutParams();
      layoutParams.leftMargin = ScreenUtils.dpToPx(15.0F);
      dividerView.setLayoutParams(layoutParams);
    }
  }
}
