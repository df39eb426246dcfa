/*
 * Inflates the remaining spectrum options layout and binds it to ZenviNiaVm from the
 * nav_edit_spectrum graph. Because of that scope, values edited here are seen by the sibling
 * screens.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import app.databinding.SpectrumPanelBinding2
import zenvinia.OtherOptionsFragmentBase

/**
 * Editor for the remaining spectrum options, using the ZenviNiaVm scoped to nav_edit_spectrum.
 */
class ZenviNiaOtherOptionsFragment : OtherOptionsFragmentBase() {

    private val vm: ZenviNiaVm by hiltNavGraphViewModels(
        R.id.nav_edit_spectrum
    )

    private lateinit var binding: SpectrumPanelBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Like the other option screens, it passes false to pl.notifyBooleanEvent through
        // observeOnce on the view lifecycle.
        observeOnce(viewLifecycleOwner) { vm.pl.notifyBooleanEvent(false) }

        binding = SpectrumPanelBinding2.inflate(inflater)
        binding.viewModel = vm
        // The lifecycle owner lets the layout's LiveData bindings update, and stop when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

}
