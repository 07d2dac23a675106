package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Account: members (sign-up, sign-in, profile, password, mobile binding, portrait), security codes
 * and each member's travellers. Everything lives in {@link State}: members by memberID, sign-ins
 * in sessions, the codes in securityCodes by the mobile or email (nothing leaves the machine),
 * travellers (ATCommonTraveller {traveller, listTravellerIdInfo}) by member id.
 */
public final class AccountHandlers {

    public static final String SIGN_IN_CODE = "70100001";
    public static final String REQUEST_SECURITY_CODE = "70100002";
    public static final String SIGN_UP_CODE = "70100003";
    public static final String MEMBER_DETAIL = "70100005";
    public static final String UN_SIGN_IN_BACK_PASSWORD_CODE = "70100006";
    public static final String CHANGE_PASSWORD_CODE = "70100007";
    public static final String UPDATE_MEMBER_DETAIL = "70100009";
    public static final String BIND_MOBILE = "70100010";
    public static final String UPDATE_NICKNAME = "70100011";
    public static final String INSERT_TRAVELLER_CODE = "70100012";
    public static final String UPDATE_TRAVELLER_CODE = "70100013";
    public static final String DELETE_TRAVELLER_CODE = "70100014";
    public static final String TRAVELLER_CODE = "70100015";
    public static final String PERSON_CENTER_UPLOAD_PORTRAIT = "70100018";
    public static final String ALL_REDUCTION = "70100016";

    /** ATVerificationCodeType values. */
    static final int CODE_SIGN_UP = 1;
    static final int CODE_MODIFY_PASSWORD = 3;
    static final int CODE_BIND_MOBILE = 4;

    public static final String WRONG_SIGN_IN = "Incorrect account or password";
    public static final String WRONG_CODE = "Incorrect security code";
    public static final String WRONG_PASSWORD = "The current password is incorrect";
    public static final String ALREADY_REGISTERED = "This account is already registered";
    public static final String NOT_REGISTERED = "No member is registered with this account";
    public static final String NO_MEMBER = "Please sign in first";
    public static final String NO_TRAVELLER = "Traveller not found";

