/*
 * Carries a download permission code and reports true only when the code equals 1.
 */
package com.zallafen.android.ui.course.detail.vod;

public class DownloadAuthorityBean {
    /**
     * 是否有权限:0-无，1-有
     */
    private int hasAuthority;

    public int getHasAuthority() {
        return hasAuthority;
    }

    public boolean hasAuthority(){
        return hasAuthority == 1;
    }
}
