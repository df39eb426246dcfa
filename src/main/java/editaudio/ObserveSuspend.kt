/*
 * Collects duration updates and, for each, clears the stored selection and disables undo while
 * resetting; when the export status is Selected, the range slider's maximum and both thumbs are
 * reset to span zero to the new duration, snapped to the step. The selection range, labels and
 * slider are then refreshed before undo is re-evaluated.
 */
package editaudio

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm
import audio.AudioEditState
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class ObserveSuspend(
    private val vm: EditAudioVm
) {
    suspend fun run() {
        vm.durationState.collect {
            // Duration is known: reset the selection and the range slider
            vm.selectionStartMs = 0
            vm.selectionEndMs = 0
            vm.canUndoFlow.value = false
            if (vm.selectionState.value == AudioEditState.ExportStatus.Selected) {
                val sSec = 0f
                val eSec = it.toFloat()
                val step = vm.rangeSlider.stepDecimal
                // Going through the float's string gives its short decimal form; e.g. duration
                // 7.3, step 0.5: 7.3/0.5 = 14.6 rounds half-up to 15, so the maximum is 7.5.
                vm.rangeSlider.maxBound.value = BigDecimal(eSec.toString())
                    .divide(step, MathContext.DECIMAL64)
                    .setScale(0, RoundingMode.HALF_UP)
                    .multiply(step)
                    .toFloat()
                vm.rangeSlider.initialValues[0] = vm.rangeSlider.snapToStep(sSec)
                vm.rangeSlider.initialValues[1] = vm.rangeSlider.snapToStep(eSec)
            }
            vm.applySelectionRange(); vm.refreshRangeLabels()
            vm.rangeSlider.refreshFromProviders()
            // Undo is enabled only when the duration reaches at least 1000 ms.
            vm.canUndoFlow.value = vm.getDurationMs() >= 1000
        }
    }
}
