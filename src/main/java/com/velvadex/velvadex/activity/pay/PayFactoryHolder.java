/*
 * Holds the one eagerly created PayFactoryProvider that getInstance returns.
 */
package com.velvadex.velvadex.activity.pay;

class PayFactoryHolder extends Object{

    public static final PayFactoryProvider INSTANCE = new PayFactoryProvider();
}
