/*
 * Callable menu handler that turns a clicked menu item id into a navigation action id and emits it
 * on the view model's restoreEvents within viewModelScope.
 */
package app.saveload

import androidx.lifecycle.viewModelScope
import app.coroutine.emitOn
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm

class MenuActionHandler(
    private val viewModel: SaveLoadVm
) : (Int) -> Unit {
    /**
     * Zip backup and restore lead to the backup and restore actions, and code export and import to
     * their code actions; any other id does nothing.
     */
    override fun invoke(n: Int) {
        if (n == R.id.menu_backup_to_zip) {
            viewModel.restoreEvents.emitOn(
                viewModel.viewModelScope,
                R.id.action_to_save_load_backup
            )
        } else if (n == R.id.menu_restore_form_zip) {
            viewModel.restoreEvents.emitOn(
                viewModel.viewModelScope,
                R.id.action_to_save_load_restore
            )
        } else if (n == R.id.menu_code_export) {
            viewModel.restoreEvents.emitOn(
                viewModel.viewModelScope,
                R.id.action_to_code_export
            )
        } else if (n == R.id.menu_code_import) {
            viewModel.restoreEvents.emitOn(
                viewModel.viewModelScope,
                R.id.action_to_code_import
            )
        }
    }
}
