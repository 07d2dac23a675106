/*
 * Reformats an EditText's text into groups of four characters separated by single spaces as the
 * user types, and moves the cursor past any spaces it adds. beforeTextChanged records the old
 * length and space count. onTextChanged copies the new text and decides whether to reformat.
 * afterTextChanged strips all spaces, reinserts them and writes the result back. The formatting
 * flag carries that decision between the callbacks and stops the nested callbacks that the
 * watcher's own setText fires.
 */
package com.velvadex.velvadex.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

final class GroupSpacingWatcher
        implements TextWatcher
{
    private char[] chars;
    final EditText editText;
    int previousLength;
    int currentLength;
    boolean formatting;
    int cursorPosition;
    int spaceCount;
    private StringBuffer buffer;

    GroupSpacingWatcher( EditText paramEditText )
    {
        this.editText = paramEditText;
        this.previousLength = 0;
        this.currentLength = 0;
        this.formatting = false;
        this.cursorPosition = 0;
        this.spaceCount = 0;
        this.buffer = new StringBuffer();
    }

    public void beforeTextChanged( CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3 )
    {
        this.previousLength = paramCharSequence.length();
        if (this.buffer.length() > 0) {
            this.buffer.delete( 0, this.buffer.length() );
        }
        this.spaceCount = 0;
        for (int i = 0; i < paramCharSequence.length(); i++) {
            if (paramCharSequence.charAt( i ) == ' ') {
                this.spaceCount += 1;
            }
        }
    }

    public void onTextChanged( CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3 )
    {
        this.currentLength = paramCharSequence.length();
        this.buffer.append( paramCharSequence.toString() );
        // There is no reformat when the length is unchanged, when the text has at most 3
        // characters, or when this call comes from the watcher's own setText while formatting is
        // still true. That nested call resets the flag, so the nested afterTextChanged does
        // nothing.
        if ((this.currentLength == this.previousLength) || (this.currentLength <= 3) || (this.formatting)) {
            this.formatting = false;
        }else {
            this.formatting = true;
        }
    }

    public void afterTextChanged( Editable paramEditable )
    {
        if (this.formatting) {
            this.cursorPosition = this.editText.getSelectionEnd();
            for (int i = 0; i < this.buffer.length(); i++) {
                if (this.buffer.charAt( i ) == ' ') {
                    this.buffer.deleteCharAt( i );
                    i--;
                }
            }
            int j = 0;
            for (int i = 0; i < this.buffer.length(); i++) {
                // Each insert shifts later characters right, so positions 4, 9, 14 and 19 put a
                // space after every four characters: "12345678" becomes "1234 5678".
                if ((i == 4) || (i == 9) || (i == 14) || (i == 19)) {
                    this.buffer.insert( i, ' ' );
                    j++;
                }
            }
            // Example: typing 5 after "1234" gives the buffer "12345". One space is inserted where
            // there were none before, so the cursor moves from 5 to 6, just after the 5.
            if (j > this.spaceCount) {
                this.cursorPosition += j - this.spaceCount;
            }
            this.chars = new char[this.buffer.length()];
            this.buffer.getChars( 0, this.buffer.length(), this.chars, 0 );
            String s = this.buffer.toString();
            if (this.cursorPosition > s.length()) {
                this.cursorPosition = s.length();
            }else if (this.cursorPosition < 0) {
                this.cursorPosition = 0;
            }
            this.editText.setText( s );
            Selection.setSelection( this.editText.getText(), this.cursorPosition );
            this.formatting = false;
        }
    }
}
