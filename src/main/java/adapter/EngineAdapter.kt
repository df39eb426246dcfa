/*
 * Subclasses the engine type and forwards every member to the engine it wraps. The wrapper behaves
 * as the inner engine does and shares its context, settings, logger, statistics store and session.
 */
package adapter

import android.graphics.Bitmap
import app.billing.prefs.FontManager
import app.billing.prefs.MediaStoreResolver
import audio.AudioParams
import mediaengine.AudioEngine
import mediaengine.EncodeStats
import mediaengine.EngineLogger

/**
 * Hands the app's engine to the audio edit state: every call goes to the wrapped engine.
 */
class EngineAdapter(private val engine: AudioEngine) : AudioEngine() {
    /**
     * The getters read the wrapped engine on each access, so later changes there show through.
     */
    override val context get() = engine.context
    override val settings: FontManager get() = engine.settings
    override val logger: EngineLogger get() = engine.logger
    override val summaryStore: EncodeStats? get() = engine.summaryStore
    override val session: MediaStoreResolver get() = engine.session
    override fun getString(res: Int): String = engine.getString(res)
    override fun consumeBitmap(bitmap: Bitmap) = engine.consumeBitmap(bitmap)
    override fun fftConfig(): AudioParams = engine.fftConfig()
}
