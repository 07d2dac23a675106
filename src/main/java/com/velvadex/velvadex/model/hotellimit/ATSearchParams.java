package com.velvadex.velvadex.model.hotellimit;

public class ATSearchParams {
}
