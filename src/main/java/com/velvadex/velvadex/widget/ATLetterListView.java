package com.velvadex.velvadex.widget;

public class ATLetterListView {
}
