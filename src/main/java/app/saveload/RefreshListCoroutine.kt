/*
 * Rebuilds the save list on Dispatchers.Default from xml and json files in the saved_track_list
 * internal directory. Each file becomes a SaveFile, the files are sorted, and each one is mapped
 * to a row after a leading placeholder row. The rows then replace items, the selection count is
 * recomputed, a toast signal is optional, and loading is cleared.
 */
package app.saveload

import app.coroutine.signal
import app.spectrum.visual.SaveFile
import app.track.AscendingTrackComparator
import app.track.DescendingTrackComparator
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.DateFormat

@Suppress("SameParameterValue")
suspend fun SaveLoadVm.refreshListAsync(notifyOnDone: Boolean) {
    loading.value = true
    // This is captured before the background switch, so reuse matching compares against the rows
    // shown before this refresh.
    val oldList = items.value
    val newList = withContext(Dispatchers.Default) {
        val listFor = mutableListOf<SaveListItem>()
        listFor.add(placeholderItem)

        val selectAll = selectAll

        val trackRefList = mutableListOf<SaveFile>()
        pl.getInternalFile("saved_track_list").apply {
            createDirectory()
            listFiles2().forEach {
                if (it.file.extension == "xml" || it.file.extension == "json") {
                    // Saved files are named by their timestamp; fall back to the modification time
                    val ts = try {
                        it.file.nameWithoutExtension.toLong()
                    } catch (e: Throwable) {
                        it.file.lastModified()
                    }
                    val nameWithoutExtension = it.file.nameWithoutExtension
                    val file = it.path
                    // The snapshot path is the save file path with its extension swapped, so
                    // dir/42.json pairs with dir/42.jpg.
                    val joined = "${it.file.parent}${File.separator}${it.file.nameWithoutExtension}"
                    val snapshot = joined + ".jpg"
                    trackRefList.add(SaveFile(nameWithoutExtension, ts, file, snapshot))
                }
            }
        }
        // When selectAll is true the ascending comparator is used, otherwise the descending one; a
        // list with zero or one entries is not sorted.
        if (selectAll) {
            if (trackRefList.size > 1) {
                trackRefList.sortWith(AscendingTrackComparator<SaveFile>())
            }
        } else {
            if (trackRefList.size > 1) {
                trackRefList.sortWith(DescendingTrackComparator<SaveFile>())
            }
        }
        trackRefList.forEach {
            // The id is the hash of this formatted title, so a file whose timestamp is unchanged
            // gets the same id on each refresh, which is what lets the lookup below find its
            // earlier row.
            val title = DateFormat.getDateTimeInstance().format(it.timestamp)
            val itemToAdd = SaveListItem(
                title = title,
                jsonFile = it.jsonFile,
                jpgFile = it.jpgFile,
                type = 0,
                id = title.hashCode().toLong()
            )
            // Reuse the previous item so its state is kept
            val existing = oldList.find { i -> i.id == itemToAdd.id }
            if (existing != null) {
                listFor.add(existing)
            } else {
                listFor.add(itemToAdd)
            }
        }
        listFor
    }
    items.value = newList
    updateSelectionCount()
    if (notifyOnDone) {
        toastEvents.signal(viewModelScope)
    }
    loading.value = false
}
