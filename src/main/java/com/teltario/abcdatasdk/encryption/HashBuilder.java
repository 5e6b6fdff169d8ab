/*
 * Holds a string and rewrites it in place through chainable steps: a message digest rendered as
 * lowercase hex, a native string transform, or encryption through LogInserter. getValue returns
 * the current result. Each step works on the output of the one before, so the order of calls
 * changes the final value.
 */
package com.teltario.abcdatasdk.encryption;

import com.teltario.abcdatasdk.facade.LogInserter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashBuilder {
    private String value;

    public HashBuilder(String s) {
        this.value = s;
    }

    public final HashBuilder digest() throws NoSuchAlgorithmException {
        ASUS_E1 u = new ASUS_E1();
        // The algorithm name comes from the native library, so getInstance throws
        // NoSuchAlgorithmException if the platform does not provide that algorithm.
        String ALGORITHM = u.ASUS_E3VALUE();
        MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
        messageDigest.update(this.value.getBytes());
        byte s[] = messageDigest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : s) {
            // 255&b maps a signed byte to 0-255, and a single hex digit gets a leading zero. For
            // example, 0x0A becomes "0a" and -1 becomes "ff", giving two characters per byte.
            String hex = Integer.toHexString(255&b);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        this.value = hexString.toString();
        return this;
    }

    public final HashBuilder transformNative() {
        ASUS_E1 nativeLibHasher = new ASUS_E1();
        this.value = nativeLibHasher.ADSTBI(this.value);
        return this;
    }

    public final HashBuilder transformFacade() {
        this.value = new String(LogInserter.encryptString(this.value));
        return this;
    }

    public final String getValue() {
        return this.value;
    }
}
