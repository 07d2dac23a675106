package com.velvadex.velvadex.widget;

public class ATSwipeBackLayout {
}
