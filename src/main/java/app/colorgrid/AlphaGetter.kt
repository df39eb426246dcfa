package app.colorgrid

class AlphaGetter(private val viewModel: ColorPickerViewModel) : () -> Float {
    // Alpha channel of the current color as 0..1.
    override fun invoke(): Float = (viewModel.colorState() ushr 24) / 255f
}