    private AccountHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(REQUEST_SECURITY_CODE, AccountHandlers::securityCode);
        registry.register(SIGN_UP_CODE, AccountHandlers::signUp);
        registry.register(SIGN_IN_CODE, AccountHandlers::signIn);
        registry.register(UN_SIGN_IN_BACK_PASSWORD_CODE, AccountHandlers::retrievePassword);
        registry.register(MEMBER_DETAIL, AccountHandlers::memberDetail);
        registry.register(UPDATE_MEMBER_DETAIL, AccountHandlers::updateMemberDetail);
        registry.register(UPDATE_NICKNAME, AccountHandlers::updateNickName);
        registry.register(CHANGE_PASSWORD_CODE, AccountHandlers::changePassword);
        registry.register(BIND_MOBILE, AccountHandlers::bindMobile);
        registry.register(PERSON_CENTER_UPLOAD_PORTRAIT, AccountHandlers::uploadPortrait);
        registry.register(ALL_REDUCTION, AccountHandlers::allReduction);
        registry.register(TRAVELLER_CODE, AccountHandlers::travellers);
        registry.register(INSERT_TRAVELLER_CODE, AccountHandlers::insertTraveller);
        registry.register(UPDATE_TRAVELLER_CODE, AccountHandlers::updateTraveller);
        registry.register(DELETE_TRAVELLER_CODE, AccountHandlers::deleteTraveller);
    }

    /** A request field by name, whatever the case of its key ("memberId", "memberID", "Mobile"). */
    static String field(JSONObject object, String name) {
        if (object == null) {
            return null;
        }
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && entry.getValue() != null) {
                String value = String.valueOf(entry.getValue()).trim();
                return value.isEmpty() ? null : value;
            }
        }
        return null;
    }

    static State state() {
        return BackendServer.state();
    }

    /** The member whose mobile or email (ignoring case) is the given account, or null. */
    static JSONObject memberByAccount(String key, String account) {
        if (account == null) {
            return null;
        }
        for (JSONObject member : state().members.values()) {
            if (account.equalsIgnoreCase(member.getString(key))) {
                return member;
            }
        }
        return null;
    }

    static JSONObject member(ApiCall call) throws ApiException {
        String memberId = field(call.request(), "memberId");
        JSONObject member = memberId == null ? null : state().members.get(memberId);
        if (member == null) {
            throw new ApiException(NO_MEMBER);
        }
        return member;
    }

    /** Refuses unless code is the last one sent to account; a code is used once. */
    static void checkCode(String account, String code) throws ApiException {
        String sent = account == null ? null : state().securityCodes.get(account);
        if (sent == null || !sent.equals(code)) {
            throw new ApiException(WRONG_CODE);
        }
        state().securityCodes.remove(account);
    }

    /**
     * ATSecurityCodeRequest {Mobile, VerificationCodeType}: keeps a new 6-digit code for the
     * mobile. Sign-up and binding need a mobile no member has; a password reset needs a member's.
     */
    static Object securityCode(ApiCall call) throws ApiException {
        String mobile = field(call.request(), "mobile");
        if (mobile == null) {
            throw new ApiException("Please enter the mobile number");
        }
        int type = call.intParam("VerificationCodeType", call.intParam("verificationCodeType", 0));
        boolean registered = memberByAccount("mobile", mobile) != null;
        if ((type == CODE_SIGN_UP || type == CODE_BIND_MOBILE) && registered) {
            throw new ApiException(ALREADY_REGISTERED);
        }
        if (type == CODE_MODIFY_PASSWORD && !registered) {
            throw new ApiException(NOT_REGISTERED);
        }
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        state().securityCodes.put(mobile, code);
        return null;
    }

    /**
     * ATSignUpRequest {mobile, code, password} or {email, password} -> [ATSignIn]: stores a new
     * member, signed in.
     */
    static Object signUp(ApiCall call) throws ApiException {
        JSONObject request = call.request();
        String mobile = field(request, "mobile");
        String email = field(request, "email");
        String password = field(request, "password");
        if ((mobile == null && email == null) || password == null) {
            throw new ApiException(WRONG_SIGN_IN);
        }
        if (memberByAccount("mobile", mobile) != null || memberByAccount("email", email) != null) {
            throw new ApiException(ALREADY_REGISTERED);
        }
        if (mobile != null) {
            checkCode(mobile, field(request, "code"));
        }
        JSONObject member = new JSONObject(true);
        member.put("memberID", state().nextId(""));
        member.put("mobile", mobile);
        member.put("email", email);
        member.put("password", password);
        member.put("nickName", mobile != null ? mobile : email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
        member.put("salutation", 0);
        state().members.put(member.getString("memberID"), member);
        return signedIn(member);
    }

    /** ATSignUpRequest {mobile or email, password} -> [ATSignIn] when the password matches. */
    static Object signIn(ApiCall call) throws ApiException {
        String mobile = field(call.request(), "mobile");
        JSONObject member = mobile != null ? memberByAccount("mobile", mobile)
                : memberByAccount("email", field(call.request(), "email"));
        if (member == null || !member.getString("password").equals(field(call.request(), "password"))) {
            throw new ApiException(WRONG_SIGN_IN);
        }
        return signedIn(member);
    }

    static Object signedIn(JSONObject member) {
        state().sessions.put(state().nextId("S"), member.getString("memberID"));
        JSONObject signIn = new JSONObject(true);
        signIn.put("memberID", member.getString("memberID"));
        signIn.put("mobile", member.getString("mobile"));
        return Collections.singletonList(signIn);
    }

    /**
     * ATRetrievePasswordRequest {mobile, code, newPassword}: sets the new password; or {email}:
     * keeps a reset code for that member's email in securityCodes (nothing is mailed).
     */
    static Object retrievePassword(ApiCall call) throws ApiException {
        String mobile = field(call.request(), "mobile");
        if (mobile == null) {
            String email = field(call.request(), "email");
            JSONObject member = memberByAccount("email", email);
            if (member == null) {
                throw new ApiException(NOT_REGISTERED);
            }
            state().securityCodes.put(member.getString("email"), String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
            return null;
        }
        JSONObject member = memberByAccount("mobile", mobile);
        if (member == null) {
            throw new ApiException(NOT_REGISTERED);
        }
        checkCode(mobile, field(call.request(), "code"));
        member.put("password", field(call.request(), "newPassword"));
        return null;
    }

    /** ATMemberdetails as the app parses it. */
    static JSONObject details(JSONObject member) {
        JSONObject details = new JSONObject(true);
        details.put("nickName", member.getString("nickName"));
        details.put("firstName", member.getString("firstName"));
        details.put("dateOfBirth", member.getString("dateOfBirth"));
        details.put("mobileNo", member.getString("mobile"));
        details.put("emailAddress", member.getString("email"));
        details.put("salutation", member.getIntValue("salutation"));
        details.put("smallHeadImageUrl", member.getString("smallHeadImageUrl"));
        return details;
    }

    /** ATMemberDetailsRequest {memberID} -> [ATMemberdetails]. */
    static Object memberDetail(ApiCall call) throws ApiException {
        return Collections.singletonList(details(member(call)));
    }

    /**
     * ATUpdateMemberDetailsRequest {memberId, mobile, email, firstName, salutation, dOB}: the
     * fields sent replace the stored ones, except the mobile (only a bind with its code changes
     * it) -> [ATMemberdetails].
     */
    static Object updateMemberDetail(ApiCall call) throws ApiException {
        JSONObject member = member(call);
        JSONObject request = call.request();
        String email = field(request, "email");
        if (email != null && memberByAccount("email", email) != null && memberByAccount("email", email) != member) {
            throw new ApiException(ALREADY_REGISTERED);
        }
        if (email != null) {
            member.put("email", email);
        }
        if (field(request, "firstName") != null) {
            member.put("firstName", field(request, "firstName"));
        }
        if (field(request, "salutation") != null) {
            member.put("salutation", call.intParam("salutation", 0));
        }
        if (field(request, "dOB") != null) {
            member.put("dateOfBirth", field(request, "dOB"));
        }
        return Collections.singletonList(details(member));
    }

    /** ATUpdateNickNameRequest {memberId, nickName}. */
    static Object updateNickName(ApiCall call) throws ApiException {
        JSONObject member = member(call);
        String nickName = field(call.request(), "nickName");
        if (nickName == null) {
            throw new ApiException("Please enter a nickname");
        }
        member.put("nickName", nickName);
        return null;
    }

    /** ATModifyPasswordRequest {memberID, password, newPassword}: the old password must match. */
    static Object changePassword(ApiCall call) throws ApiException {
        JSONObject member = member(call);
        if (!member.getString("password").equals(field(call.request(), "password"))) {
            throw new ApiException(WRONG_PASSWORD);
        }
        member.put("password", field(call.request(), "newPassword"));
        return null;
    }

    /** ATBindPhoneRequest {memberId, mobile, code}: the code sent to that mobile binds it. */
    static Object bindMobile(ApiCall call) throws ApiException {
        JSONObject member = member(call);
        String mobile = field(call.request(), "mobile");
        checkCode(mobile, field(call.request(), "code"));
        member.put("mobile", mobile);
        return null;
    }

    /**
     * ATPortraitRequest {memberId, smallHeadImage, bigHeadImage} (bytes as base64) ->
     * [ATPortraitModel {smallHeadImageUrl, bigHeadImageUrl}]; the member keeps the addresses.
     */
    static Object uploadPortrait(ApiCall call) throws ApiException {
        JSONObject member = member(call);
        String small = field(call.request(), "smallHeadImage");
        String big = field(call.request(), "bigHeadImage");
        if (small == null && big == null) {
            throw new ApiException("No image received");
        }
        String id = state().nextId("P");
        state().portraits.put("/portraits/" + id + "_small.jpg", Base64.getDecoder().decode(small != null ? small : big));
        state().portraits.put("/portraits/" + id + ".jpg", Base64.getDecoder().decode(big != null ? big : small));
        member.put("smallHeadImageUrl", call.url("/portraits/" + id + "_small.jpg"));
        member.put("bigHeadImageUrl", call.url("/portraits/" + id + ".jpg"));
        JSONObject portrait = new JSONObject(true);
        portrait.put("smallHeadImageUrl", member.getString("smallHeadImageUrl"));
        portrait.put("bigHeadImageUrl", member.getString("bigHeadImageUrl"));
        return Collections.singletonList(portrait);
    }

    /** ATRedEnvelope status of a usable envelope, and of a used one. */
    static final int RED_USABLE = 2;
    static final int RED_USED = 4;

    /** The member's red envelopes: those of data/red_envelopes.json, given when first asked. */
    public static List<JSONObject> redEnvelopesOf(String memberId) {
        return state().redEnvelopes.computeIfAbsent(memberId,
                k -> new CopyOnWriteArrayList<>(BackendServer.data().list("red_envelopes").toJavaList(JSONObject.class)));
    }

    /**
     * ATAllRedEnvelopeRequest {memberId, pageIndex, pageSize} -> [ATAllRedEnvelopeResponse]: number
     * and amount of the usable and of the used envelopes, and one page of all of them.
     */
    static Object allReduction(ApiCall call) throws ApiException {
        List<JSONObject> envelopes = redEnvelopesOf(member(call).getString("memberID"));
        int canUseNumber = 0;
        int canUseAmount = 0;
        int usedNumber = 0;
        int usedAmount = 0;
        for (JSONObject envelope : envelopes) {
            if (envelope.getIntValue("status") == RED_USABLE) {
                canUseNumber++;
                canUseAmount += envelope.getIntValue("amount");
            } else if (envelope.getIntValue("status") == RED_USED) {
                usedNumber++;
                usedAmount += envelope.getIntValue("amount");
            }
        }
        JSONObject response = new JSONObject(true);
        response.put("canuseNumber", canUseNumber);
        response.put("canUseAmount", canUseAmount);
        response.put("usedNumber", usedNumber);
        response.put("usedAmount", usedAmount);
        response.put("allCouponList", Paging.slice(envelopes, call.intParam("pageIndex", 1), call.intParam("pageSize", 10)));
        return Collections.singletonList(response);
    }

    static List<JSONObject> travellersOf(String memberId) {
        return state().travellers.computeIfAbsent(memberId, k -> new CopyOnWriteArrayList<>());
    }

    /** ATTravellerRequest {memberId} -> [ATCommonTraveller], oldest first. */
    static Object travellers(ApiCall call) throws ApiException {
        return new ArrayList<>(travellersOf(member(call).getString("memberID")));
    }

    /** The ATCommonTraveller sent, with travellerId set on it and its documents. */
    static JSONObject traveller(ApiCall call, int travellerId) throws ApiException {
        JSONObject commonTraveller = call.request();
        JSONObject traveller = commonTraveller.getJSONObject("traveller");
        if (traveller == null) {
            throw new ApiException(NO_TRAVELLER);
        }
        traveller.put("travellerId", travellerId);
        JSONArray idInfos = commonTraveller.getJSONArray("listTravellerIdInfo");
        if (idInfos != null) {
            for (int i = 0; i < idInfos.size(); i++) {
                idInfos.getJSONObject(i).put("travellerId", travellerId);
            }
        }
        commonTraveller.remove("selected");
        return commonTraveller;
    }

    static String ownerOf(JSONObject commonTraveller) throws ApiException {
        String memberId = field(commonTraveller.getJSONObject("traveller"), "memberId");
        if (memberId == null || !state().members.containsKey(memberId)) {
            throw new ApiException(NO_MEMBER);
        }
        return memberId;
    }

    /** ATCommonTraveller {traveller {memberId, ...}, listTravellerIdInfo}: stored with a new id. */
    static Object insertTraveller(ApiCall call) throws ApiException {
        JSONObject commonTraveller = traveller(call, Integer.parseInt(state().nextId("")));
        travellersOf(ownerOf(commonTraveller)).add(commonTraveller);
        return commonTraveller;
    }

    /** ATCommonTraveller with the travellerId of one of the member's travellers: replaces it. */
    static Object updateTraveller(ApiCall call) throws ApiException {
        JSONObject sent = call.request().getJSONObject("traveller");
        int travellerId = sent == null ? 0 : sent.getIntValue("travellerId");
        JSONObject commonTraveller = traveller(call, travellerId);
        List<JSONObject> travellers = travellersOf(ownerOf(commonTraveller));
        for (int i = 0; i < travellers.size(); i++) {
            if (travellers.get(i).getJSONObject("traveller").getIntValue("travellerId") == travellerId) {
                travellers.set(i, commonTraveller);
                return commonTraveller;
            }
        }
        throw new ApiException(NO_TRAVELLER);
    }

    /** ATDeleteTravellerRequest {travellerId}: removes that traveller. */
    static Object deleteTraveller(ApiCall call) throws ApiException {
        int travellerId = call.intParam("travellerId", 0);
        for (List<JSONObject> travellers : state().travellers.values()) {
            for (JSONObject commonTraveller : travellers) {
                if (commonTraveller.getJSONObject("traveller").getIntValue("travellerId") == travellerId) {
                    travellers.remove(commonTraveller);
                    return null;
                }
            }
        }
        throw new ApiException(NO_TRAVELLER);
    }
}
