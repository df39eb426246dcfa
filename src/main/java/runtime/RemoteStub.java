/*
 * Server-side Binder that registers itself under the given descriptor. Transaction codes above
 * LAST_CALL_TRANSACTION first go to Binder's default handling, and application codes must carry
 * the matching interface token. Any transaction that is not handled by then is passed to
 * handleTransaction.
 */
package runtime;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int tx, Parcel in, Parcel out, int flags) throws RemoteException {
        if (tx > IBinder.LAST_CALL_TRANSACTION) {
            // A system code that Binder does not handle falls through to handleTransaction.
            if (super.onTransact(tx, in, out, flags)) {
                return true;
            }
        } else {
            // Binder throws SecurityException when the parcel's interface token differs from this
            // stub's descriptor.
            in.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(in, tx);
    }

    public boolean handleTransaction(Parcel in, int tx) {
        throw null;
    }
}
