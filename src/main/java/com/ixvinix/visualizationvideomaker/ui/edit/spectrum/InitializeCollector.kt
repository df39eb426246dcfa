package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

/**
 * Applies the edited gradient to the spectrum whenever the gradient editor changes.
 */
class InitializeCollector(
    private val vm: ZenviNiaVm
) {

    /**
     * Suspends for as long as the repaint trigger is collected; each emission copies the whole
     * editor state into the track.
     */
    suspend fun collect() {
        vm.gradientEditor.repaintTrigger.collect {
            val editor = vm.gradientEditor
            with(vm.spectrum) {
                when (vm.editTarget) {
                    ZenviNiaVm.SpectrumEditTarget.Gradient -> {
                        track.setGradient1(editor.count, editor.positions, editor.colors)
                        history.record(this, "setGradient1Properties")
                    }
                    ZenviNiaVm.SpectrumEditTarget.AlphaX -> {
                        track.setGradientAX(editor.count, editor.positions, editor.colors)
                        history.record(this, "setGradientAXProperties")
                    }
                    ZenviNiaVm.SpectrumEditTarget.AlphaY -> {
                        with(track) {
                            gradientYCount = editor.count
                            // AlphaY writes into the existing arrays in place, so they must be at
                            // least as long as the editor arrays or copyInto throws.
                            editor.positions.copyInto(gradientYPoints)
                            editor.colors.copyInto(gradientYColors)
                        }
                        history.record(this, "setGradientAYProperties")
                    }
                    else -> {}
                }
            }
        }
    }
}
