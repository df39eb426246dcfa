/*
 * A callback that, on each call, logs a track error and then sets the editor's error flag to true.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm

class TrackErrorReporter(private val captionVm: EditCaptionVm) : () -> Unit {
    override fun invoke() {
        captionVm.editorState.logError("Track error")
        captionVm.editorState.setHasError(true)
    }
}
