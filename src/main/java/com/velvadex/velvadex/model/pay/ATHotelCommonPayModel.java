/*
 * Immutable payment snapshot for the hotel flow, filled by chaining Builder setters and then
 * calling build(). The constructor copies every Builder value into a public final field and keeps
 * the Builder in builder. Values never set come out as null, 0, 0.0 or false, so isNeedRetry is
 * false by default. The type parameter T is carried only by mBean, which the Builder holds as R.
 */
package com.velvadex.velvadex.model.pay;

import java.io.Serializable;

public class ATHotelCommonPayModel<T> implements Serializable {

    public final String packageName;            // 产品名称
    public final String bookingReferenceNo;     // 预订Code
    public final int creditCardType;            // 信用卡类型
    /**
     * A double here, unlike the int totalPrice of ATCommonPayModel, so a fractional amount such as
     * 199.5 passes through unchanged.
     */
    public final double totalPrice;             // 总支付价格
    public final int paymentGatewayID;          // 支付GatewayID
    public final int paymentID;                 // 支付ID
    public final boolean isNeedRetry;           // 是否需要重试支付
    public final String paymentRedirectorUrl;   // 支付链接
    public final String returnUrl;              // 返回链接
    /**
     * Stored by reference and typed by T. Because T has no bound, serializing the model only works
     * if the object given to mBean is itself Serializable.
     */
    public final T mBean;                       //可透传模型
    public final Builder<T> builder;

    /**
     * Public, so a model can be made straight from a Builder as well as through build(). The
     * Builder is not copied: later setter calls on it change builder's fields but not the values
     * copied here.
     */
    public ATHotelCommonPayModel(Builder<T> builder) {

        this.packageName = builder.packageName;
        this.bookingReferenceNo = builder.bookingReferenceNo;
        this.creditCardType = builder.creditCardType;
        this.totalPrice = builder.totalPrice;
        this.paymentGatewayID = builder.paymentGatewayID;
        this.paymentID = builder.paymentID;
        this.isNeedRetry = builder.isNeedRetry;
        this.paymentRedirectorUrl = builder.paymentRedirectorUrl;
        this.returnUrl = builder.returnUrl;
        this.mBean = builder.mBean;
        this.builder = builder;

    }

    public static class Builder<R> implements Serializable {

        String packageName;
        String bookingReferenceNo;
        int creditCardType;
        double totalPrice;
        int paymentGatewayID;
        int paymentID;
        boolean isNeedRetry;
        String paymentRedirectorUrl;
        String returnUrl;
        R mBean;

        public Builder<R> packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder<R> bookingReferenceNo(String bookingReferenceNo) {
            this.bookingReferenceNo = bookingReferenceNo;
            return this;
        }

        public Builder<R> totalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public Builder<R> creditCardType(int creditCardType) {
            this.creditCardType = creditCardType;
            return this;
        }

        public Builder<R> paymentGatewayID(int paymentGatewayID) {
            this.paymentGatewayID = paymentGatewayID;
            return this;
        }

        public Builder<R> paymentID(int paymentID) {
            this.paymentID = paymentID;
            return this;
        }

        public Builder<R> isNeedRetry(boolean isNeedRetry) {
            this.isNeedRetry = isNeedRetry;
            return this;
        }

        public Builder<R> paymentRedirectorUrl(String paymentRedirectorUrl) {
            this.paymentRedirectorUrl = paymentRedirectorUrl;
            return this;
        }

        public Builder<R> returnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        public Builder<R> mBean(R mBean) {
            this.mBean = mBean;
            return this;
        }

        /**
         * Each call wraps the Builder's current values in a new model. One Builder can therefore
         * yield several models that all share it.
         */
        public ATHotelCommonPayModel build() {
            return new ATHotelCommonPayModel<R>(this);
        }

    }

}
