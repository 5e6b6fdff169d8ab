// Stand-in for Tag Manager's ContainerHolder (see TagManager): the load status and the container, if any.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class ContainerHolder implements Result {
    private final Status status;
    private final Container container;

    ContainerHolder(Status status, Container container) {
        this.status = status;
        this.container = container;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Container getContainer() {
        return container;
    }

    /** There is no container server to fetch a newer container from. */
    public void refresh() {
    }
}
