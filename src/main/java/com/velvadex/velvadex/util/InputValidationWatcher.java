/*
 * Watches an EditText and wipes its content whenever the trimmed text is non-empty and fails
 * StringUtils.isPlainText. The validationType passed in only chooses which toast message appears,
 * not what is accepted.
 */
package com.velvadex.velvadex.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;

final class InputValidationWatcher
        implements TextWatcher
{

    final EditText editText;

    final int validationType;

    InputValidationWatcher( EditText paramEditText, int validationType )
    {
        this.editText = paramEditText;
        this.validationType = validationType;
    }

    public void beforeTextChanged( CharSequence charSequence, int start, int count, int after ) {
    }

    public void onTextChanged( CharSequence charSequence, int start, int before, int count ){

    }

    /**
     * Non-empty text rejected by StringUtils.isPlainText shows a toast for types 1 to 3 and is then
     * cleared. Other types are cleared with no toast.
     */
    public void afterTextChanged( Editable text )
    {
        if ( this.editText.getText() == null ){
            return;
        }else {
            // Reads from the EditText itself rather than from the Editable argument. Trimming
            // means leading or trailing spaces never count against the text.
            String inputText = this.editText.getText().toString().trim();
            if ( !StringUtils.isEmpty(inputText)
                    && !StringUtils.isPlainText( inputText ) ){
                if (validationType == 1) {
                    ToastUtil.showShortToast( ATApplication.getAppContext(),
                            (CharSequence) ATApplication.getAppContext().getString( R.string.enter_correct_english ) );
                }else if (validationType == 2) {
                    ToastUtil.showShortToast( ATApplication.getAppContext(),
                            (CharSequence) ATApplication.getAppContext().getString( R.string.enter_correct_chinese ) );
                }else if (validationType == 3) {
                    ToastUtil.showShortToast( ATApplication.getAppContext(),
                            (CharSequence) ATApplication.getAppContext().getString( R.string.enter_correct_emoji ) );
                }
                // This setText runs the watcher again, this time with empty text.
                this.editText.setText( "" );
            }
        }
    }
}
