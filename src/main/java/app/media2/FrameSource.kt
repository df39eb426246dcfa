/*
 * Declares a runnable source with nullable readiness and duration, plus result info.
 */
package app.media2

import app.util.ResultInfo

interface FrameSource {

    val isReady: Boolean?

    val resultInfo: ResultInfo

    val duration: Double?

    suspend fun run()
}
