package com.velvadex.velvadex.widget.pulltorefresh.header;

public class PtrCloudHeader {
}
