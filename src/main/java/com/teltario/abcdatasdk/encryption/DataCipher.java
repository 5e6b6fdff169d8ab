/*
 * Wraps the native cipher in ASUS_E1 to turn plaintext into Base64 text that carries a fresh
 * random IV, and back again. Encryption zero-pads the input to whole 32-byte blocks, puts the
 * 16-byte IV in front of the native output and Base64-encodes the result. Decryption reverses
 * this: it Base64-decodes, splits off the first 16 bytes as the IV, decrypts the rest natively and
 * strips trailing zero bytes. Most public methods return an empty array or string for empty input
 * or when the native library failed to link.
 */
package com.teltario.abcdatasdk.encryption;

import android.text.TextUtils;
import android.util.Base64;

import com.teltario.abcdatasdk.store.DcUtils;
import com.teltario.abcdatasdk.store.DebugLog;

import java.security.SecureRandom;
import java.util.Arrays;

public final class DataCipher {

    /**
     * Padding unit in bytes. The 16-byte IV size is fixed separately and does not follow this
     * value.
     */
    final int blockSize = 32;
    private ASUS_E1 nativeCipher = new ASUS_E1();



    // Pads the input with zeros to a multiple of the block size, encrypts it natively
    // and returns Base64 of the random 16-byte IV followed by the cipher data.
    private byte[] encryptWithIv(byte[] plainData) {
        // Number of whole blocks, rounded up. For example, 33 bytes gives (33-1)/32+1 = 2 blocks,
        // and 32 bytes gives 1 block, so a length already on a block boundary gets no extra block.
        int pLen = plainData.length == 0 ? this.blockSize : (plainData.length-1)/this.blockSize + 1;
        int paddedLen = pLen * this.blockSize;

        byte[] iv = new byte[16];
        // A new IV on each call makes equal plaintexts encrypt to different outputs. The IV
        // travels unencrypted at the front of the result so decryption can read it back.
        new SecureRandom().nextBytes(iv);
        byte[] plain = new byte[paddedLen];
        Arrays.fill(plain, (byte) 0);

        System.arraycopy(plainData, 0, plain, 0, plainData.length);
        byte[] cipherData = nativeCipher.ENC(plain, iv, paddedLen);
        // Output layout: bytes 0-15 hold the IV and the rest hold the native cipher bytes,
        // whatever length the native call returned.
        byte[] ciper = new byte[cipherData.length + 16];
        System.arraycopy(iv, 0, ciper, 0, 16);
        System.arraycopy(cipherData, 0, ciper, 16, cipherData.length);

        // Base64.DEFAULT inserts line breaks in long output, which Base64.decode with the same
        // flag accepts.
        return Base64.encode(ciper, Base64.DEFAULT);
    }

    // Expects the 16-byte IV followed by the cipher data.
    private byte[] decryptWithIv(byte[] encodedData) {
        // Requires at least 16 bytes. Shorter input makes the cipher array size negative, and the
        // resulting NegativeArraySizeException reaches the caller.
        byte[] iv = new byte[16];
        byte[] ciperData = new byte[encodedData.length - 16];
        System.arraycopy(encodedData, 0, iv, 0, 16);
        System.arraycopy(encodedData, 16, ciperData , 0, encodedData.length-16);

        return nativeCipher.DEC(ciperData, iv, ciperData.length);
    }

    /**
     * Returns a copy trimmed after the last non-zero byte, which undoes the zero padding. For
     * example, [65, 66, 0, 0] becomes [65, 66], and an all-zero array becomes empty. Zero bytes
     * that ended the original plaintext are removed as well.
     */
    private static byte[] stripTrailingZeros(byte[] plainData) {
        int realLen = plainData.length;
        for (int i = plainData.length; i > 0 ; i--) {
            if (plainData[i-1] != 0) {
                break;
            }
            realLen = i-1;
        }
        byte[] plainDataWithoutTrailingZeros = new byte[realLen];
        System.arraycopy(plainData, 0, plainDataWithoutTrailingZeros, 0, realLen);

        return plainDataWithoutTrailingZeros;
    }

