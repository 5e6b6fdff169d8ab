/*
 * Decrypts an AES-CBC encrypted theme file in two stages. First the supplied key string is itself
 * decrypted, using a key and IV derived from the package name. The resulting password then yields
 * the MD5 key and IV used to stream-decrypt the file. Both stages derive their keys through md5Key
 * and their IVs through deriveIv, differing only in the IV variant and in key length. Failures
 * print a stack trace and return false or an empty string instead of throwing.
 */
package com.teltario.themesdk;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ThemeCrypto {

    public static boolean decryptTheme(final String packageName,
                                       final String key,
                                       final String input,
                                       final String output) {
        // An empty password here makes md5Key and deriveIv return null, so the method returns
        // false before any file is opened.
        String password = decryptString(packageName, key);

        FileInputStream inputStream;
        FileOutputStream outputStream;
        try {
            // An MD5 digest is 16 bytes, so the file is decrypted with AES-128.
            byte[] keyBytes = md5Key(password);
            byte[] initVector = deriveIv(password, true);

            if (keyBytes == null || initVector == null) {
                return false;
            }

            inputStream = new FileInputStream(input);
            outputStream = new FileOutputStream(output);

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(initVector));

            byte[] buffer = new byte[4096];
            int read;
            // CipherOutputStream decrypts as bytes are written; the final padded block is only
            // processed when out is closed.
            CipherOutputStream out = new CipherOutputStream(outputStream, cipher);

            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            inputStream.close();
            outputStream.flush();
            // Closing out finishes the cipher and also closes the wrapped outputStream, so the
            // decrypted file is complete only after this call.
            out.close();

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the 16-byte MD5 digest of the UTF-8 text, or null for null or empty input, which
     * both callers treat as failure.
     */
    private static byte[] md5Key(final String keyString) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] key = null;
        if (!TextUtils.isEmpty(keyString)) {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(keyString.getBytes("UTF-8"));

            key = messageDigest.digest();
        }

        return key;
    }

    /**
     * Builds a 16-byte IV from text. The zip variant keeps the first half of the string and puts
     * '#' at its midpoint: "abcdefgh" gives "abcd", then "ab#cd". The other variant turns "abcd"
     * into "ab35cd". copyOf zero-pads short results to 16 bytes and truncates long ones. Returns
     * null for null or empty input.
     */
    private static byte[] deriveIv(final String keyString, final boolean forZip) throws UnsupportedEncodingException {
        byte[] iv = null;
        if (!TextUtils.isEmpty(keyString)) {
            String ivHint;
            if (forZip) {
                StringBuilder ivBuilder = new StringBuilder(
                        keyString.substring(0, keyString.length() / 2));
                ivBuilder.insert(ivBuilder.length() / 2, '#');
                ivHint = ivBuilder.toString();
            } else {
                StringBuilder ivBuilder = new StringBuilder(keyString);
                // inserts the decimal text "35", not a character
                ivBuilder.insert(ivBuilder.length() / 2, 35);
                ivHint = ivBuilder.toString();
            }

            iv = Arrays.copyOf(ivHint.getBytes("UTF-8"), 16);
        }

        return iv;
    }

    /**
     * Base64-decodes the input, AES-decrypts it with a key and IV derived from packageName, then
     * Base64-decodes the plaintext again and reads it as UTF-8. Returns "" for empty input or any
     * caught failure.
     */
    private static String decryptString(final String packageName, final String encryptedString) {
        String decryptedString = "";

        if (!TextUtils.isEmpty(encryptedString)) {
            try {
                byte[] ivBytes = md5Key(packageName);
                byte[] initVector = deriveIv(packageName, false);

                if (ivBytes == null || initVector == null) {
                    return decryptedString;
                }

                // Zero-extends the 16-byte digest to 32 bytes, so this stage uses an AES-256 key.
                ivBytes = Arrays.copyOf(ivBytes, 32);
                SecretKeySpec secretKey = new SecretKeySpec(ivBytes, "AES");

                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(initVector));

                // Despite its name, encryptedBytes holds the cipher's plaintext, which is itself
                // Base64 text.
                final byte[] encryptedBytes = cipher.doFinal(Base64.decode(encryptedString, Base64.DEFAULT));
                final byte[] stringBytes = Base64.decode(encryptedBytes, Base64.DEFAULT);

                decryptedString = new String(stringBytes, "UTF-8");
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            }
        }

        return decryptedString;
    }
}
