/*
 * Holds the single shared WechatPayFactory, created when this class first loads.
 */
package com.velvadex.velvadex.activity.pay.wechat;

class WechatFactoryHolder {
    public static WechatPayFactory instance = new WechatPayFactory();
}
