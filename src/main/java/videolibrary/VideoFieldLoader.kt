/*
 * Reads a video file's duration from its metadata and stores it, formatted, in the item's
 * durationText. The retriever reads through the descriptor of a stream opened on item.path and is
 * released in finally.
 */
package videolibrary

import android.media.MediaMetadataRetriever
import java.io.FileInputStream
import app.util.DurationFormat
import timber.log.Timber

class VideoFieldLoader(private val item: VideoItem) {
    suspend fun load() {
        var retriever: MediaMetadataRetriever? = null

        try {
            retriever = MediaMetadataRetriever()
            FileInputStream(item.path).use { input ->
                retriever.setDataSource(input.fd)
                // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION
                val durationString = retriever.extractMetadata(9)
                // A missing duration leaves the text blank; a non-numeric value throws in toLong,
                // and like any other failure it is only logged.
                if (durationString != null) {
                    val duration = durationString.toLong()
                    item.durationText.value = DurationFormat.format(duration)
                }
            }
        } catch (thrown: Throwable) {
            Timber.e(thrown)
        } finally {
            retriever?.release()
        }
    }
}