    public final byte[] encryptBytes(byte[] plainData){
        // Input that DcUtils.isEmpty reports as empty, and a missing native library, both yield
        // this empty array rather than an exception.
        byte[] cipherData = {};
        if (!DcUtils.isEmpty(plainData)){
            try {
                cipherData = encryptWithIv(plainData);
            } catch (UnsatisfiedLinkError e){
                DebugLog.logDebug("DC", "unsatisfiedLinkError: " + e.toString());
            }
        }
        return cipherData;
    }

    public final byte[] encryptString(String plainTextInput){
        byte[] cipherData = {};
        if (!TextUtils.isEmpty(plainTextInput)){
            // getBytes() uses the platform default charset, and the decrypt methods build strings
            // with the same default, so a round trip relies on both sides sharing it.
            byte[] plain = plainTextInput.getBytes();
            try {
                cipherData = encryptWithIv(plain);
            } catch (UnsatisfiedLinkError e){
                DebugLog.logDebug("DC", "unsatisfiedLinkError: " + e.toString());
            }
        }

        return cipherData;
    }

    public final String decryptString(String cipherData){
        String plainText = "";
        if (!TextUtils.isEmpty(cipherData)){
            // Base64 decoding happens outside the try, so malformed Base64 throws
            // IllegalArgumentException to the caller instead of returning an empty string.
            byte[] encoded = Base64.decode(cipherData, Base64.DEFAULT);
            try {
                byte[] plainData = decryptWithIv(encoded);
                plainData = stripTrailingZeros(plainData);
                plainText = new String(plainData);
            } catch (UnsatisfiedLinkError e){
                DebugLog.logDebug("DC", "unsatisfiedLinkError: " + e.toString());
            }
        }
        return plainText;
    }

    public final String decryptBase64ToString(byte[] encodedInput){
        String plainText = "";
        if (!DcUtils.isEmpty(encodedInput)){
            byte[] encoded = Base64.decode(encodedInput, Base64.DEFAULT);

            byte[] iv = new byte[16];
            byte[] ciperData = new byte[encoded.length - 16];
            System.arraycopy(encoded, 0, iv, 0, 16);
            System.arraycopy(encoded, 16, ciperData , 0, encoded.length-16);

            // Uses the DECC native entry instead of DEC and has no UnsatisfiedLinkError handler,
            // so a missing library throws here while the sibling methods return empty.
            byte[] plainData = nativeCipher.DECC(ciperData, iv, ciperData.length);
            plainData = stripTrailingZeros(plainData);

            plainText = new String(plainData);
        }
        return plainText;
    }



    public final String decryptBase64ToString2(byte[] encodedInput){
        String plainText = "";
        if (!DcUtils.isEmpty(encodedInput)){
            byte[] encoded = Base64.decode(encodedInput, Base64.DEFAULT);
            try {
                byte[] plainData =  decryptWithIv(encoded);
                plainData = stripTrailingZeros(plainData);
                plainText = new String(plainData);
            } catch (UnsatisfiedLinkError e){
                DebugLog.logDebug("DC", "unsatisfiedLinkError: " + e.toString());
            }
        }
        return plainText;
    }

    /**
     * Byte-array counterpart of decryptBase64ToString2. It uses the same DEC path and zero
     * stripping and returns the raw plaintext bytes, or an empty array on empty input or link
     * failure.
     */
    public final byte[] decryptBase64ToBytes(byte[] encodedInput){
        byte[] plainData = {};
        if (!DcUtils.isEmpty(encodedInput)){
            byte[] encoded = Base64.decode(encodedInput, Base64.DEFAULT);
            try {
                plainData =  decryptWithIv(encoded);
                plainData = stripTrailingZeros(plainData);
            } catch (UnsatisfiedLinkError e){
                DebugLog.logDebug("DC", "unsatisfiedLinkError: " + e.toString());
            }
        }
        return plainData;
    }



}
