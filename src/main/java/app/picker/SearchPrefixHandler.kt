/*
 * Jumps the picker to the first item whose title starts with the query, or to the top for an empty
 * query. It does nothing while the view model is loading.
 */
package app.picker

import app.ui2.KeyedItem
import app.ui2.MediaItem
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm
import java.util.Locale

class SearchPrefixHandler(
    private val vm: AudioPickerVm,
    private val query: String,
    private val items: List<MediaItem>,
) : (KeyedItem) -> Unit {
    override fun invoke(p1: KeyedItem) {
        // Ignored while processing.
        if (vm.isLoading.value) return

        val scrollPosition = vm.scrollToPosition

        if (query.length == 0) {
            scrollPosition.value = 0

        } else {
            val audio = items.firstOrNull {
                // Only titles are upper-cased, in the root locale, so the query is expected in
                // upper case: "AB" finds "abcd".
                it.title.uppercase(Locale.ROOT).startsWith(query)
            }

            // With no match, the scroll position stays as it was.
            if (audio != null) {
                val i = items.indexOf(audio)
                scrollPosition.value = i
            }
        }
    }
}
