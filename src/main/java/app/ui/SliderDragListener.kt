/*
 * When shown, starts a drag on the listener; when hidden, stops it with the current value.
 */
package app.ui

class SliderDragListener(val viewModel: SliderViewModel) : VisibilityListener {
    override fun onShown() {
        viewModel.listener?.onDragStart()
    }

    override fun onHidden() {
        viewModel.listener?.onDragStop(viewModel.value)
    }
}
