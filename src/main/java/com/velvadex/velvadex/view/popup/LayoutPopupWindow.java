/*
 * Popup window whose content is inflated from R.layout.layout_popup, sized to wrap its content and
 * made focusable. The inflated root is kept public in popupView, so callers can look up and wire
 * its child views.
 */
package com.velvadex.velvadex.view.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.velvadex.velvadex.R;

public class LayoutPopupWindow extends PopupWindow{

    public View popupView;

    /**
     *
     * @param context 上下文context
     */
    public LayoutPopupWindow(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)context. getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout params set on the root of the XML are not
        // applied.
        popupView = inflater. inflate(R.layout.layout_popup, null);

        this.setContentView(popupView);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

    }

}
