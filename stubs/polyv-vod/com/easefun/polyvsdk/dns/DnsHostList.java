// Stand-in for PolyV VOD SDK: hosts that are resolved by the system resolver only.
package com.easefun.polyvsdk.dns;

import java.util.Collection;
import java.util.HashSet;

public class DnsHostList {
    public static final Collection<String> hosts = new HashSet<>();
}
