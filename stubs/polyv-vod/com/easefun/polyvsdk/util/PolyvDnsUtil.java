// Stand-in for PolyV VOD SDK: host name helpers.
package com.easefun.polyvsdk.util;

import android.net.Uri;

public class PolyvDnsUtil {

    public static String getUrlHost(String url) {
        return url == null ? null : Uri.parse(url).getHost();
    }

    /** There is no HTTP DNS service here, so no address is known and the system resolver is used. */
    public static String getIpFromHost(String host, boolean useCache) {
        return null;
    }
}
