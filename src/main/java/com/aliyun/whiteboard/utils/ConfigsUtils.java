/*
 * Holds the whiteboard page addresses. Each format string takes a version in its %s slot, and the
 * two public URLs are formatted once when the class loads, one from the main format and one from
 * the PRE_ format.
 */
package com.aliyun.whiteboard.utils;

public class ConfigsUtils {
    /********************白板链接管理 start*********************************/
    private static final String PRE_VERSION = "0.0.20";
    private static final String PRE_URL_FORMAT = "https://pre-alidocs-cn-shanghai.aliyuncs.com/open/core/api/v1/docs/wb-sdk/%s/index.html";
    public static final String VERSION = "0.0.20";
    private static final String URL_FORMAT = "https://alidocs-cn-shanghai.aliyuncs.com/open/core/api/v1/docs/wb-sdk/%s/index.html";
    public static final String URL_BOARD = String.format(URL_FORMAT, VERSION);
    public static final String URL_BOARD_PRE = String.format(PRE_URL_FORMAT, PRE_VERSION);

    /********************白板链接管理 end*********************************/


}
