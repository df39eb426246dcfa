/*
 * Looks up the nav_simple_edit_spectrum back-stack entry, which scopes the preset view model. The
 * library's lookup throws if that destination is not on the back stack.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import com.ixvinix.visualizationvideomaker.R

class PresetNavControllerProvider(private val fragment: Fragment): () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry =
        NavHostFragment.findNavController(fragment)
            .getBackStackEntry(R.id.nav_simple_edit_spectrum)

}
