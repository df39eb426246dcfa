/*
 * Adapts a fragment supplier into a store owner supplier, returning the supplied fragment itself
 * as the owner.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(private val fragmentSupplier: () -> Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentSupplier()
}
