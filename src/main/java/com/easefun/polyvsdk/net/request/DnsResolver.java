/*
 * Lets OkHttp resolve hostnames through PolyvDnsUtil.getIpFromHost first, using its address string
 * when that string is non-empty. When it is empty, or the hostname itself is empty, the system
 * resolver is used instead. One shared instance is handed out.
 */
package com.easefun.polyvsdk.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.util.PolyvDnsUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class DnsResolver implements Dns {
    private final static String EMPTY = "";
    private static volatile DnsResolver INSTANCE;

    private DnsResolver(Context mContext) {
    }

    /**
     * The context argument is accepted but not kept by the instance.
     */
    public static DnsResolver getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DnsResolver(context);
        }
        return INSTANCE;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (!TextUtils.isEmpty(hostname)) {
            String inetAddress = PolyvDnsUtil.getIpFromHost(hostname, false);
            if (!TextUtils.isEmpty(inetAddress)) {
                // InetAddress.getAllByName turns the returned string into addresses; an IP literal
                // is parsed without a further lookup.
                List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(inetAddress));
                PolyvCommonLog.d(EMPTY, "inetAddresses:" + inetAddresses + " form host: " + hostname);
                return inetAddresses;
            }
        }
        // Dns.SYSTEM throws UnknownHostException when the name cannot be resolved, and that
        // exception propagates to OkHttp.
        List<InetAddress> inetAddresses = Dns.SYSTEM.lookup(hostname);
        PolyvCommonLog.d(EMPTY, "lookup:" + inetAddresses + " form host: " + hostname);
        return inetAddresses;
    }

}
