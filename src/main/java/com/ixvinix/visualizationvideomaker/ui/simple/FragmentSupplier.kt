/*
 * Wraps one fragment as a function returning that same instance on every call.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
