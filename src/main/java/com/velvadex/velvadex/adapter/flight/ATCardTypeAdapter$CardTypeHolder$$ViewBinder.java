/*
 * Binds the row's card-name and card-number text views into the holder's fields by resource id,
 * failing if either view is missing from the row, and clears both fields again on unbind.
 */
package com.velvadex.velvadex.adapter.flight;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATCardTypeAdapter$CardTypeHolder$$ViewBinder<T extends ATCardTypeAdapter.CardTypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'cardName'");
    target.cardName = finder.castView(view, R.id.tv_card_name, "field 'cardName'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.tv_card_num, "field 'cardNum'");
  }

  /**
   * Nulling the fields stops the holder from keeping references to views it no longer owns.
   */
  @Override
  public void unbind(T target) {
    target.cardName = null;
    target.cardNum = null;
  }
}
