/*
 * Lists two payment kinds as enum constants that carry no data.
 */
package com.velvadex.velvadex.activity.pay;

public enum  ATPayModelTypeEnum {
    WEI_XIN_PAY,ALYPAY;
}
