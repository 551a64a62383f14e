/*
 * Returns the MD5 digest of a string's UTF-8 bytes as lowercase hex text.
 */
package com.selrevan.shop.takeaway.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（32 位小写十六进制）
 */
public class MD5Util {

    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // `%02x` pads each byte to two digits and prints negative bytes as unsigned, so
                // the 16 digest bytes always give 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
