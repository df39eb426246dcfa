package app.billing.prefs

import media.bitmap.BitmapUtils

/**
 * Blank paths return null without touching the bitmap reader.
 */
suspend fun getImageSize(path: String): ImageSizeF? {
    return if (path.isBlank()) null else BitmapUtils.readImageSize(path)
}
