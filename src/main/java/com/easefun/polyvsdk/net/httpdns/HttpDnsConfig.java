/*
 * Holds the HTTP DNS settings as a single enum instance: a three-state on/off switch and a host
 * value persisted in PersistentStorage together with a save timestamp. saveHost stores the given
 * string with the current time. getHost decrypts that stored value while it is non-empty and at
 * most one day old, and otherwise decrypts a default value. Decryption turns hex text into bytes,
 * runs AES/CBC/PKCS5Padding on them, then Base64-decodes the plaintext to UTF-8. Failures while
 * decoding or decrypting are logged or ignored and give null, never an exception.
 */
package com.easefun.polyvsdk.net.httpdns;

import android.text.TextUtils;
import android.util.Base64;

import com.easefun.polyvsdk.cache.storage.PersistentStorage;
import com.easefun.polyvsdk.log.PolyvCommonLog;

import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public enum HttpDnsConfig {
    INSTANCE;

    /**
     * One day in milliseconds (86,400,000). getHost ignores a saved host older than this.
     */
    private final static long CACHE_TTL = TimeUnit.DAYS.toMillis(1);

    private final PersistentStorage<CacheEntry> storage;
    /**
     * Null means no explicit choice has been made; setEnabled maps 0, 1 and -1 onto false, true
     * and null.
     */
    private Boolean enabled; // httpdns开关

    HttpDnsConfig() {
        // The trailing braces create an anonymous subclass, so its generic superclass keeps
        // CacheEntry as a type argument at runtime.
        this.storage = new PersistentStorage<CacheEntry>("plv_ali_http_dns_storage_param") {
        };
        this.enabled = null;
    }

    public String getConfig() {
        return decodeBase64("");
    }

    public String getHost() {
        CacheEntry cache = storage.get();
        // The cached host counts only if it is non-empty and its age is at most CACHE_TTL. For
        // example, a host saved at time T is still used at T+86,400,000 ms and falls back to the
        // default one millisecond later.
        if (cache != null && !TextUtils.isEmpty(cache.host)
                && System.currentTimeMillis() - cache.timestamp <= CACHE_TTL) {
            return decrypt(cache.host);
        }
        return decrypt(decodeBase64(""));
    }

    public void saveHost(String host) {
        // Reuses any existing entry so that only the host and timestamp change. Each save restarts
        // the one-day window. The host is stored exactly as passed, and getHost later decrypts it,
        // so callers must pass the hex ciphertext form.
        CacheEntry cacheEntry = storage.get();
        if (cacheEntry == null) {
            cacheEntry = new CacheEntry();
        }
        storage.set(cacheEntry.setHost(host).setTimestamp(System.currentTimeMillis()));
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Returns this so that calls can be chained. -1 resets the switch to the undecided null state.
     */
    public HttpDnsConfig setEnabled(int enabled) {
        // any other value leaves the current setting unchanged
        switch (enabled) {
            case 0:
                this.enabled = false;
                break;
            case 1:
                this.enabled = true;
                break;
            case -1:
                this.enabled = null;
                break;
        }
        return this;
    }

    /**
     * Key and IV bytes come from Base64-decoded class constants. Any exception, such as a non-hex
     * character, a wrong key or bad padding, is logged and gives null.
     */
    private static String decrypt(String content) {
        try {
            SecretKeySpec key = new SecretKeySpec(decodeBase64("").getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec(decodeBase64("").getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return decodeBase64(cipher.doFinal(hexToBytes(content)));
        } catch (Exception e) {
            PolyvCommonLog.exception(e);
        }
        return null;
    }

    /**
     * Returns null instead of throwing when the input is not valid Base64.
     */
    private static String decodeBase64(String content) {
        try {
            return new String(Base64.decode(content, Base64.DEFAULT), "UTF-8");
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String decodeBase64(byte[] bytes) {
        try {
            return new String(Base64.decode(bytes, Base64.DEFAULT), "UTF-8");
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Packs two hex characters into each byte, high nibble first. For example, "1aF0" is
     * upper-cased to "1AF0" and gives {0x1A, 0xF0}. Upper-casing means hexDigitValue only has to
     * accept 'A'-'F'. Blank input returns null.
     */
    private static byte[] hexToBytes(final String hex) {
        if (isBlank(hex)) {
            return null;
        }
        int length = hex.length();

        String newHex = hex;
        if (length % 2 != 0) {
            newHex = "" + hex;
            length++;
        }
        int byteLength = length >> 1;
        byte[] bs = new byte[byteLength];
        char[] hexChars = newHex.toUpperCase().toCharArray();
        for (int i = 0; i < length; i += 2) {
            bs[i >> 1] = (byte) ((hexDigitValue(hexChars[i]) << 4) | hexDigitValue(hexChars[i + 1]));
        }

        return bs;
    }

    private static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any non-hex character throws IllegalArgumentException, which decrypt catches and turns into
     * a null result.
     */
    private static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException();
    }

    /**
     * This is the persisted record. A new entry starts with no host and is stamped with its
     * creation time.
     */
    private static class CacheEntry {
        private String host;
        private Long timestamp;

        public CacheEntry() {
            host = null;
            timestamp = System.currentTimeMillis();
        }

        public CacheEntry setHost(String host) {
            this.host = host;
            return this;
        }

        public CacheEntry setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }
}
