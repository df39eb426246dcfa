/*
 * Click handler that opens the audio picker sub-screen for one folder, unless the view model is
 * loading. It passes the current track id, the folder name as title, list type FOLDER and the
 * folder path as the list parameter.
 */
package app.picker

import androidx.core.os.bundleOf
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm
import app.ui2.MediaItem
import app.media.AlbumSummary

class OpenFolderAction(
    private val vm: AudioPickerVm,
    private val folder: AlbumSummary,
) : (MediaItem) -> Unit {
    /**
     * The clicked item is unused; the folder fixed at construction chooses the destination list.
     */
    override fun invoke(p1: MediaItem) {
        // skip on processing
        if (vm.isLoading.value) return

        // navigate
        val bundle = bundleOf(
            Pair("track_id", vm.trackId),
            Pair("title", folder.name),
            Pair("media_list_type", "FOLDER"),
            Pair(
                "list_param_folder_path",
                folder.path
            ),
        )
        vm.app.navigate(
            R.id.action_to_audio_picker_sub,
            bundle,
            null,
        )
    }
}
