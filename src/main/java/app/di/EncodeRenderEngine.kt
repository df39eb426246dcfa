package app.di

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.a_2
import app.billing.prefs.AppController
import app.billing.prefs.FontManager
import app.billing.prefs.MediaStoreResolver
import audioengine.AudioEngine
import audioengine.EncodeStats
import logging.Logger

/**
 * Adapts AppController to the AudioEngine hooks; it holds no render cache and ignores finished
 * bitmaps.
 */
class EncodeRenderEngine(
    private val settings: AppController
) : AudioEngine() {
    
    private val logger = LogBridge()
    
    override fun getDimensions(): FontManager = settings.preferences
    override fun getOffsets(): MediaStoreResolver = settings.trackRepository
    override fun getLogger(): a_2 = logger
    
    override fun onBitmapReady(bitmap: Bitmap) {
        // No-op
    }
    
    override fun getString(resId: Int): String = settings.getStringRes(resId)
    
    override fun getContext(): Context = settings.context
    
    /**
     * Always null, so callers must handle a missing render cache.
     */
    override fun getRenderCache(): EncodeStats? = null
    
    /**
     * Routes engine log calls to Logger with a one-letter level marker and the module name in
     * brackets.
     */
    private class LogBridge : a_2() {
        override fun R0(module: String, message: String) {
            Logger.instance.debug(". [$module] $message")
        }
        
        /**
         * The module may be null here and then prints as "null" inside the brackets.
         */
        override fun f1(module: String?, message: String) {
            Logger.instance.info(". [$module] $message")
        }
        
        override fun g1(module: String, message: String, error: Throwable?) {
            if (error == null) {
                Logger.instance.warn("W [$module] $message")
            } else {
                Logger.instance.warn(error, "W [$module] $message")
            }
        }
        
        override fun H0(module: String?, message: String, error: Throwable?) {
            if (error == null) {
                Logger.instance.error("E [$module] $message")
            } else {
                Logger.instance.error(error, "E [$module] $message")
            }
        }
    }
}
