/*
 * Lets the user set the adult and child passenger counts for a flight search and returns them. The
 * starting counts come from string extras. After those are set, and after every change on either
 * counter, refreshCountLimits enables or disables all four plus and minus buttons from the two
 * current counts. The completion action in initContent sends both counts back as int extras with
 * result code 232.
 */
package com.velvadex.velvadex.activity.flight;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.widget.ATSunOrAddView;

/**
 * 机票选择乘客页面
 */
public class ATFlightPersonActivity extends ATTitleActivity {

    @Bind(R.id.child_sub_or_add)
    ATSunOrAddView childSubOrAdd;
    @Bind(R.id.adult_sub_or_add)
    ATSunOrAddView adultSubOrAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atflight_search);
        ButterKnife.bind(this);
        initTitleBar();
        initCounts();
        bindCountListeners();
    }

    private void initCounts() {
        Intent intent = getIntent();
        String adult_count = intent.getStringExtra("flight_adult_sub");
        String child_count = intent.getStringExtra("flight_child_sub");
        adultSubOrAdd.setCountViewText(adult_count);
        childSubOrAdd.setCountViewText(child_count);
        // Run once here so the buttons match the incoming counts before any tap.
        refreshCountLimits();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindCountListeners() {
        adultSubOrAdd.setCurrentCountListener(new ATSunOrAddView.OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                // Each limit depends on both counts, so a change on either counter rechecks all
                // four buttons.
                refreshCountLimits();
            }
        });
        childSubOrAdd.setCurrentCountListener(new ATSunOrAddView.OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                refreshCountLimits();
            }
        });
    }

    private void refreshCountLimits() {
        updateAdultAddState();
        updateAdultSubState();
        updateChildAddState();
        updateChildSubState();
    }

    private void updateAdultAddState() {
        if (isTotalBelowLimit()) {
            adultSubOrAdd.setAddViewEnabled(true);
        } else {
            adultSubOrAdd.setAddViewEnabled(false);
        }
    }

    private void updateAdultSubState() {
        // Keeps at least one adult and at most two children per remaining adult: with 2 adults and
        // 2 children, (2-1)*2=2 >= 2 allows minus, while with 3 children it is blocked.
        if (adultSubOrAdd.getCurrentCount() > 1 && isAdultSubAllowed()) {
            adultSubOrAdd.setSubViewEnabled(true);
        } else {
            adultSubOrAdd.setSubViewEnabled(false);
        }
    }

    private void updateChildSubState() {
        if (childSubOrAdd.getCurrentCount() > 0) {
            childSubOrAdd.setSubViewEnabled(true);
        } else {
            childSubOrAdd.setSubViewEnabled(false);
        }
    }

    private void updateChildAddState() {
        if (isTotalBelowLimit() && isChildWithinAdultRatio()) {
            childSubOrAdd.setAddViewEnabled(true);
        } else {
            childSubOrAdd.setAddViewEnabled(false);
        }
    }

    private boolean isTotalBelowLimit() {
        // Caps the total at nine passengers; 5 adults plus 4 children gives 9, which disables both
        // plus buttons.
        return adultSubOrAdd.getCurrentCount() + childSubOrAdd.getCurrentCount() < 9;
    }

    private boolean isChildWithinAdultRatio() {
        // The shift doubles the adult count: 1 adult allows adding a child while there are 0 or 1
        // children, since 2 > 1, but not once there are 2.
        return adultSubOrAdd.getCurrentCount() << 1 > childSubOrAdd.getCurrentCount();
    }

    private boolean isAdultSubAllowed() {
        return (adultSubOrAdd.getCurrentCount() - 1) << 1 >= childSubOrAdd.getCurrentCount();
    }

    private void initTitleBar() {
        setSubtitle((CharSequence) ResourceHelper.getString2(R.string.at_complete));
        setTitle(ResourceHelper.getString2(R.string.flight_select_travel_person));
    }


    /**
     * 点击事件
     */
    @Override
    public void initContent() {
        Intent intent = new Intent();

        // Counts arrive as string extras but leave as ints, so the caller must read them with the
        // int getter.
        intent.putExtra("flight_adult_sub", adultSubOrAdd.getCurrentCount());
        intent.putExtra("flight_child_sub", childSubOrAdd.getCurrentCount());
        setResult(232, intent);
        finish();
    }

}
