package com.velvadex.velvadex.model.tour;

public class ATTourVoucher {
}
