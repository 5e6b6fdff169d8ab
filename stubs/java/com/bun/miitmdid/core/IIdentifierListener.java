// Stand-in for the MIIT/MSA device-identifier SDK (com.bun.miitmdid): the listener of MdidSdk.InitSdk.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
