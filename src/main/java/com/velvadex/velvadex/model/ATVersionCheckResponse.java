/*
 * Carries the result of a version check as plain fields: a version number and name, a size, a
 * download location, an MD5 string, two int mode values and a list of content entries. Each getter
 * and setter reads or writes one field with no checks, so the meaning of values such as
 * downloadType and isDownload rests with whoever fills and reads the object.
 */
package com.velvadex.velvadex.model;

import java.util.List;

public class ATVersionCheckResponse {

    private int versionSize;
    private int versionNo;
    private String versionUrl;
    /**
     * Stored as given; this class neither computes nor compares the digest.
     */
    private String versionMD5;
    private int downloadType;
    /**
     * An int rather than a boolean, with no allowed values defined here; it is 0 until set.
     */
    private int isDownload;
    private String versionName;
    private List<ATVersionCheckContentBean> versionContent;

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public int getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(int versionSize) {
        this.versionSize = versionSize;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getVersionMD5() {
        return versionMD5;
    }

    public void setVersionMD5(String versionMD5) {
        this.versionMD5 = versionMD5;
    }

    public List<ATVersionCheckContentBean> getVersionContent() {
        return versionContent;
    }

    public void setVersionContent(List<ATVersionCheckContentBean> versionContent) {
        this.versionContent = versionContent;
    }

}
