/*
 * Client-side proxy that sends advertising-id queries across a Binder. Each method obtains a data
 * parcel and writes the service's interface token. ProxyBase.transact then sends it and checks the
 * reply for a remote exception, and the method reads one value from the reply and recycles it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends ProxyBase implements AdvertisingIdService{

    public AdvertisingIdProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final String getId() throws RemoteException {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 1 must match the remote side's numbering. transact has already recycled
        // data, so only reply is released here.
        final Parcel reply = transact(data, 1);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int scope = QueryScope.DEFAULT_SCOPE;
        // A single int argument of 1 follows the token, and the remote side reads it in this
        // position.
        data.writeInt(1);
        final Parcel reply = transact(data, 2);
        // Any nonzero int in the reply is read as true.
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }

    @Override
    public final boolean isAdIdReady() throws RemoteException {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Code 6 is sent with no arguments after the token, and a nonzero reply int again means
        // true.
        final Parcel reply = transact(data, 6);
        int scope = QueryScope.DEFAULT_SCOPE;
        boolean read = reply.readInt() != 0;
        reply.recycle();
        return read;
    }
}
