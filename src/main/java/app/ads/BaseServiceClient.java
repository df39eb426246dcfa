/*
 * Abstract base forwarding a context, looper, int and two callbacks unchanged to its superclass
 * constructor.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

public abstract class BaseServiceClient extends n8.b_2 {
    public BaseServiceClient(Context context, Looper looper, int i, n8.b_2.a_2 callbacks, n8.b_2.b_3 failureListener) {
        super(context, looper, i, callbacks, failureListener);
    }
}
