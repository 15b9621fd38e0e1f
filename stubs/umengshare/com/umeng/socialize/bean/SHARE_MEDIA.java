// Stand-in for Umeng Share: the share targets.
package com.umeng.socialize.bean;

/**
 * Only four targets here; Umeng's enum lists many more platforms.
 */
public enum SHARE_MEDIA {
    SINA, WEIXIN, WEIXIN_CIRCLE, QQ
}
