/*
 * Holds the two values a version-update check sends: a platform flag string and an integer version
 * number, each with a plain getter and setter.
 */
package com.velvadex.velvadex.api.request.version_update;

/**
 *       @Description 版本更新
 */
public class ATVersionCheckRequest {
    private String versionFlag;  //平台标记
    private int versionNo;//版本号

    public String getVersionFlag() {
        return versionFlag;
    }

    public void setVersionFlag(String versionFlag) {
        this.versionFlag = versionFlag;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }
}
