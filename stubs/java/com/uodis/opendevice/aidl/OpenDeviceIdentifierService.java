// Stand-in for the interface of a device maker's open-device-identifier service
// (com.uodis.opendevice.aidl), which is outside code that cannot be had here. Only a binder that
// lives in this process is used; a remote service's binder gives null.
package com.uodis.opendevice.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OpenDeviceIdentifierService extends IInterface {

    String getOaid() throws RemoteException;

    abstract class Stub extends android.os.Binder implements OpenDeviceIdentifierService {
        private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

        public static OpenDeviceIdentifierService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OpenDeviceIdentifierService ? (OpenDeviceIdentifierService) local : null;
        }
    }
}
