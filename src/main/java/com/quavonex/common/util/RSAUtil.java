/*
 * Encrypts a string with RSA under a public key rebuilt from an embedded Base64 X.509 blob, and
 * returns the ciphertext as Base64 text. encypyt calls getPublicKey on every call, so the key is
 * parsed again each time and no state is kept between calls.
 */
package com.quavonex.common.util;

import com.blankj.utilcode.util.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    private static final String CHARSET = "utf-8";


    private void key() {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
            keyPairGenerator.initialize(1024);

            keyPairGenerator.generateKeyPair();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    public static String encypyt(String source) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
            // PKCS#1 padding caps the plaintext at a few bytes less than the key's modulus length;
            // longer input makes doFinal throw, and the outer catch turns that into "ERROR".
            byte[] b = cipher.doFinal(source.getBytes());
            try {
                return new String(EncodeUtils.base64Encode(b), CHARSET);
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null source or a bad key, yields the literal string "ERROR"
            // rather than null, so callers must test for that value.
            return "ERROR";
        }
    }

    private static PublicKey getPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The Base64 text is decoded to DER bytes and wrapped as an X.509 SubjectPublicKeyInfo
        // spec, which is the form KeyFactory expects for RSA public keys.
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(EncodeUtils.base64Decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt8GFqHGeycsCLq+jHj9VqoCwiDtkG00bzGKS93WzsswVkr5I4ajfxqzDAhGIRzH7ULk/hpDkUGHT5NFZ+swyFHZZWNiS6H/PMWK6jTEBY4k40lPikIDR7/JefEUe7j+Cgr+MHf9kzWAlegyHOZRPm42QESOiKmS0NbFRHDzv/flHdIrigVgei2fhVhsg1k3Gx58dUZUa4C+kYabjHVaXbmIf4e4ISriyqV315cpWBr4ZSlEtz7NdZMe2JUSDIT8hvyZkgxHMz5k73Myl62b6IJ0U5MxxZDWnu6GajmEx8JqDYUEHqPTqrvyWMbgC42aYrPhZFj8nB+LC2sl25RdkvwIDAQAB".getBytes()));

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(publicKeySpec);
    }

}
