/*
 * Each time the gradient editor signals a repaint, its count, positions and colors go into the
 * left track's gradient for the current gradient mode, and the settings are notified under that
 * mode's property name; any other mode does nothing.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

/**
 * Applies the edited gradient to the spectrum whenever the gradient editor changes.
 */
class InitializeCollector(
    private val vm: ZenviNiaVm
) {

    suspend fun collect() {
        // This suspends for as long as the trigger flow runs, and the editor and mode are read
        // afresh on each signal.
        vm.spectrumGradientState.repaintTrigger.collect {
            val editor = vm.spectrumGradientState
            with(vm.spectrumSettings) {
                when (vm.gradientMode) {
                    ZenviNiaVm.GradientMode.Gradient -> {
                        trackL.setColorGradient(editor.count, editor.positions, editor.colors)
                        notifyChange("setGradient1Properties")
                    }
                    ZenviNiaVm.GradientMode.AlphaX -> {
                        trackL.setAlphaGradient(editor.count, editor.positions, editor.colors)
                        notifyChange("setGradientAXProperties")
                    }
                    ZenviNiaVm.GradientMode.AlphaY -> {
                        with(trackL) {
                            gradientAYNum = editor.count
                            // copyInto writes from index 0 into the track's existing arrays and
                            // throws if they are shorter than the editor's arrays.
                            editor.positions.copyInto(gradientAYPoints)
                            editor.colors.copyInto(gradientAYColors)
                        }
                        notifyChange("setGradientAYProperties")
                    }
                    else -> {}
                }
            }
        }
    }
}
