/*
 * Holds the network timeouts and picks the server base address. A single shared instance comes
 * from getInstance through a lazily loaded holder class.
 */
package com.velvadex.velvadex.api.net;

import android.text.TextUtils;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;

public class NetWorkUtils {

    /**
     * 请求的超时时间
     */
    public static final long CONNECT_TIMEOUT = 60000L;

    /**
     * 读取的超时时间
     */
    public static final long READ_TIMEOUT = 60000L;

    /**
     * 写入的超时时间
     */
    public static final long WRITE_TIMEOUT = 60000L;

    /**
     * 执行的环境
     */
    private static final String QA_TEST = "http://10.7.2.117:8888";
    private static final String DEVELOP = "http://10.7.2.100:8888";
    private static final String OUTER_NET = "http://203.0.113.19:28888";

    private static boolean qaOrDevAddress;
    NetWorkUtils(){}

    public static NetWorkUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取相应请求的域名
     */
    public String getHostName(){
        // Returns the host_url string resource when it is non-empty and OUTER_NET otherwise; the
        // resource is looked up a second time for the returned value.
        return !TextUtils.isEmpty(ATApplication.getAppContext().getString(R.string.host_url)) ? ATApplication.getAppContext().getString(R.string.host_url): OUTER_NET;
    }

    /**
     * The JVM initializes this holder on first access to INSTANCE, so the instance is created
     * lazily and only once, without locking.
     */
    private static class SingletonHolder {
        private static final NetWorkUtils INSTANCE = new NetWorkUtils();
    }
}
