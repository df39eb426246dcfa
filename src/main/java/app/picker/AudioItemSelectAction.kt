/*
 * Handles a tap on an audio search result: unless the search field has focus, it sets the current
 * track's media to the file's path, puts the path first in a recent-audio history, then requests
 * navigation.
 */
package app.picker

import app.coroutine.StringListJson
import app.media.AudioFile
import app.spectrum.visual.AudioItem
import app.ui2.MediaItem
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm

class AudioItemSelectAction(private val viewModel: AudioSearchVm, private val item: AudioFile) : (MediaItem) -> Unit {
    override fun invoke(mediaItem: MediaItem) {
        val vm = viewModel
        // While the search field has focus, the selection changes nothing, not even the history or
        // navigation.
        if (vm.searchFocused.value) return
        val track = vm.settings.findTrackById(vm.trackId)
        if (track is AudioItem) {
            vm.settings.setMediaPath(track, item.path)
        }
        val pref = vm.repository.adController
        val mru = ArrayList(StringListJson.parseStringList(
            pref.selectedAudioHistoryDoNotAccessDirectly ?: ""))
        // Trimming before and after the insert keeps at most 30 paths, so 30 stored paths become
        // 31, then 30 again.
        StringListJson.trimTo(30, mru)
        val path = item.path
        if (!path.isNullOrEmpty()) {
            mru.add(0, path)
            StringListJson.trimTo(30, mru)
            val json = StringListJson.toJsonString(mru)
            pref.selectedAudioHistoryDoNotAccessDirectly = json
        }
        vm.navigationRequest.value = true
    }
}
