package com.velvadex.velvadex.listener;

public class ViewClickListener {
}
