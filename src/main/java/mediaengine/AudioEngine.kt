package mediaengine

import android.content.Context
import android.graphics.Bitmap
import audio.AudioParams
import app.billing.prefs.FontManager
import app.billing.prefs.MediaStoreResolver

/**
 * Access to the app components the media engine depends on.
 */
abstract class AudioEngine{
    abstract val context: Context
    abstract val settings: FontManager
    abstract val logger: EngineLogger
    /**
     * Nullable, so callers must handle an engine that has no summary store.
     */
    abstract val summaryStore: EncodeStats?
    abstract val session: MediaStoreResolver
    abstract fun getString(res: Int): String
    /**
     * Receives each bitmap the engine hands over.
     */
    abstract fun consumeBitmap(bitmap: Bitmap)

    /**
     * The FFT settings of the engine's PCM buffers.
     */
    open fun fftConfig(): AudioParams = AudioParams()

    /** [summaryStore] under the name the encode session calls. */
    fun stats() = summaryStore
}
