/*
 * Click handler that opens the audio picker sub-screen for one artist, unless the view model is
 * loading. It passes the current track id, the artist name as title, list type ARTIST and the
 * artist as the list parameter.
 */
package app.picker

import androidx.core.os.bundleOf
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm
import app.ui2.MediaItem
import app.media.ArtistInfo

class OpenArtistAction(
    private val vm: AudioPickerVm,
    private val artist: ArtistInfo,
) : (MediaItem) -> Unit {
    /**
     * The clicked item is ignored; the artist given at construction picks the target.
     */
    override fun invoke(p1: MediaItem) {
        // skip on processing
        if (vm.isLoading.value) return

        // navigate
        val bundle = bundleOf(
            Pair("track_id", vm.trackId),
            Pair("title", artist.artist),
            Pair("media_list_type", "ARTIST"),
            Pair("list_param_artist", artist.artist),
        )
        vm.app.navigate(
            R.id.action_to_audio_picker_sub,
            bundle,
            null,
        )
    }
}
