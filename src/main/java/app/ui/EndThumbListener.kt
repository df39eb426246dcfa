/*
 * When shown, reports thumb 1 as focused; when hidden, reports the view model's current start and
 * end values.
 */
package app.ui

class EndThumbListener(val viewModel: RangeSliderViewModel) : VisibilityListener {
    override fun onShown() {
        viewModel.listener?.onThumbFocused(1)
    }

    override fun onHidden() {
        viewModel.listener?.onRangeChanged((viewModel.values[0]), viewModel.values[1])
    }
}
