/*
 * Plain model holding the app config's player account string and default avatar, with getters and
 * setters. Fields stay null when unset.
 */
package com.quavonex.common.network.model;

/**
 * The app config from config/getAppConfig.
 */
public class AppConfig {

    /**
     * The player's account string, handed to PlayerInitiator.setConfig.
     */
    private String baseStringByAccount;

    private String defaultAvatar;

    public String getBaseStringByAccount() {
        return baseStringByAccount;
    }

    public void setBaseStringByAccount(String baseStringByAccount) {
        this.baseStringByAccount = baseStringByAccount;
    }

    public String getDefaultAvatar() {
        return defaultAvatar;
    }

    public void setDefaultAvatar(String defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }
}
