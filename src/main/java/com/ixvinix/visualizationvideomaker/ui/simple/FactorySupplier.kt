/*
 * Picks the view model factory: the owner's default factory when the lazily resolved owner
 * provides one, else the fragment's own default factory.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactorySupplier(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // In SimpleEditCaptionDetailsFragment the owner is that fragment itself, so both branches
        // read the same property.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
