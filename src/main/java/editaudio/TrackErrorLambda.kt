/*
 * Callback that shows a track error through the player state and sets loading to true.
 */
package editaudio

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm

class TrackErrorLambda(
    private val vm: EditAudioVm,
) : () -> Unit {
    override fun invoke() {
        vm.playerState.showError("Track error")
        vm.playerState.setLoading(true)
    }
}
