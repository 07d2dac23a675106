/*
 * Builds the API request that asks for a security code for a mobile number, after checking that
 * the number has exactly 11 characters. If the check fails, it shows a short message and returns
 * null, so a caller must check for null before sending.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATSecurityCodeRequest;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

public class SecurityCodeRequestFactory {
  private Context context;

  public SecurityCodeRequestFactory(Context paramContext) {
    this.context = paramContext;
  }

  /** Builds the security code request for an 11-digit mobile number, or shows a hint and returns null. */
  public ATAPIRequest buildSecurityCodeRequest(String paramString, int paramInt) {
    ATSecurityCodeRequest localATSecurityCodeRequest = new ATSecurityCodeRequest();
    ATAPIRequest localATAPIRequest;
    // Only the length is checked, not whether the characters are digits. An empty or 10-character
    // string is rejected, while any 11 characters, such as "1234567890a", pass.
    if ((StringUtils.isEmpty(paramString)) || (paramString.length() != 11)) {
      ToastUtil.showShortMessage(this.context, this.context.getString(2131166208));
      localATAPIRequest = null;
    } else {
      localATSecurityCodeRequest.setMobile(paramString);
      // paramInt is passed through unchanged as the verification code type, with no range check.
      localATSecurityCodeRequest.setVerificationCodeType(paramInt);
      localATAPIRequest = new ATAPIRequest();
      localATAPIRequest.setRequestObject(localATSecurityCodeRequest);
      // The API code and the Android front-end type tag the request the same way as the member
      // update request.
      localATAPIRequest.setCode(ATAPICode.REQUEST_SECURITY_CODE.toString());
      localATAPIRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
    }
    return localATAPIRequest;
  }
}
