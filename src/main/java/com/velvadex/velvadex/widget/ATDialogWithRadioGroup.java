/*
 * Shows host options as radio buttons inside a plain LinearLayout, pre-checks the option whose
 * address equals the stored current-host preference, and reports the chosen option when the title
 * text is clicked. onCreate runs in a fixed order: selection flags come from the preference, then
 * the layout is inflated and bound, then the title and buttons are built from those flags, and
 * only then are listeners attached. Exclusive selection is done by hand: each click clears every
 * option flag and button, then checks the clicked one.
 */
package com.velvadex.velvadex.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.ResourceHelper;

import java.util.List;

public class ATDialogWithRadioGroup extends Dialog{
    @Bind(R.id.ll_radio_button_container)
    LinearLayout radioGroup;
    @Bind(R.id.ll_button_container)
    LinearLayout buttonContainer;

    private TextView titleView;
    private String title;
    private String currentHostAddress;
    private Context context;
    private List<RadioButton> radioButtons;
    private List<HostItem> options;
    private OnHostSelectListener listener;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    /**
     * Null until a radio button is clicked, even when an option was pre-checked from preferences,
     * so an early title click reports null.
     */
    private HostItem selectedOption;

    protected ATDialogWithRadioGroup() {
        super(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectCurrentHost();
        setupView();
        bindListeners();
    }

    private void selectCurrentHost() {
        // Options are matched by exact string equality of address. Null entries are skipped here.
        currentHostAddress = (String) AppPreferences.getInstance().getValue("current_host_address", "http://203.0.113.100:8888");
        for (HostItem option : options) {
            if (option != null) {
                if (currentHostAddress.equals(option.getAddress())) {
                    option.setSelected(true);
                } else {
                    option.setSelected(false);
                }
            }
        }
    }

    private void bindListeners() {
        // Applied in onCreate, so the flag fields must be set before the dialog is first shown.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        for (final RadioButton radioButton : radioButtons) {
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buttons sit in a LinearLayout rather than a RadioGroup, so the other
                    // buttons are not unchecked automatically; this reset does it.
                    deselectAllOptions();
                    resetRadioButtons();
                    String selectedName = radioButton.getText().toString();
                    radioButton.setTextColor(ResourceHelper.getColor2(R.color.at_color_default));
                    radioButton.setChecked(true);
                    // Options are found by display name, so if two options share a name, the first
                    // one wins.
                    selectedOption = findOptionByName(selectedName);
                    if (selectedOption != null) {
                        selectedOption.setSelected(true);
                    }
                }
            });
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionSelected(selectedOption);
                }
            }
        });
    }

    private HostItem findOptionByName(String name) {
        for (HostItem option : options) {
            if (name.equals(option.getName())) {
                return option;
            }
        }
        return null;
    }

    private void resetRadioButtons() {
        for (RadioButton radioButton : radioButtons) {
            radioButton.setTextColor(ResourceHelper.getColor2(R.color.at_color_important_text_for_example_title));
            // Both the selected state and the checked state are cleared, and the colour returns to
            // the unselected text colour.
            radioButton.setSelected(false);
            radioButton.setChecked(false);
        }
    }

    private void deselectAllOptions() {
        for (HostItem option : options) {
            option.setSelected(false);
        }
    }

    private void setupView() {
        setContentView(R.layout.dialog_with_radiobutton);
        // Binding must follow setContentView because the binder looks the container ids up in the
        // inflated layout.
        ButterKnife.bind(this);
        createTitleView();
        addRadioButtons();
    }

    private void addRadioButtons() {
        // Buttons are added in list order, which keeps radioButtons index-aligned with options.
        for (HostItem option : options) {
            RadioButton radioButton = createRadioButton(option);
            radioGroup.addView(radioButton);
            radioButtons.add(radioButton);
        }
    }

    private RadioButton createRadioButton(HostItem option) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setText(option.getName());
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        if (option.isSelected()) {
            radioButton.setTextColor(ResourceHelper.getColor2(R.color.at_color_default));
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
            radioButton.setTextColor(ResourceHelper.getColor2(R.color.at_color_important_text_for_example_title));
        }
        radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return radioButton;
    }


    private void createTitleView() {
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(ResourceHelper.getColor2(R.color.at_color_default));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        // The title fills buttonContainer in both directions, so the whole container area acts as
        // the confirm target.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        titleView.setLayoutParams(params);
        buttonContainer.addView(titleView);
    }

    /**
     * May receive null when no button was clicked before the title.
     */
    public interface OnHostSelectListener {
        void onOptionSelected(HostItem item);
    }

    /**
     * Plain holder for one host. Its selected flag mirrors which radio button is checked and
     * decides the initial checked state when the buttons are built.
     */
    public static class HostItem {
        private String name;
        private String address;
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
