/*
 * Declares three remote queries, each of which can throw RemoteException when the Binder call
 * fails.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean isAdIdReady() throws RemoteException;
}
