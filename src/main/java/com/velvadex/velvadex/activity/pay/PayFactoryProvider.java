/*
 * Hands out payment presenter factories through one shared instance, each getter returning the
 * static factory of the Alipay or WeChat package.
 */
package com.velvadex.velvadex.activity.pay;

import com.velvadex.velvadex.activity.pay.alipay.AlipayPayFactory;
import com.velvadex.velvadex.activity.pay.wechat.WechatPayFactory;

public class PayFactoryProvider {

    /**
     * Package-private, so the shared instance is made within this package by PayFactoryHolder.
     */
    PayFactoryProvider(){
    }

   public static PayFactoryProvider getInstance(){
        return PayFactoryHolder.INSTANCE;
   }

   public PayPresenterFactory getAliPayFactory(){
      return  AlipayPayFactory.getFactory();
   }

   public PayPresenterFactory getWebPayFactory(){
       return WechatPayFactory.getFactory();
   }
}
