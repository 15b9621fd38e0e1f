// Stand-in for PolyV VOD SDK: bitrates.
package com.easefun.polyvsdk;

/**
 * Only two of the SDK's bitrates are defined here.
 */
public enum PolyvBitRate {
    ziDong(0),
    liuChang(1);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
