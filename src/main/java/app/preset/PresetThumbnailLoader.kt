/*
 * Reads a preset's PNG thumbnail from the preset_thumbnail cache directory. It returns null when
 * the file is absent or cannot be read.
 */
package app.preset

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.billing.prefs.TrackPresetLoader
import logging.Logger
import java.io.File

/**
 * Loads a preset thumbnail bitmap from application cache directory.
 */
class PresetThumbnailLoader(
    private val loader: TrackPresetLoader
) : (Int) -> Bitmap? {

    override fun invoke(presetId: Int): Bitmap? {
        val dir = loader.platform.getCacheFile("preset_thumbnail")
        // The file is named by the id in hex, so id 255 maps to ff.png, the same name the saver
        // writes.
        val fileName = Integer.toHexString(presetId) + ".png"
        val file = File(dir.path, fileName)
        return runCatching {
            // runCatching is inline, so return null here leaves invoke directly.
            if (!file.exists()) return null
            return file.inputStream().use { loadedBitmap ->
                Logger.debug("preset cache found $presetId")
                // decodeStream may throw Exception
                BitmapFactory.decodeStream(loadedBitmap)
            }
        }.getOrElse { err ->
            Logger.error(err)
            // On a read or decode error, deleteFile is called on the directory handle, but only if
            // the PNG exists.
            if (file.exists()) {
                // cache load is failed. clean up cache.
                dir.deleteFile()
            }
            return null
        }
    }
}
