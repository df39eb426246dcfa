/*
 * Builds the platform GetTopicsRequest for TopicsManagerBase from a TopicsRequest. It copies the
 * SDK name and the record-observation flag into the builder. Lint's API-level warnings are
 * suppressed for this class.
 */
package velberix

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsManagerApi33(manager: TopicsManager) :
    TopicsManagerBase(manager) {

    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()
    }
}
