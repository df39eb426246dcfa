/*
 * Exposes the platform measurement manager through suspend functions. Each call parks its
 * coroutine with suspendCancellableCoroutine and passes the continuation, wrapped in a
 * ResultCallback, to a static helper together with the shared manager and a callback object. The
 * coroutine stays suspended until that continuation is resumed or cancelled.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import com.google.android.gms.internal.ads.tj2
import kotlinx.coroutines.suspendCancellableCoroutine
import p0.ResultCallback

/**
 * This is the abstract surface callers depend on; registerSource accepts a null input event.
 */
abstract class MeasurementService {
    abstract suspend fun getMeasurementApiStatus(): Int
    abstract suspend fun registerSource(website: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(event: Uri)

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementService(context: Context) : MeasurementService() {
        // The manager is built once at construction and reused by every call on this instance, so
        // an error while obtaining it comes from creating the service, not from a later call.
        val manager: MeasurementManager =
            AdServicesState.toMeasurementManager(tj2.a(context, JsonBoolWriter.serviceClass()))

        // The status is the Int that the continuation is resumed with.
        override suspend fun getMeasurementApiStatus(): Int =
            suspendCancellableCoroutine { continuation ->
                QueryScope.apiStatus(
                    manager, ApiStatusCallback(),
                    ResultCallback(continuation)
                )
            }

        override suspend fun registerSource(website: Uri, inputEvent: InputEvent?) {
            // The explicit Unit type argument is needed because the block yields no value the
            // compiler could infer the type from.
            suspendCancellableCoroutine<Unit> { continuation ->
                JsonIntReader.registerSource(
                    manager, website, inputEvent, RegistrationCallback(0),
                    ResultCallback(continuation)
                )
            }
        }

        override suspend fun registerTrigger(event: Uri) {
            suspendCancellableCoroutine<Unit> { continuation ->
                MediaTags.registerTrigger(
                    manager, event, ApiStatusCallback(),
                    ResultCallback(continuation)
                )
            }
        }

        suspend fun registerWebSource(request: FetchAsyncCoroutine) {
            suspendCancellableCoroutine<Unit> {
                WebSourceHelper.prepare()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(request: WebTriggerRequest) {
            suspendCancellableCoroutine<Unit> {
                WebTriggerHelper.prepare()
                throw NullPointerException()
            }
        }

        suspend fun registerAppSource(request: AppSourceRequest) {
            suspendCancellableCoroutine<Unit> {
                AppSourceHelper.prepare()
                throw NullPointerException()
            }
        }
    }
}
