/*
 * Copies each Boolean from a flow onto the fragment's action button, but only when that view is a
 * MaterialButton.
 */
package app.simple

import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.FlowCollector

internal class SpectrumOptCheckedCollector<T>(private val fragment: SimpleZenviNiaOptFragment) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Non-Boolean values make this cast throw.
		val isChecked: Boolean = value as Boolean
		(fragment.binding.actionButton as? MaterialButton)?.run {
			this.isChecked = isChecked
		}
	}
}
