package com.zallafen.android.ui.person.setting.cancel;

/**
 * The signed-in account name shown on the cancel-account screen.
 */
public class Account {

    /**
     * This stays null when the JSON has no account key, and the getter passes it through.
     */
    private String account;

    public String getAccount() {
        return account;
    }
}
