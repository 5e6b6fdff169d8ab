/*
 * Exposes the native "encrypt" library through static wrappers. Each wrapper forwards to one
 * native function and, on any Throwable, logs it and returns null, or "" from encodeParams.
 * decrypt, encodeParams and encrypt are synchronized on the class; getMP and getMS are not.
 */
package com.dradenix.mjweather.library;

import androidx.annotation.Keep;

import com.dradenix.mjweather.manager.MJLogger;

@Keep
public class Digest {
	private static final String TAG = "Digest";
	static {
		// A load failure is only logged, so the class still initializes and each later native call
		// throws into its wrapper's catch.
		try {
			System.loadLibrary("encrypt");
		} catch (Throwable e) {
			MJLogger.error(TAG, e);
		}
	}

	public static synchronized byte[] decrypt(byte[] bytes) {
		try {
			return nativeDecrypt(bytes);
		} catch (Throwable e) {
			MJLogger.error(TAG, e);
		}
		return null;
	}

	public static synchronized String encodeParams(String params) {
		try {
			return nativeEncodeParams(params);
		} catch (Throwable e) {
			MJLogger.error(TAG, e);
		}
		return "";
	}

	public static synchronized byte[] encrypt(byte[] s) {
		try {
			return nativeEncrypt(s);
		} catch (Throwable e) {
			MJLogger.error(TAG, e);
		}
		return null;
	}


	private static native byte[] nativeDecrypt(byte[] bytes);

	private static native String nativeEncodeParams(String params);

	private static native byte[] nativeEncrypt(byte[] s);

	private static native byte[] nativeGenPKey(byte[] key);

	private static native byte[] nativeGenSKey();

	public static byte[] getMP(byte[] key){
		try{
			return nativeGenPKey(key);
		}catch (Throwable e){
			MJLogger.error(TAG, e);
		}
		return null;
	}

	public static byte[] getMS(){
		try{
			return nativeGenSKey();
		}catch (Throwable e){
			MJLogger.error(TAG, e);
		}
		return null;
	}
}
