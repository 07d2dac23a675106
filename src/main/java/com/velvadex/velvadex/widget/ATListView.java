package com.velvadex.velvadex.widget;

public class ATListView {
}
