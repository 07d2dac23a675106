/*
 * Immutable snapshot of a payment request, made by chaining Builder setters and then calling
 * build(). The constructor copies every Builder value into a public final field and also keeps the
 * Builder itself in build. Values never set on the Builder come out as null or 0. toString prints
 * each public field by reflection, one per line.
 */
package com.velvadex.velvadex.model.pay;

import java.io.Serializable;

public class ATCommonPayModel implements Serializable {

    public final String packageName;            // 产品名称
    public final String bookingRefNo;           // 预订Code
    public final String returnURL;              // 返回链接
    public final String paymentURL;             // 支付链接
    public final String pgtid;                  // 支付凭证
    public final int totalPrice;                // 总支付价格
    public final String currencyCode;           // 币种
    public final int modelType;                 // 产品类型
    public final int payModel;                  // 支付类型
    public final Serializable bean;                    // 透传model
    /**
     * Reference to the Builder this model came from. Later setter calls on that Builder change its
     * own fields but not the values already copied into this model.
     */
    public final Builder build;

    /**
     * Package-private, so code outside this package must go through Builder.build(). Each value is
     * copied once here; bean is copied as a reference, so the passed object stays shared with the
     * Builder.
     */
    ATCommonPayModel(Builder builder) {

        this.packageName = builder.packageName;
        this.bookingRefNo = builder.bookingRefNo;
        this.returnURL = builder.returnURL;
        this.paymentURL = builder.paymentURL;
        this.pgtid = builder.pgtid;
        this.totalPrice = builder.totalPrice;
        this.currencyCode = builder.currencyCode;
        this.modelType = builder.modelType;
        this.payModel = builder.payModel;
        this.bean = builder.bean;

        this.build = builder;

    }

    /**
     * Mutable collector of the model's values; each setter stores one value and returns this so
     * that calls can be chained. It is Serializable, which lets the model be serialized with the
     * build field in it.
     */
    public static class Builder implements Serializable {

        String packageName;
        String bookingRefNo;
        String returnURL;
        String paymentURL;
        String pgtid;
        int totalPrice;
        String currencyCode;
        int modelType;
        int payModel;
        Serializable bean;

        public Builder bookingRefNo(String code) {
            this.bookingRefNo = code;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }


        public Builder returnURL(String returnURL) {
            this.returnURL = returnURL;
            return this;
        }


        public Builder paymentURL(String paymentURL) {
            this.paymentURL = paymentURL;
            return this;
        }

        public Builder pgtid(String pgtid) {
            this.pgtid = pgtid;
            return this;
        }

        public Builder totalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public Builder currencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Builder modelType(int modelType) {
            this.modelType = modelType;
            return this;
        }

        public Builder payModel(int payModel) {
            this.payModel = payModel;
            return this;
        }

        public Builder bean(Serializable bean) {
            this.bean = bean;
            return this;
        }

        /**
         * Each call makes a new model from the Builder's current values. One Builder can therefore
         * yield several models, and all of them hold it in their build field.
         */
        public ATCommonPayModel build() {
            return new ATCommonPayModel(this);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("--------------------").append("\n");
        // getFields() returns public fields, including build, in no particular order, so the index
        // printed may not match declaration order. A field that cannot be read logs its stack
        // trace and is left out of the text.
        for (int i = 0; i < getClass().getFields().length; i++) {
            try {
                sb.append(i).append(": ").append(getClass().getFields()[i].getName()).append("===>").append(getClass().getFields()[i].get(this)).append("\n");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        return sb.toString();
    }
}
