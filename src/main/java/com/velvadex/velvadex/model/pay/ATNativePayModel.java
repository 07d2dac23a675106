/*
 * Serializable carrier of one prepared payment order for either the WeChat or the Alipay SDK. Both
 * field groups and the single sign field share this class, and nothing here checks which group is
 * filled.
 */
package com.velvadex.velvadex.model.pay;

import java.io.Serializable;

/**
 * The payment order the service prepares for the native pay SDKs: the WeChat fields (appId to
 * sign) or the Alipay fields (body to totalFee, with sign); pgtid is the gateway's trade id.
 */
public class ATNativePayModel implements Serializable {
    /**
     * The gateway's trade id, held apart from outTradeNo, which belongs to the Alipay group.
     */
    private String pgtid;
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Named packageValue because package is a Java keyword.
     */
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a string, not a number, and passed on as text.
     */
    private String timestamp;
    /**
     * One sign field serves whichever channel is used.
     */
    private String sign;
    private String body;
    /**
     * Plain text, stored as given.
     */
    private String notifyUrl;
    private String outTradeNo;
    private String partner;
    private String sellerId;
    private String service;
    private String subject;
    /**
     * A double, unlike the int amounts in the other models, so a value such as 0.1 is held only
     * approximately.
     */
    private double totalFee;

    public String getPgtid() {
        return pgtid;
    }

    public void setPgtid(String pgtid) {
        this.pgtid = pgtid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
