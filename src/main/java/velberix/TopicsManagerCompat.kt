/*
 * Adds nothing to TopicsManagerBase; it only passes the TopicsManager on.
 */
package velberix

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsManagerCompat(manager: TopicsManager) :
    TopicsManagerBase(manager)
