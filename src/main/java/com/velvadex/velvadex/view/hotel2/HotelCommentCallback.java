/*
 * ApiCallback typed to a list of ATHotelComment, with no methods of its own.
 */
package com.velvadex.velvadex.view.hotel2;

import com.velvadex.velvadex.model.ATHotelComment;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface HotelCommentCallback extends ApiCallback<List<ATHotelComment>> {

}
