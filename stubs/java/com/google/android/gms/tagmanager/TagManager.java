// Stand-in for Google Tag Manager (com.google.android.gms.tagmanager), which no reachable registry
// serves: there is no container server, so every load ends with a network error and no container,
// and the app keeps its own defaults. Only the members the app calls.
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class TagManager {
    private static TagManager instance;

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return PendingResults.immediatePendingResult(
                new ContainerHolder(new Status(CommonStatusCodes.NETWORK_ERROR), null));
    }
}
