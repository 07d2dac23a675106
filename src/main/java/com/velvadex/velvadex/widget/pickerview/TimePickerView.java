package com.velvadex.velvadex.widget.pickerview;

public class TimePickerView {
}
