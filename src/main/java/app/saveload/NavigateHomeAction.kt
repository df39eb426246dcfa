/*
 * Callable action that calls navigate on the view model's pl with the home action id and two
 * nulls.
 */
package app.saveload

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm

class NavigateHomeAction(
    private val viewModel: SaveLoadVm
) : () -> Unit {
    override fun invoke() {
        viewModel.pl.navigate(R.id.action_to_home, null, null)
    }
}
