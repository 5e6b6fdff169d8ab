// Stand-in for the UserVoice feedback SDK (see ConfigInterface): there is no feedback portal to open,
// so launching it only logs which forum it would have opened.
package com.uservoice.uservoicesdk;

import android.content.Context;
import android.util.Log;

public final class UserVoice {
    private static ConfigInterface config;

    private UserVoice() {
    }

    public static void init(ConfigInterface configInterface, Context context) {
        config = configInterface;
    }

    public static void launchUserVoice(Context context) {
        Log.i("UserVoice", "no feedback portal here; forum " + (config != null ? config.getForumID() : "not set"));
    }
}
