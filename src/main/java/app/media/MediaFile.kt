package app.media

import android.net.Uri

/** One row of the MediaStore video collection; size in bytes. */
data class MediaFile(
    val path: String,
    val folder: String,
    val size: Int,
    val uri: Uri,
)
