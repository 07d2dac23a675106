/*
 * Collects a title, a message, button texts with their click listeners and an optional custom view
 * through chained setters, then create inflates the shared alert layout into a new ATAlertDialog
 * and fills it. A button whose text was never set is hidden. A click listener is attached only
 * when both the text and the listener are present, and it goes through PositiveClickListener or
 * NegativeClickListener, which read the listener back from this builder when clicked. A message,
 * when set, takes the place of the custom view.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;

public class ATAlertDialogBuilder {
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;

    /**
     * Package-visible so the click wrappers can read them at click time; a later setPositiveButton
     * or setNegativeButton call on this builder changes what an already created dialog's button
     * calls.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    /**
     * 当前上下文
     */
    private Context context;
    /**
     * 自定义对话框内容View
     */
    private View customView;

    public ATAlertDialogBuilder(Context context) {
        this.context = context;
    }


    /**
     * 设置消息内容文字
     *
     * @param message
     */
    public ATAlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 设置标题文字
     */
    public ATAlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 自定义内容View，仅在未设置消息内容时显示
     */
    public ATAlertDialogBuilder setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    /**
     * 设置确认按钮文字
     *
     * @param btnText
     */
    public ATAlertDialogBuilder setPositiveButton(String btnText, DialogInterface.OnClickListener listener) {
        this.positiveText = btnText;
        this.positiveListener = listener;
        return this;
    }

    /**
     * 设置取消按钮文字
     *
     * @param btnText
     */
    public ATAlertDialogBuilder setNegativeButton(String btnText, DialogInterface.OnClickListener listener) {
        this.negativeText = btnText;
        this.negativeListener = listener;
        return this;
    }

    public ATAlertDialog create() {
        // The inflater comes from the builder's context, so the dialog and its layout share one
        // context.
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // AlertDialogTheme styles the window. The layout is inflated with no parent, so its root
        // takes the MATCH_PARENT width and WRAP_CONTENT height given to addContentView.
        ATAlertDialog ad = new ATAlertDialog(context,R.style.AlertDialogTheme);
        View view = mLayoutInflater.inflate(R.layout.layout_common_alert_dialog, null);
        ad.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView)view.findViewById(R.id.com_at_alert_dialog_title)).setText(title);
        // A null positiveText hides the button with GONE so it takes no space, while an empty
        // string still shows it. The wrapper does not dismiss the dialog, so the listener must
        // call dismiss itself if the dialog should close.
        if(positiveText!=null){
            ((Button)view.findViewById(R.id.com_at_alert_dialog_positive_button)).setText(positiveText);
            if(positiveListener!=null){
                ((Button)view.findViewById(R.id.com_at_alert_dialog_positive_button)).setOnClickListener
                        (new PositiveClickListener(this, ad));
            }
        }else{
            view.findViewById(R.id.com_at_alert_dialog_positive_button).setVisibility(View.GONE);
        }
        // Same rules as the positive button, with BUTTON_NEGATIVE passed to the listener.
        if(negativeText!=null){
            ((Button)view.findViewById(R.id.com_at_alert_dialog_negative_button)).setText(negativeText);
            if(negativeListener!=null){
                ((Button)view.findViewById(R.id.com_at_alert_dialog_negative_button)).setOnClickListener
                        (new NegativeClickListener(this, ad));
            }

        }else{
            view.findViewById(R.id.com_at_alert_dialog_negative_button).setVisibility(View.GONE);
        }
        // The message takes precedence, so a custom view is ignored whenever a message is set.
        // With neither set, the layout's message view and content layer stay as inflated.
        if(message!=null){
            ((TextView)view.findViewById(R.id.com_at_alert_dialog_message)).setText(message);
        }else{
            // The content layer is emptied first so the custom view replaces whatever the layout
            // placed there, and it is stretched to fill the layer.
            if(customView!=null){
                ((LinearLayout)view.findViewById(R.id.com_at_alert_dialog_custom_content_layer)).removeAllViews();
                ((LinearLayout)view.findViewById(R.id.com_at_alert_dialog_custom_content_layer)).addView
                        (customView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // The dialog is not shown here, so the caller must call show on the returned dialog.
        ad.setContentView(view);

        return ad;
    }



}
