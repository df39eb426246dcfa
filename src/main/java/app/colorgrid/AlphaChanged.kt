package app.colorgrid

import com.google.android.gms.internal.ads.xk

class AlphaChanged(private val viewModel: ColorPickerViewModel) : (value: Float) -> Unit {
    /**
     * Keeps the current RGB and combines it with the new alpha, p1.
     */
    override fun invoke(p1: Float) {
        viewModel.updateColor(
            xk.t(viewModel.colorState() and 0xffffff, p1),
            commit = false,
            fromPicker = true
        )
    }
}
