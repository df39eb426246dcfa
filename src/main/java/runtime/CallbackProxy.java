/*
 * Sends sendCallback as transaction code 2, writing the request string, the bundle and the
 * callback binder in that order. The receiving side must read them in the same order.
 */
package runtime;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import callbacks.CallbackStub;

public final class CallbackProxy extends BinderProxy implements CallbackService {
    public CallbackProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void sendCallback(String request, Bundle arguments, CallbackStub callback) {
        Parcel out = newParcel();
        out.writeString(request);
        ParcelCodec.writeParcelable(out, arguments);
        out.writeStrongBinder(callback);
        transact(out, 2);
    }
}
