/*
 * Gives Java bindings, through static methods, the viewModelScope of a view model; scopeOf and
 * create return the same scope for the same view model.
 */
package app.command

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The scope a binding's click sends its command in: the view model's own scope, so the command is
 * dropped once the view model is cleared.
 */
object CommandFactory {
    @JvmStatic
    fun scopeOf(vm: ViewModel): CoroutineScope = vm.viewModelScope

    /** The same scope, under the name the debug panel's binding asks it by. */
    @JvmStatic
    fun create(vm: ViewModel): CoroutineScope = vm.viewModelScope
}
