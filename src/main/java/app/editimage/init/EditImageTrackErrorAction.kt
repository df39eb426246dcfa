/*
 * A no-argument callback that logs "Track error" and then raises a boolean event with true, in
 * that order, on each call.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

// トラックエラー時のラムダ
internal class EditImageTrackErrorAction(
    private val parent: EditImageVm
) : () -> Unit {
    override fun invoke() {
        parent.pl.logMessage("Track error")
        parent.pl.notifyBooleanEvent(true)
    }
}
