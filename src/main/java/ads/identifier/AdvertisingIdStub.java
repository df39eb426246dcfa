/*
 * Declares an abstract Binder that also implements the advertising-id queries.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int NO_FLAGS = 0;
}
