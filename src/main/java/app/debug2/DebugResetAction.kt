/*
 * A callable action whose invocation only reads the view model's prefs property.
 */
package app.debug2

import com.ixvinix.visualizationvideomaker.ui.debug.DebugVm

class DebugResetAction(
    val viewModel: DebugVm
) : () -> Unit {

    override fun invoke() {
        // prefs を参照するだけで、他の処理は行わない
        viewModel.prefs
    }
}
