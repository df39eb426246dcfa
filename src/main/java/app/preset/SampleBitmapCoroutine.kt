/*
 * Fills a preset model's thumbnail, first by asking its renderer for a cached bitmap by index on
 * the IO dispatcher and, only on a miss, by rendering its tracks.
 */
package app.preset

import app.render.EncoderRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SampleBitmapCoroutine(
    private val encoder: EncoderRenderer,
    private val model: PatternPresetItemModel
) {

    suspend fun run() {
        val cachedBitmap = withContext(Dispatchers.IO) {
            model.renderer(model.index)
        }
        if (cachedBitmap != null) {
            model.stateFlow.value = cachedBitmap
            model.job = null
            return
        }

        val bitmap = withContext(Dispatchers.Default) {
            // Holding the encoder's scope lock keeps renders that share this encoder one at a
            // time.
            encoder.scope.withLock {
                encoder.renderBitmap(model.trackPreset.tracks)
            }
        }
        // onRendered gets only non-null bitmaps; a failed render still publishes null below.
        bitmap?.let {
            withContext(Dispatchers.IO) {
                model.onRendered(model.index, it)
            }
        }
        model.stateFlow.value = bitmap
        model.job = null
    }

}
