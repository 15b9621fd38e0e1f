/*
 * Groups the business type strings as public constants; instances carry no state, so toString
 * always prints BizType{}.
 */
package com.alibaba.dingpaas.monitorhub;

/**
* 业务.
*/
public final class BizType {
    /**标准直播*/
    public static final String STANDARD_LIVE = "standard_live";
    /**标准大班课*/
    public static final String STANDARD_CLASS = "standard_class";
    /**基本产品能力核心sdk*/
    public static final String BASIC_SDK = "basic_sdk";

    @Override
    public String toString() {
        return "BizType{" + "}";
    }
}
