/*
 * Shows the plain-option screen of the spectrum editor as a data-bound layout tied to the view
 * model shared by the nav_edit_spectrum graph. onCreateView registers a callback through
 * observeOnce that calls pl.back(false), then inflates the binding and hands it the view lifecycle
 * and the view model.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.AbstractSpectrumBinding
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import zenvinia.PlainOptionFragmentBase

class ZenviNiaPlainOptionFragment: PlainOptionFragmentBase() {

    private lateinit var binding: AbstractSpectrumBinding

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

        binding = AbstractSpectrumBinding.inflate(inflater)
        // Without a lifecycle owner, LiveData read by the layout's expressions would not refresh
        // the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModelDelegate.value

        return binding.root
    }
}
