package com.teltario.abcdatasdk.transport;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.teltario.abcdatasdk.encryption.ASUS_E1;
import com.teltario.abcdatasdk.provider.PermissionUris;
import com.teltario.abcdatasdk.store.DcUtils;
import com.teltario.abcdatasdk.store.DebugLog;

public class SignatureVerifier {
    private static final String TAG = SignatureVerifier.class.getName();
    private Context mContext;

    public SignatureVerifier(Context context) {
        mContext = context;
    }

    /**
     * Sends a random 6-digit challenge to packageName's provider through getType on a case URI.
     * Passes only when the decoded answer equals the local IDAUTH result for the same challenge. A
     * null answer fails, and a missing native library fails with only a log entry.
     */
    private boolean verifyChallenge(String packageName) {
        boolean retVal = false;
        int challenge = DcUtils.randomInt(111111, 999999);
        ContentResolver resolver = mContext.getContentResolver();
        PermissionUris.getInstance(mContext);
        Uri uri = PermissionUris.buildCaseUri(packageName, challenge);
        String answer = resolver.getType(uri);

        if (answer != null) {
            try {
                int ansCmp = new ASUS_E1().IDAUTH(challenge);
                // A non-numeric decoded answer throws NumberFormatException, which is not caught
                // here but is caught by verifySignature.
                if (ansCmp == Integer.valueOf(DcUtils.decodeString(answer)).intValue()) {
                    retVal = true;
                } else {
                    DebugLog.logError(TAG, "Wrong ans: " + answer);
                }
            } catch (UnsatisfiedLinkError e) {
                DebugLog.logDebug(ASUS_E1.class.toString(), "unsatisfiedLinkError: " + e.toString());
            }
        }

        return retVal;
    }

    /**
     * Returns false for an empty name. A matching signing certificate is accepted directly, and
     * any other result falls back to the challenge. Any exception gives false.
     */
    public final boolean verifySignature(String packageName) {
        boolean retVal = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                String myPkg = mContext.getPackageName();
                PackageManager pm = mContext.getPackageManager();
                if (pm.checkSignatures(myPkg, packageName)
                        == PackageManager.SIGNATURE_MATCH) {
                    // success
                    retVal = true;
                } else {
                    DebugLog.logDebug(TAG, "The signature does not match");
                    retVal = verifyChallenge(packageName);
                }
            } catch (Exception e) {
                DebugLog.error(e);
            }
        }
        return retVal;
    }
}
