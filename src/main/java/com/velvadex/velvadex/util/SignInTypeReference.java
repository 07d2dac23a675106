/*
 * A fastjson TypeReference fixed to ATSignIn, which getSignIn uses for parsing; it stores the
 * AppPreferences passed in.
 */
package com.velvadex.velvadex.util;

import com.alibaba.fastjson.TypeReference;
import com.velvadex.velvadex.model.ATSignIn;

class SignInTypeReference extends TypeReference<ATSignIn> {
    final AppPreferences preferences;

    SignInTypeReference( AppPreferences paramAppPreferences )
    {
        this.preferences = paramAppPreferences;
    }
}
