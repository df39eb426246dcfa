/*
 * Holds one image row; fileName keeps the last path segment, so /a/b/c.jpg gives c.jpg.
 */
package app.media

import android.net.Uri
import java.io.File

/** One row of the MediaStore image collection. */
data class ImageInfo(
    val path: String,
    val folder: String,
    val width: Int,
    val height: Int,
    val uri: Uri,
) {
    fun fileName(): String = File(path).name
}
