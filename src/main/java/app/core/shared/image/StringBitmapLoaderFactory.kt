/*
 * Plugs a string-to-bitmap loader into Glide; each build call returns a new ThumbnailLoader
 * without consulting multiFactory.
 */
package app.core.shared.image

import android.content.Context
import android.graphics.Bitmap
import app.thumbnail.ThumbnailLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/**
 * Registers the loader of the "audio_thumbnail:" and "video_thumbnail:" models with Glide.
 */
class StringBitmapLoaderFactory(val context: Context) : ModelLoaderFactory<String, Bitmap> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Bitmap> = ThumbnailLoader()

    /**
     * The factory holds nothing, so there is nothing to release when Glide tears it down.
     */
    override fun teardown() {
    }
}
