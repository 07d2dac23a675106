/*
 * Holds the single shared AlipayPayFactory, created when this class first loads.
 */
package com.velvadex.velvadex.activity.pay.alipay;

class AlipayFactoryHolder {
    public static AlipayPayFactory instance = new AlipayPayFactory();
}
