/*
 * Lets the user pick room, adult and child counts for a hotel search and one age per child, then
 * returns them as an ATHotelRoomDataInfo with result code 201. onCreate binds the views, seeds the
 * counters and age rows from the incoming extra, and only then attaches listeners. Every counter
 * change runs refreshCountLimits, which keeps rooms between 1 and 10, adults between one and six
 * per room, and children at most maxChildPerRoom per room. The field childCount mirrors the child
 * counter and must match the number of rows in linearLayoutChildAge, because rows are removed and
 * read back by index.
 */
package com.velvadex.velvadex.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.listener.ViewClickListener;
import com.velvadex.velvadex.model.datatransmission.ATHotelRoomDataInfo;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.YearMonthDayCallback;
import com.velvadex.velvadex.widget.ATSunOrAddView;

import java.util.ArrayList;
import java.util.List;

public class ATHotelRoomDataSelectActivity extends ATTitleActivity {

    /**
     * Ages offered by the picker, from 2 up to maxChildAge inclusive; built in initData and
     * emptied in onDestroy.
     */
    List<Integer> ageOptions;
    private int childCount;
    /**
     * Ages passed in by the caller; used to fill the first set of rows and then cleared by
     * resetChildAgeViews.
     */
    private List<Integer> childAges;
    /**
     * Children allowed per room and the oldest selectable age, read from extras with defaults 2
     * and 12.
     */
    private int maxChildPerRoom;
    private int maxChildAge;
    @Bind(R.id.room_sub_or_add)
    ATSunOrAddView roomView;
    @Bind(R.id.adult_sub_or_add)
    ATSunOrAddView adultView;
    @Bind(R.id.child_sub_or_add)
    ATSunOrAddView childView;
    @Bind(R.id.ll_child_age_layout)
    LinearLayout linearLayoutChildAge;

