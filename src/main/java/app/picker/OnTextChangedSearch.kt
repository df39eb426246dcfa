/*
 * Runs an audio search on a background dispatcher and turns each matching file into a list row,
 * sorted by title. The rows are published only if this request is still the latest. Afterwards it
 * clears search focus and sets the status from the list now shown.
 */
package app.picker

import app.media.MediaFilter
import app.medialist.AudioListType
import app.ui2.FileExistence
import app.ui2.MediaItem
import app.util.DurationFormat
import kotlinx.coroutines.Dispatchers
import logging.Logger
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm
import java.io.File
import kotlinx.coroutines.withContext

suspend fun AudioSearchVm.onTextChangedSearch(
    text: String, now: Long)
{
    withContext(Dispatchers.Default) {
        // Empty text gives null, so the shown list keeps its previous contents.
        val results = if (text.isEmpty()) null
        else repository.trackRepository.listAudioFiles(MediaFilter.BySearchText(text), true)
            .map {
                MediaItem(it.uri.toString().hashCode().toLong(),
                    AudioListType.ALL,
                    it.title,
                    DurationFormat.format(it.duration),
                    File(it.path).extension.lowercase(),
                    "audio_thumbnail:" + it.path,
                    AudioItemSelectAction(this@onTextChangedSearch, it)
                )
            }.sortedWith(SearchResultComparator<MediaItem>())
        if (results != null) {
            // If lastSearchId no longer equals this call's now, the results are dropped.
            if (lastSearchId.get() == now) {
                mediaList.value = results
                Logger.log("Search done ${now}")
            } else {
                Logger.log("Search ID not match")
            }
        }
        results
    }
    searchFocused.value = false
    status.value = if (mediaList.value.isNotEmpty()) FileExistence.EXISTS
        else FileExistence.NOT_EXISTS
}
