/*
 * Writes a preset thumbnail as PNG into the preset_thumbnail cache directory, named by the id in
 * hex, which is the name the loader reads. Errors are logged, not thrown.
 */
package app.preset

import android.graphics.Bitmap
import app.billing.prefs.TrackPresetLoader
import logging.Logger
import java.io.File

/**
 * Saves a preset thumbnail bitmap to application cache directory.
 */
class PresetThumbnailSaver(
    private val loader: TrackPresetLoader
) : (Int, Bitmap) -> Unit {

    override fun invoke(id: Int, thumbnail: Bitmap) {
        val dir = loader.platform.getCacheFile("preset_thumbnail")
        val fileName = Integer.toHexString(id) + ".png"
        val file = File(dir.path, fileName)
        kotlin.runCatching {
            // The directory is created on the first save, before the output stream is opened.
            if (!dir.file.exists()) {
                dir.createDirectory()
            }
            file.outputStream().use { output ->
                val format = Bitmap.CompressFormat.PNG
                // PNG is lossless, so the format ignores this quality value, but compress still
                // requires one.
                val quality = 100
                // compress may throw Exception
                thumbnail.compress(format, quality, output)
                Logger.debug("preset cache saved $id")
            }
        }.onFailure { err ->
            Logger.error(err)
            // Failure cleanup matches the loader: deleteFile is called on the directory handle
            // only when the file exists.
            if (file.exists()) {
                dir.deleteFile()
            }
        }
    }
}