    /**
     * Reused output list, refilled by collectChildAges and handed to the result object.
     */
    List<Integer> childAgeValues = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and binding before initData, because
        // initData writes into the bound counter widgets and refreshCountLimits reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_room_data_select);
        ButterKnife.bind(this);
        initTitle();
        initData();
        bindListeners();
    }

    private void initData() {
        ATHotelRoomDataInfo roomDataInfo = (ATHotelRoomDataInfo) getIntent().getSerializableExtra("childAge");
        maxChildPerRoom = getIntent().getIntExtra("hotelMaxChildCount", 2);
        maxChildAge = getIntent().getIntExtra("hotelMaxChildAge", 12);
        if (roomDataInfo != null) {
            // The incoming counts are strings, so a non-numeric value makes Integer.valueOf throw
            // here.
            int childNum = Integer.valueOf(roomDataInfo.getChildNUm());
            roomView.setCountViewText(Integer.valueOf(roomDataInfo.getRoomNum()));
            adultView.setCountViewText(Integer.valueOf(roomDataInfo.getAdultNum()));
            childView.setCountViewText(childNum);
            childAges = roomDataInfo.getChildAgeList();
            childCount = childNum;
            // childCount is set before the rows are built so later clicks add and remove rows at
            // matching indexes; if childAges has entries it must hold at least childNum of them.
            resetChildAgeViews(childNum);
            refreshCountLimits();
        }
        // Built after the rows, which works because the list is only read when a row is clicked.
        // With the default maximum of 12 this yields the 11 ages 2 through 12; a maximum below 2
        // leaves it empty.
        ageOptions = new ArrayList<>();
        for (int i = 2; i <= maxChildAge; i++) {
            ageOptions.add(i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ageOptions.clear();
        ageOptions = null;
    }

    private void bindListeners() {
        roomView.setCurrentCountListener(new ATSunOrAddView.OnCountChangeListener() {
            @Override
            public void onCountChanged(int currentCount) {
                refreshCountLimits();
            }
        });
        adultView.setCurrentCountListener(new ATSunOrAddView.OnCountChangeListener() {
            @Override
            public void onCountChanged(int currentCount) {
                refreshCountLimits();
            }
        });
        // The child counter's own plus and minus images get new click listeners, so each change
        // also adds or removes an age row.
        final ImageView addView = (ImageView) childView.findViewById(R.id.iv_add);
        final ImageView subView = (ImageView) childView.findViewById(R.id.iv_sub);
        // 接管childView的加减按钮，同步增删孩子年龄行
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limits are refreshed before the row is appended, and the new row is labelled
                // with the incremented count, so going to three children adds a row labelled 3.
                childCount++;
                childView.setCountViewText(childCount);
                refreshCountLimits();
                addChildAgeView(childCount);
            }
        });
        subView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childCount--;
                childView.setCountViewText(childCount);
                refreshCountLimits();
                // After the decrement, childCount equals the index of the last row; going from 3
                // to 2 removes the row at index 2.
                linearLayoutChildAge.removeViewAt(childCount);
            }
        });

    }

    /**
     * Appends one age row with the default age text and a label built from the child number;
     * clicking anywhere in the row opens the picker for that row's age text.
     */
    private void addChildAgeView(int number) {
        final View view = View.inflate(this, R.layout.layout_hotel_child_age, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_chile_age_text);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_activity_hotel_age);
        final TextView textViewChileAgeNum = (TextView) view.findViewById(R.id.tv_child_age_num);
        textViewChileAgeNum.setText(ResourceHelper.getString2(R.string.at_two));
        relativeLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //弹出选择年龄框
                showAgePicker(textViewChileAgeNum);
            }
        });
        textView.setText(StringUtils.concat(new String[]{ResourceHelper.getString2(R.string.child), String.valueOf(number), ResourceHelper.getString2(R.string.at_year)}));
        //添加到孩子年龄的LinearLayout
        linearLayoutChildAge.addView(view);
    }

    /**
     * Rebuilds every row from scratch: number rows labelled 1 to number, each showing the caller's
     * age at the same index when childAges has entries, otherwise the default text.
     */
    private void resetChildAgeViews(int number) {
        if (linearLayoutChildAge.getChildCount() != 0) {
            linearLayoutChildAge.removeAllViews();
        }
        for (int i = 0; i < number; i++) {
            final View view = View.inflate(this, R.layout.layout_hotel_child_age, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_chile_age_text);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_activity_hotel_age);
            final TextView textViewChileAgeNum = (TextView) view.findViewById(R.id.tv_child_age_num);
            if (!ListUtils.isEmpty(childAges)) {
                textViewChileAgeNum.setText(String.valueOf(childAges.get(i)));
            } else {
                textViewChileAgeNum.setText(ResourceHelper.getString2(R.string.at_two));
            }
            relativeLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    //弹出选择年龄框
                    showAgePicker(textViewChileAgeNum);
                }
            });
            textView.setText(StringUtils.concat(new String[]{ResourceHelper.getString2(R.string.child), String.valueOf(i + 1), ResourceHelper.getString2(R.string.at_year)}));
            //添加到孩子年龄的LinearLayout
            linearLayoutChildAge.addView(view);
        }
        // Once the caller's ages are cleared, any later rebuild, such as the one adjustChildCount
        // does after rooms drop, shows default ages instead of the old ones.
        if (!ListUtils.isEmpty(childAges)) {
            childAges.clear();
        }
    }

    /**
     * The picker opens on the option matching the row's current text and, on confirm, writes the
     * chosen age back into that same TextView, which collectChildAges later reads.
     */
    private void showAgePicker(final TextView textViewChileAgeNum) {
        String title = ResourceHelper.getString2(R.string.child_year);
        DialogUtils.showOptionsPickerWithLabels(this, ageOptions, indexOfAge(textViewChileAgeNum), title, false, new YearMonthDayCallback() {
            @Override
            public void onYearMonthDaySelected(int index, int secondIndex, int thirdIndex) {
                textViewChileAgeNum.setText(String.valueOf(ageOptions.get(index)));
            }
        });

    }

    /**
     * Linear search for the option whose text equals the shown age; for example "5" among 2 to 12
     * gives index 3. A null view, empty text or an age not in the list falls back to index 0.
     */
    private int indexOfAge(TextView ageTextView) {
        int result = 0;
        if (ageTextView != null) {
            int size = ageOptions.size();
            String ageValue = ageTextView.getText().toString();
            if (!StringUtils.isEmpty(ageValue)) {
                for (int i = 0; i < size; i++) {
                    if (ageValue.equals(String.valueOf(ageOptions.get(i)))) {
                        result = i;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 刷新room、adult、child各个限制条件，包括最大值最小值能否减少的限制等。
     */
    private void refreshCountLimits() {
        // The room buttons keep the count between 1 and 10; the adult and child rules below are
        // all derived from the room count.
        roomView.setAddViewEnabled(roomView.getCurrentCount() < 10);
        roomView.setSubViewEnabled(roomView.getCurrentCount() > 1);
        // The adult upper cap is applied before the lower bound; with at least one room, six per
        // room is never below one per room, so the two cannot conflict.
        adjustAdultLimit();
        adjustAdultCount();

        adjustChildCount();
        childView.setSubViewEnabled(childView.getCurrentCount() > 0);
    }

    /**
     * Caps children at rooms times maxChildPerRoom. Below the cap plus stays on and at the cap it
     * turns off. Above it, which happens when rooms drop, the count, childCount and the rows are
     * all cut down. Example: 5 children, maxChildPerRoom 2, rooms cut to 2, so the cap is 4 and 4
     * rows are rebuilt.
     */
    private void adjustChildCount() {
        if (childView.getCurrentCount() < roomView.getCurrentCount() * maxChildPerRoom) {
            childView.setAddViewEnabled(true);
        } else if (childView.getCurrentCount() == roomView.getCurrentCount() * maxChildPerRoom) {
            childView.setAddViewEnabled(false);
        } else {
            childView.setAddViewEnabled(false);
            childView.setCountViewText(roomView.getCurrentCount() * maxChildPerRoom);
            childCount = roomView.getCurrentCount() * maxChildPerRoom;
            resetChildAgeViews(roomView.getCurrentCount() * maxChildPerRoom);
        }
    }

    /**
     * Keeps at least one adult per room: when adults do not exceed rooms, minus is disabled and
     * the count is raised to the room count, so 3 rooms with 2 adults becomes 3 adults.
     */
    private void adjustAdultCount() {
        if (adultView.getCurrentCount() > roomView.getCurrentCount()) {
            adultView.setSubViewEnabled(true);
        } else {
            adultView.setSubViewEnabled(false);
            adultView.setCountViewText(roomView.getCurrentCount());
        }
    }

    /**
     * Caps adults at six per room: at or above the cap plus is disabled and the count is set to
     * the cap, so going from 2 rooms with 9 adults to 1 room leaves 6 adults.
     */
    private void adjustAdultLimit() {
        if (adultView.getCurrentCount() < roomView.getCurrentCount() * 6) {
            adultView.setAddViewEnabled(true);
        } else {
            adultView.setAddViewEnabled(false);
            adultView.setCountViewText(roomView.getCurrentCount() * 6);
        }
    }

    private void initTitle() {
        setSubtitle(ResourceHelper.getString2(R.string.at_complete));
        setTitle(ResourceHelper.getString2(R.string.hotel_select_room_person));
    }

    @Override
    public void initContent() {
        Intent intent = new Intent();
        ATHotelRoomDataInfo roomDataInfo = new ATHotelRoomDataInfo();
        roomDataInfo.setRoomNum(String.valueOf(roomView.getCurrentCount()));
        roomDataInfo.setAdultNum(String.valueOf(adultView.getCurrentCount()));
        roomDataInfo.setChildNUm(String.valueOf(childView.getCurrentCount()));
        collectChildAges();
        roomDataInfo.setChildAgeList(childAgeValues);
        intent.putExtra("childAge", roomDataInfo);
        setResult(201, intent);
        finish();

    }

    /**
     * Reads each row's age text in order. It assumes the container has at least as many rows as
     * the child counter, that each row's root is a LinearLayout, and that every age text parses as
     * an integer. With zero children the list stays empty.
     */
    private void collectChildAges() {
        childAgeValues.clear();
        int currentChildCount = childView.getCurrentCount();
        if (currentChildCount == 0) {
            return;
        }
        for (int i = 0; i < currentChildCount; i++) {
            LinearLayout layout = (LinearLayout) linearLayoutChildAge.getChildAt(i);
            TextView textViewChildAgeNum = (TextView) layout.findViewById(R.id.tv_child_age_num);
            childAgeValues.add(Integer.valueOf(textViewChildAgeNum.getText().toString()));
        }
    }
}
