/*
 * Lets the user pick a start date and then an end date on a CalendarPickerView, and returns both
 * to the caller. onCreate reads an ATCalendarMode from the intent and builds the picker:
 * CalendarRangeState bounds it, RangeDecorator decorates its cells, and one of two click
 * interceptors is installed depending on the calendar type. The interceptors receive this
 * activity. Its startDate and endDate fields are read by the display methods and returned by
 * confirm.
 */
package com.velvadex.velvadex.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.model.ATCalendarMode;
import com.velvadex.velvadex.timessquare.CalendarCellDecorator;
import com.velvadex.velvadex.timessquare.CalendarPickerView;
import com.velvadex.velvadex.util.ActivityTransitions;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 *       @Description 日历工具activity：先选择一个起始日期，再选择一个结束日期
 */
public class ATCalendarToolsActivity extends ATTitleActivity {
    /**
     * Built in getContext from the current selectionMode and calendarMode, and set as the picker's
     * only decorator.
     */
    private RangeDecorator rangeDecorator;
    @Bind(R.id.calendar_the_calendar)
    CalendarPickerView calendar;
    @Bind(R.id.calendar_start_time)
    TextView startTimeTextView;
    @Bind(R.id.calendar_end_time)
    TextView endTimeTextView;
    @Bind(R.id.title_show)
    LinearLayout showTitleContent;
    @Bind(R.id.calendar_first_text)
    TextView firstText;
    @Bind(R.id.calendar_second_text)
    TextView secondText;
    @Bind(R.id.calendar_first_week)
    TextView firstWeekText;
    @Bind(R.id.calendar_second_week)
    TextView secondWeekText;
    @Bind(R.id.calendar_marker_first)
    ImageView firstMarker;
    @Bind(R.id.calendar_marker_second)
    ImageView secondMarker;
    Handler handler = new Handler();
    @Bind(R.id.calendar_tools_button)
    LinearLayout confirm;
    @Bind(R.id.calendar_choose_date)
    TextView chooseDate;
    private TextView tipTextView;
    /**
     * 日历配置：日历类型、最短和最长选择天数、不可选择的星期等
     */
    ATCalendarMode calendarMode;

