/*
 * Rejects guest-name input that fails validation. After each edit, the trimmed text is checked by
 * a rule chosen from the "isNativeCity" preference, and a non-empty value that fails shows a toast
 * and clears the field. HotelOrderPresenter attaches one watcher per name field and supplies,
 * through its view, the context for the toast.
 */
package com.velvadex.velvadex.presenter.city;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

class CityInputWatcher implements TextWatcher {

    final HotelOrderPresenter presenter;
    final EditText editText;

    CityInputWatcher(HotelOrderPresenter presenter, EditText editText) {
        this.presenter = presenter;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s, so the check sees the whole current text with surrounding
        // spaces trimmed.
        String content = editText.getText().toString().trim();

        // 不符合规则的非空输入会被清空
        if ((boolean) AppPreferences.getInstance().getValue("isNativeCity", false)) {
            if (!StringUtils.isValidNativeName(content)) {
                if (!StringUtils.isEmpty(content)) {
                    ToastUtil.showShortToast(presenter.view.getContext(), presenter.view.getContext().getString(R.string.hotel_input_english_error));
                    // Clearing re-enters afterTextChanged with empty content, which the isEmpty
                    // guard lets pass, so the cycle ends after one round.
                    editText.setText("");
                }
            }

        } else {
            if (!StringUtils.isValidForeignName(content)) {
                if (!StringUtils.isEmpty(content)) {
                    ToastUtil.showShortToast(presenter.view.getContext(), presenter.view.getContext().getString(R.string.hotel_input_english_error));
                    editText.setText("");
                }
            }
        }
    }
}
