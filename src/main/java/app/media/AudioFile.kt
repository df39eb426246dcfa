package app.media

import android.net.Uri

/** One row of the MediaStore audio collection. */
data class AudioFile(
    val path: String,
    val folder: String,
    val title: String,
    val album: String,
    val artist: String,
    val duration: Long,
    val uri: Uri,
)
