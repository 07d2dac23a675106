/*
 * Measures the vertical space in ExpandableTextView that its content text does not take: a
 * 300-pixel view with 260 pixels of text gives 40, which ExpandAnimation subtracts from each
 * frame's height. It must run after layout, because heights read 0 before then.
 */
package com.velvadex.velvadex.widget;

class ExpandOffsetRunnable implements Runnable {
    final ExpandableTextView textView;

    ExpandOffsetRunnable(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.textBottomMargin = textView.getHeight() - textView.contentTextView.getHeight();
    }
}
