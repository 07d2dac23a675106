/*
 * ApiCallback specialised to a list of ATOrderListRes, with no methods of its own.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface OrderListCallback extends ApiCallback<List<ATOrderListRes>> {
}
