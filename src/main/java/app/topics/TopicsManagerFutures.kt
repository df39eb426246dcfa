/*
 * Exposes getTopicsAsync as a ListenableFuture. Each call starts an async coroutine on
 * Dispatchers.Main that calls Q0 on the stored topicsManager with the request. The resulting
 * Deferred goes to f9_2.j, whose result is returned.
 */
package app.topics

import android.support.v4.media.a_2
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import com.google.android.gms.internal.measurement.f9_2
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import m4.n_2

/**
 * An abstract class defining futures for calling TopicsManager APIs.
 */
abstract class TopicsManagerFutures {

    /**
     * Futures using the ext 4 API for calling TopicsManager APIs.
     */
    class Api33Ext4JavaImpl(
        topicsManager: n_2
    ) : TopicsManagerFutures() {

        val topicsManager: a_2 = topicsManager

        fun getTopicsAsync(
            topicsRequest: GetTopicsRequest
        ): ListenableFuture<GetTopicsResponse> =
            f9_2.j(
                CoroutineScope(Dispatchers.Main).async {
                    // A new CoroutineScope is built per call and not kept, so nothing here cancels
                    // it.
                    topicsManager.Q0(topicsRequest)
                }
            )
    }
}
