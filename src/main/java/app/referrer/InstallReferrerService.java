/*
 * Describes a Binder interface with one remote call, getInstallReferrer, which sends an optional
 * Bundle and gets an optional Bundle back. Callers turn an IBinder into this interface with
 * Stub.asInterface. When the implementation lives in the same process they get it directly;
 * otherwise they get a Proxy that writes the request into a Parcel, makes a blocking transact call
 * and reads the reply.
 */
package app.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

    public static abstract class Stub extends Binder implements InstallReferrerService {
        /**
         * A null binder gives null. queryLocalInterface finds a same-process object registered
         * under the descriptor, and that object is used only if it really implements this
         * interface; any other case falls back to Proxy.
         */
        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            return (localInterface == null || !(localInterface instanceof InstallReferrerService)) ? new Proxy(iBinder) : (InstallReferrerService) localInterface;
        }

        private static class Proxy implements InstallReferrerService {

            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                // Both parcels come from the platform pool, and the finally block returns them
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The remote side checks this token against its own descriptor before handling
                    // the call, so both ends must use the same string.
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A 1 or 0 flag comes before the Bundle so the receiver knows whether one
                    // follows; a null Bundle is sent as the 0 flag alone. The reply uses the same
                    // flag rule.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Transaction code 1 selects getInstallReferrer, and flags 0 make this a
                    // two-way call that waits for the reply.
                    this.remote.transact(1, data, reply, 0);
                    // If the remote implementation wrote an exception into the reply, this
                    // rethrows it in the caller before any result is read.
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
