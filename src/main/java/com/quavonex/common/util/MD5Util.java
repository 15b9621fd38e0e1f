package com.quavonex.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes passwords before they are sent.
 */
public class MD5Util {

    /**
     * SHA-1 of the UTF-8 text as lower-case hex, e.g. "abc" gives "a9993e36...".
     */
    public static String shaEncrypt(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // A null text throws NullPointerException here.
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff keeps the byte non-negative so it prints as two hex digits; e.g. byte
                // -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
