package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

// トラックエラー時のラムダ
internal class EditImageTrackErrorAction(
    private val parent: EditImageVm
) : () -> Unit {
    /**
     * Logs the error, then sets the flag. Neither step resets trackError.
     */
    override fun invoke() {
        parent.resources.log("Track error")
        parent.resources.trackError = true
    }
}
