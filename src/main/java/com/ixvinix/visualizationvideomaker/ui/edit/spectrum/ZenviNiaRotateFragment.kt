/*
 * Shows the rotation screen of the spectrum editor as a data-bound layout, bound to the view model
 * shared by the nav_edit_spectrum graph. onCreateView first registers an observeOnce callback that
 * calls pl.back(false), then inflates the binding, sets its lifecycle owner and passes the view
 * model as vm.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.ZenviNiaBinding
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import zenvinia.HiltSpectrumRotateFragment

class ZenviNiaRotateFragment : HiltSpectrumRotateFragment() {

    private lateinit var binding: ZenviNiaBinding

    // Shared with the other screens of the nav_edit_spectrum graph
    private val viewModelDelegate: Lazy<ZenviNiaVm> =
        hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // go back while the view is alive
        observeOnce(this, viewLifecycleOwner) {
            viewModelDelegate.value.pl.back(false)
        }

        binding = ZenviNiaBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // Because the view model is scoped to the graph, this layout edits the same instance as
        // the graph's other screens.
        binding.vm = viewModelDelegate.value

        return binding.root
    }
}