    /**
     * 日历选择模式
     */
    CalendarPickerView.SelectionMode selectionMode;
    /**
     * Starts empty and is not filled in this class, so here the picker opens with no dates
     * selected.
     */
    ArrayList<Date> preselectedDates = new ArrayList<>();//预先设置的日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_calendar_tools);
        ButterKnife.bind(this);
        // A missing extra leaves calendarMode null, and everything after depends on it, so the
        // activity shows a toast and finishes instead.
        calendarMode = (ATCalendarMode) getIntent().getSerializableExtra("at_calendar_mode");
        if (calendarMode == null) {
            ToastUtil.showShortToastRes(ATApplication.getAppContext(), R.string.out_of_boundary);
            finish();
        } else {
            //扩展视图
            View view = View.inflate(this, R.layout.calendar_tool_layout, null);
            tipTextView = (TextView) view.findViewById(R.id.calendar_tip);
            // Attractions and hotel-tour data input show no tip; other types keep the tip visible
            // in the extra view.
            if (calendarMode.getCalendarType() == ATCalendarType.ATTRACTIONS || calendarMode.getCalendarType() == ATCalendarType.HOTEL_TOUR_DATA_INPUT) {
                tipTextView.setVisibility(View.GONE);
            }
            addExtraView(view);
            setSubtitle(getString(R.string.select_date));
            getContext();
        }
    }

    private void getContext() {
        // CalendarRangeState supplies the span of selectable days. nextYear holds its start
        // calendar and lastYear its end, and they are passed to init in that order.
        final CalendarRangeState calendarRangeState = new CalendarRangeState(ATCalendarToolsActivity.this).setUp();
        final Calendar nextYear = calendarRangeState.getStartCalendar();
        final Calendar lastYear = calendarRangeState.getEndCalendar();
        //flight ticket single day selection override
        if (calendarMode.getCalendarType().getValue() == ATCalendarType.FLIGHT_TICKET.getValue() && calendarMode.getCurrentSelectMode() == 2) {
            calendar.setSameDateSelectable(true);
        }
        calendar.setCustomDayView(new CalendarCellInflater());

        rangeDecorator = new RangeDecorator(selectionMode, calendarMode);
        calendar.setDecorators(Arrays.asList(new CalendarCellDecorator[]{rangeDecorator}));
        calendar.init(nextYear.getTime(), lastYear.getTime()).inMode(selectionMode).withSelectedDates(preselectedDates);
        //机票-酒店日历和单机票日历使用另一种点击拦截
        if (calendarMode.getCalendarType() == ATCalendarType.FLIGHT_HOTEL || calendarMode.getCalendarType() == ATCalendarType.FLIGHT_TICKET) {
            setupWeekInterceptor();
            showRightButton();
        } else {
            hideRightButton();
            setupDayInterceptor();
        }
    }

    /**
     * Returns to the state before any date is picked: both dates are null, the first marker is
     * shown, all date texts and the picker selection are cleared, and the confirm button slides
     * out if it is visible.
     */
    private void resetSelection() {
        endDate = null;
        startDate = null;
        firstMarker.setVisibility(View.VISIBLE);
        secondMarker.setVisibility(View.GONE);
        startTimeTextView.setText("");
        endTimeTextView.setText("");
        firstWeekText.setText("");
        secondWeekText.setText("");
        chooseDate.setText("");
        calendar.clearSelectedDates();
        hideConfirmButton();
    }

    @Override
    public void initContent() {
        resetSelection();
    }

    /**
     * Each date is put into the intent as a Serializable extra as it stands, so a null field
     * reaches the caller as null.
     */
    @OnClick(R.id.calendar_tools_button)
    void confirm() {
        Intent intent = new Intent();
        intent.putExtra("calendar_first_selected_date", startDate);
        intent.putExtra("calendar_second_selected_date", endDate);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 显示确认按钮
     */
    final void showConfirmButton() {
        confirm.setVisibility(View.VISIBLE);
        ActivityTransitions.startViewAnimation(this, confirm);
    }

    /**
     * 隐藏确认按钮
     */
    final void hideConfirmButton() {
        if (confirm.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            confirm.startAnimation(animation);
            animation.setAnimationListener(new ConfirmAnimationListener(this));
        }
    }

    /**
     * Start and end of the current selection; both null means nothing has been picked yet.
     */
    Date startDate, endDate;

    private void setupWeekInterceptor() {
        calendar.setCellClickInterceptor(new CalendarSelectListener(this));
    }

    private void setupDayInterceptor() {
        calendar.setCellClickInterceptor(new CalendarSelectFinishListener(this));
    }

    /**
     * Clears any end date, moves the marker to the second slot and blanks the end-side texts. The
     * start text is formatted from the startDate field, while the week name comes from date, so
     * startDate must already hold the picked day.
     */
    void showFirstDateSelected(Date date) {
        endDate = null;
        firstMarker.setVisibility(View.GONE);
        secondMarker.setVisibility(View.VISIBLE);
        startTimeTextView.setVisibility(View.VISIBLE);
        endTimeTextView.setText("");
        firstWeekText.setText(DateUtils.getWeekName(ATCalendarToolsActivity.this, date));
        secondWeekText.setText("");
        startTimeTextView.setText(DateUtils.formatDate(startDate));
        chooseDate.setText("");
    }

    /**
     * startDate and endDate must both be set before this runs; only the two flight types also get
     * a one-line summary.
     */
    void showSecondDateSelected(Date date) {
        secondWeekText.setText(DateUtils.getWeekName(ATCalendarToolsActivity.this, date));
        endTimeTextView.setText(DateUtils.formatDate(endDate));
        if (calendarMode.getCalendarType() == ATCalendarType.FLIGHT_HOTEL || calendarMode.getCalendarType() == ATCalendarType.FLIGHT_TICKET) {
            String totalDays = StringUtils.joinAll(new String[]{DateUtils.formatDateShort(startDate), getString(R.string.to), DateUtils.formatDateShort(endDate)});
            // For every other flight selection the summary is the start date, the "to" string and
            // the end date, then the day count from DateUtils.getDaysBetween followed by the
            // calendar_detail string in parentheses.
            String oneLine = calendarMode.getCalendarType().getValue() == ATCalendarType.FLIGHT_TICKET.getValue()
                    && calendarMode.getCurrentSelectMode() == 2 ? totalDays : StringUtils.concat(totalDays, "(", String.valueOf(DateUtils.getDaysBetween(endDate.getTime(), startDate.getTime())), getString(R.string.calendar_detail), ")");
            chooseDate.setText(oneLine);
        }
    }
}
