/*
 * Frame that inflates a search layout into itself and shows caller-given text in its tv_display
 * view.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;

public class ATCustomSearchView extends FrameLayout {
    private TextView searchTextView;

    public ATCustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_search_view_layout, this);
        searchTextView = (TextView) findViewById(R.id.tv_display);
    }

    public void setSearchViewText(String searchText) {
        searchTextView.setText(searchText);
    }

    /**
     * The listener goes on the text view, so only taps on that view reach it, not taps elsewhere
     * in the frame.
     */
    public void setClickListener(OnClickListener clickListener) {
        searchTextView.setOnClickListener(clickListener);
    }
}
