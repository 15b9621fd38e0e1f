/*
 * Carries a single public token string, with no accessors.
 */
package com.zallafen.android.ui.login;

/**
 * 存储token的实体
 *
 */
public class TokenResult {
    public String token;
}
