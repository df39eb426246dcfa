/*
 * Returns the pixel size of the image at a path, or null when the path is blank.
 */
package app.billing.prefs

import android.util.Size
import media.bitmap.BitmapUtils

suspend fun getImageSize(path: String): Size? {
    return if (path.isBlank()) null else BitmapUtils.getImageSize(path)
}
