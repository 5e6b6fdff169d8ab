/*
 * Decrypts a theme pack file in two stages. First a Base64 wrapped key is decrypted with AES-CBC,
 * using a key and IV both derived from the theme id. Then that recovered key string yields a
 * second AES key and IV, which decrypt a whole file from inPath into outPath as it streams. genKey
 * hashes a string into 16 bytes, and getIv builds a 16-byte IV from either the first half or the
 * whole of a string; the two stages use different getIv modes. Failures are printed and turned
 * into "" or false rather than thrown.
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

public class ThemeDataCipher {
    /**
     * calculate the key byte[] from key
     */
    private static byte[] genKey(String keyStr) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        byte[] keyByte = null;
        if (!TextUtils.isEmpty(keyStr)) {
            // MD5 yields a 16-byte digest, so stage two runs AES-128 with it directly; a null or
            // empty input returns null, which both callers treat as "skip".
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(keyStr.getBytes("UTF-8"));
            keyByte = messageDigest.digest();
        }
        return keyByte;
    }

    /**
     * calculate the iv byte[] from the key or its first half
     */
    private static byte[] getIv(String key, boolean is1stPart) throws UnsupportedEncodingException {
        byte[] iv = null;
        if (!TextUtils.isEmpty(key)) {
            StringBuilder builder;
            if (is1stPart) {
                // Example: key "abcdefgh" (length 8) gives first half "abcd", then '#' inserted at
                // index 2 gives "ab#cd".
                String firstPart = key.substring(0, key.length() / 2);
                builder = new StringBuilder(firstPart);
                firstPart = builder.insert(firstPart.length() / 2, '#').toString();
                // Arrays.copyOf zero-pads or truncates to exactly 16 bytes, the AES block size the
                // IV needs; "ab#cd" becomes 5 bytes followed by 11 zeros.
                iv = Arrays.copyOf(firstPart.getBytes("UTF-8"), 16);
            } else {
                builder = new StringBuilder(key);
                // The int literal selects StringBuilder.insert(int, int), which inserts the
                // decimal text "35"; for "abcd" this gives "ab35cd".
                String strBuilder = builder.insert(key.length() / 2, 35).toString();
                iv = Arrays.copyOf(strBuilder.getBytes("UTF-8"), 16);
            }
        }
        return iv;
    }

    /**
     * decrypt key
     */
    private static String decryptKey(String themeID, String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                byte[] keyBytes = genKey(themeID);
                byte[] iv = getIv(themeID, false);
                if (keyBytes != null && iv != null) {
                    // Zero-padding the 16-byte digest to 32 bytes makes this stage use a 256-bit
                    // AES key.
                    byte[] realKey = Arrays.copyOf(keyBytes, 32);
                    SecretKeySpec secretKeySpec = new SecretKeySpec(realKey, "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    IvParameterSpec paramSpec = new IvParameterSpec(iv);
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, paramSpec);
                    // The input is Base64 text, and the decrypted bytes are Base64 again, decoded
                    // a second time below to get the UTF-8 key string.
                    byte[] keyBytes2 = Base64.decode(key, Base64.DEFAULT);
                    byte[] zipKey = cipher.doFinal(keyBytes2);
                    return new String(Base64.decode(zipKey, Base64.DEFAULT), "UTF-8");
                }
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
        // Reached for an empty key, null key material, or any listed crypto exception; decrypt
        // then calls genKey(""), gets null and returns false without opening any file.
        return "";
    }

    /**
     * @param encryptedKey obfuscated decrypt key.
     * @param inPath theme original path.
     * @param outPath theme store path after be decrypted.
     */
    public static boolean decrypt(String extKey,String encryptedKey, String inPath, String outPath){
        // extKey is the theme pack id passed by setCurrentThemeZip; it drives the stage-one key
        // and IV.
        String key =decryptKey(extKey,encryptedKey);
        try {
            byte[] keyBytes =genKey(key);
            // true selects the first-half IV mode, unlike the whole-string mode used for the key
            // itself.
            byte[] iv = getIv(key, true);
            if (keyBytes != null && iv != null) {
                FileInputStream in = new FileInputStream(inPath);
                FileOutputStream out = new FileOutputStream(outPath);
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                IvParameterSpec paramSpec = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, paramSpec);
                // The CipherOutputStream decrypts bytes as they pass through, and the final padded
                // block is handled only on close, so the close below must run for outPath to be
                // complete.
                CipherOutputStream cipherOutputStream = new CipherOutputStream(out, cipher);
                byte buf[] = new byte[4096];
                int data;
                // Reads up to 4096 bytes at a time; read returns -1 at end of file.
                while ((data = in.read(buf)) != -1) {
                    cipherOutputStream.write(buf, 0, data);
                }
                in.close();
                out.flush();
                cipherOutputStream.close();
                return true;
            }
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
        // Covers a missing input file (including an empty path from a failed copy), null key
        // material and I/O errors; outPath may already exist, and setCurrentThemeZip deletes it on
        // false.
        return false;
    }
}
