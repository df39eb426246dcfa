/*
 * Callback object that forwards each invocation to the mediator's engine call.
 */
package editaudio

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm

class CallEngineLambda(
    private val vm: EditAudioVm,
) : () -> Unit {
    override fun invoke() {
        vm.mediator.callEngine()
    }
}
