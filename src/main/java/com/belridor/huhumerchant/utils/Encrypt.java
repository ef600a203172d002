/*
 * Hashes strings with SHA-256 into lowercase hex.
 */
package com.belridor.huhumerchant.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 支付密码摘要。
 */
public class Encrypt {

    /** SHA-256（UTF-8 字节），小写十六进制 64 位 */
    public static String String2SHA256StrJava(String str) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking gives the unsigned byte value and %02x pads it, so each of the 32 bytes
                // adds exactly two digits, e.g. 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
