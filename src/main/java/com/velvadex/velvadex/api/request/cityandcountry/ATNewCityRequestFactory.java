/*
 * Builds a city-info API request envelope from a group id and an optional last-time marker.
 * Callers create a Builder with the group id, may chain lastTime, then call build. getCityRequest
 * then wraps both values in an ATNewCityRequest, tagged with the Android front-end type and the
 * CITY_INFO_NEW_CODE API code.
 */
package com.velvadex.velvadex.api.request.cityandcountry;

import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;

public class ATNewCityRequestFactory {

    private String lastTime;
    private String groupId;

    private ATNewCityRequestFactory(String groupId, Builder builder) {
        this.groupId = groupId;
        lastTime = builder.lastTime;
    }

    /**
     * Creates a new envelope and body on every call, so repeated calls share no request object.
     * lastTime stays null if the builder never set it.
     */
    public ATAPIRequest<ATNewCityRequest> getCityRequest() {
        ATAPIRequest<ATNewCityRequest> ATAPIRequest = new ATAPIRequest<>();
        ATNewCityRequest atNewCityRequest = new ATNewCityRequest();
        atNewCityRequest.setLastTime(lastTime);
        atNewCityRequest.setGroupId(groupId);
        ATAPIRequest.setRequestObject(atNewCityRequest);
        ATAPIRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        ATAPIRequest.setCode(ATAPICode.CITY_INFO_NEW_CODE.toString());
        return ATAPIRequest;
    }

    public static class Builder {
        private String lastTime;
        private String groupId;

        public Builder(String groupId) {
            this.groupId = groupId;
        }

        public Builder lastTime(String lastTime) {
            this.lastTime = lastTime;
            return this;
        }

        public ATNewCityRequestFactory build() {
            return new ATNewCityRequestFactory(groupId, this);
        }
    }
}
