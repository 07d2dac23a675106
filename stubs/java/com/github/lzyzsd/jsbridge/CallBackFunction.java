/*
 * Stand-in for JsBridge's CallBackFunction (github.com/lzyzsd/JsBridge): receives the data a
 * page's JavaScript handler answers to a call made from Java.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
