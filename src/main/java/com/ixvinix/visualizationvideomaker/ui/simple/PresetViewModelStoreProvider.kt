/*
 * Returns the lazily resolved back-stack entry's store, so view models live as long as that entry.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class PresetViewModelStoreProvider(
    private val entryProvider: Lazy<NavBackStackEntry>
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = entryProvider.value.viewModelStore

}
