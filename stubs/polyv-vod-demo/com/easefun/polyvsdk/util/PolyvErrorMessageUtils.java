// Stand-in for the PolyV VOD demo: user-facing text for download errors.
package com.easefun.polyvsdk.util;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public class PolyvErrorMessageUtils {

    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType errorType, int fileType) {
        String what = fileType == 1 ? "音频" : "视频";
        switch (errorType) {
            case DOWNLOAD_DIR_IS_NULL:
                return what + "下载失败，下载目录不存在(" + errorType.getCode() + ")";
            case WRITE_FILE_FAILED:
                return what + "下载失败，无法写入文件(" + errorType.getCode() + ")";
            default:
                return what + "下载失败(" + errorType.getCode() + ")";
        }
    }
}
