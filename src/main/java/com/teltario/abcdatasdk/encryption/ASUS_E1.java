/*
 * Declares native entry points for encryption, decryption, a digest algorithm name, a string
 * transform, two boolean checks on strings and an integer check, all backed by a native library
 * loaded when the class initializes.
 */
package com.teltario.abcdatasdk.encryption;

import com.teltario.abcdatasdk.exception.ErrorLogUploader;
import com.teltario.abcdatasdk.store.DebugLog;

public class ASUS_E1 {
    public native byte[] ENC(byte input[], byte iv[], int lenBP);
    public native byte[] DEC(byte input[], byte iv[], int lenBP);
    public native byte[] DECC(byte input[], byte iv[], int lenBP);
    public native String ASUS_E3VALUE();
    public native String ADSTBI(String str);
    public native boolean isInAWL(String appscorecardV);
    public native boolean isInAWLT(String appUsageTable);
    public native int IDAUTH(int idchange);

    static {
        // Loading runs once, when the class is first initialized. If linking fails, the error is
        // logged and an upload task is started, and the class still initializes. Any native call
        // made after that throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("encrypt");
        } catch (UnsatisfiedLinkError e) {
            DebugLog.logError(ASUS_E1.class.toString(), "unsatisfiedLinkError: " + e.toString());
            ErrorLogUploader sendLog = new ErrorLogUploader();
            sendLog.execute(new Void[0]);
        }
    }


}
