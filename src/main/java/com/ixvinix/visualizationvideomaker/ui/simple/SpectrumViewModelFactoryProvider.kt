/*
 * Builds a Hilt view-model factory from the host activity and the back-stack entry. The entry is
 * resolved only when the factory is first requested, and requireActivity throws if the fragment is
 * detached.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class SpectrumViewModelFactoryProvider(
    private val fragment: Fragment,
    private val entryProvider: Lazy<NavBackStackEntry>
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory(fragment.requireActivity(), entryProvider.value)

}
