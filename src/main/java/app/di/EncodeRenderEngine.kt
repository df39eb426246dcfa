/*
 * Adapts an AppController to the AudioEngine contract. Preferences, track repository, context and
 * string lookups are read from the controller on each access. Engine log calls are forwarded to
 * the shared Logger. Bitmaps handed to the engine are ignored, and no encode statistics are
 * provided.
 */
package app.di

import android.content.Context
import android.graphics.Bitmap
import app.billing.prefs.AppController
import app.billing.prefs.FontManager
import app.billing.prefs.MediaStoreResolver
import mediaengine.AudioEngine
import mediaengine.EncodeStats
import mediaengine.EngineLogger
import logging.Logger

class EncodeRenderEngine(
    private val appController: AppController
) : AudioEngine() {
    
    override val logger: EngineLogger = LogBridge()
    
    /**
     * These are custom getters, so each read returns whatever the controller holds at that moment
     * rather than a value captured at construction.
     */
    override val settings: FontManager get() = appController.preferences
    override val session: MediaStoreResolver get() = appController.trackRepository
    
    override fun consumeBitmap(bitmap: Bitmap) {
        // No-op
    }
    
    override fun getString(res: Int): String = appController.getStringRes(res)
    
    override val context: Context get() = appController.context
    
    override val summaryStore: EncodeStats? get() = null
    
    /**
     * Prefixes each message with a level marker and the module in brackets. A null module prints
     * as "null".
     */
    private class LogBridge : EngineLogger() {
        override fun debug(module: String, message: String) {
            Logger.instance.debug(". [$module] $message")
        }
        
        override fun info(module: String?, message: String) {
            Logger.instance.info(". [$module] $message")
        }
        
        /**
         * When a throwable is present, it is passed to the logger overload that takes one, along
         * with the same text.
         */
        override fun warn(module: String, message: String, t: Throwable?) {
            if (t == null) {
                Logger.instance.warn("W [$module] $message")
            } else {
                Logger.instance.warn(t, "W [$module] $message")
            }
        }
        
        override fun error(module: String?, message: String, t: Throwable?) {
            if (t == null) {
                Logger.instance.error("E [$module] $message")
            } else {
                Logger.instance.error(t, "E [$module] $message")
            }
        }
    }
}
