/*
 * Assembles the member-details update request entirely from values in AppPreferences. The
 * signed-in user's JSON under the userInfo key supplies the member id and mobile number, and the
 * name, gender, birthday and modifyEmail keys fill the remaining fields. Every key defaults to an
 * empty string, so a value that was never stored is sent as empty rather than left out. The result
 * is tagged with the update API code and the Android front-end type.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATUpdateMemberDetailsRequest;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.util.AppPreferences;

public class UpdateMemberDetailsRequestFactory {
  private Context context;

  public UpdateMemberDetailsRequestFactory(Context paramContext) {
    this.context = paramContext;
  }

  /** Builds the member update request from the stored sign-in and profile values. */
  public ATAPIRequest buildUpdateMemberDetailsRequest() {
    ATUpdateMemberDetailsRequest localATUpdateMemberDetailsRequest = new ATUpdateMemberDetailsRequest();
    // fastjson parses the stored userInfo string into ATSignIn. When parsing yields null, the
    // member id and mobile stay unset while the other fields are still filled.
    ATSignIn localATSignIn = (ATSignIn) JSON.parseObject((String) AppPreferences.getInstance().getValue("userInfo", ""), ATSignIn.class);
    String str1 = (String) AppPreferences.getInstance().getValue("name", "");
    String str2 = (String) AppPreferences.getInstance().getValue("gender", "");
    String str3 = (String) AppPreferences.getInstance().getValue("birthday", "");
    String str4 = (String) AppPreferences.getInstance().getValue("modifyEmail", "");
    if (localATSignIn != null) {
      localATUpdateMemberDetailsRequest.setMemberId(localATSignIn.getMemberID());
      localATUpdateMemberDetailsRequest.setMobile(localATSignIn.getMobile());
    }
    // The email comes from the modifyEmail key, not from the sign-in object, even when a sign-in
    // is stored.
    localATUpdateMemberDetailsRequest.setEmail(str4);
    localATUpdateMemberDetailsRequest.setFirstName(str1);
    // This is the birthday string written by BirthdayPickerListener after formatting with
    // DateUtils.format.
    localATUpdateMemberDetailsRequest.setdOB(str3);
    // The gender string goes into the salutation field. The gender click listeners store it as the
    // decimal form of the ATGenderType value, so MALE is sent as String.valueOf(MALE.getValue()).
    localATUpdateMemberDetailsRequest.setSalutation(str2);
    ATAPIRequest localATAPIRequest = new ATAPIRequest();
    localATAPIRequest.setRequestObject(localATUpdateMemberDetailsRequest);
    localATAPIRequest.setCode(ATAPICode.UPDATE_MEMBER_DETAIL.toString());
    localATAPIRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
    return localATAPIRequest;
  }
}
