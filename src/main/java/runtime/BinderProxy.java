/*
 * Client-side wrapper for an IBinder. A subclass obtains a parcel from newParcel, which already
 * carries the interface descriptor, writes its arguments and passes the parcel to transact.
 * transact sends the call one-way and recycles the parcel.
 */
package runtime;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The one-way flag and null reply mean the call returns without waiting for a result. Because
     * the parcel is recycled in finally, callers must not touch it afterwards.
     */
    public final void transact(Parcel out, int tx) {
        try {
            binder.transact(tx, out, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // Rethrown without being declared.
            throw BinderProxy.<RuntimeException>rethrow(e);
        } finally {
            out.recycle();
        }
    }

    public final Parcel newParcel() {
        Parcel out = Parcel.obtain();
        out.writeInterfaceToken(descriptor);
        return out;
    }

    /**
     * The unchecked cast to a type variable lets a checked exception escape without a throws
     * clause, and the RuntimeException return type lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
