/*
 * Holds one value, w, and uses it in two ways: a writes it as an optional parcelable into a
 * one-way Binder transaction to the client's service and then completes the task, while c reads w
 * as a Supplier and wraps its result in a SourceWrapper.
 */
package androidx.lifecycle

import android.os.Parcel
import androidx.work.impl.WorkDatabase
import binder.BaseProxy
import client.RequestData
import client.ServiceClient
import com.google.android.gms.common.api.a_2
import remotecall.RemoteCall
import service.BoundClient
import service.ServiceProxy
import source.Source
import source.SourceWrapper
import supply.Supplier
import tasks.TaskSource

class z_2 : RemoteCall, Supplier {
    @JvmField
    val w: Any?

    constructor(workDatabase: WorkDatabase) {
        w = workDatabase
    }

    constructor(w: Any?) {
        this.w = w
    }

    override fun a(client: a_2.e_2, source: Any?) {
        val data = w as RequestData?
        val serviceClient: ServiceClient = client as BoundClient
        val completion = source as TaskSource
        val service: BaseProxy = serviceClient.getService() as ServiceProxy
        val parcel: Parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        // The leading int tells the receiver whether a payload follows: 0 for null, or 1 followed
        // by the parcelable's fields.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            // One-way call: no reply parcel
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // This is reached only if transact returns without throwing, and the parcel is recycled in
        // either case.
        completion.setResult(null)
    }

    override fun c(): Any {
        val value = (w as Supplier).c()
        return SourceWrapper(value as Source)
    }
}
