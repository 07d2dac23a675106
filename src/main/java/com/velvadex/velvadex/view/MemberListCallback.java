/*
 * Receives member details in two forms: the inherited ApiCallback typed to a member list, and the
 * whole wrapped response through showMembers; portraits arrive separately.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATMemberdetails;
import com.velvadex.velvadex.model.person_center.ATPortraitModel;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface MemberListCallback extends ApiCallback<List<ATMemberdetails>> {

    void showPortraits(List<ATPortraitModel> portraits);

    void showMembers(ATAPIResponse<List<ATMemberdetails>> memberResponse);
}
