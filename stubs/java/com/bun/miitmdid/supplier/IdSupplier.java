// Stand-in for the MIIT/MSA device-identifier SDK (com.bun.miitmdid): the supplier of the
// advertising ids handed to IIdentifierListener.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
