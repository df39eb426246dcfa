/*
 * Creates the circular option screen of the spectrum editor in the same way as the block option
 * screen. It wires a data-bound layout to the graph-scoped view model. On the view lifecycle, it
 * registers an observeOnce block that sends false to viewModel.pl.notifyBooleanEvent.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ui.observeOnce
import app.databinding.ZenviNiaBinding3
import zenvinia.CircularOptionFragmentBase
import com.ixvinix.visualizationvideomaker.R

class ZenviNiaCircularOptionFragment : CircularOptionFragmentBase() {

    /**
     * Shares the ZenviNiaVm instance held by the nav_edit_spectrum graph with the other
     * spectrum editing screens.
     */
    private val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)
    private lateinit var binding: ZenviNiaBinding3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }
        binding = ZenviNiaBinding3.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            // Gives the layout's binding expressions the graph-scoped view model to read.
            vm = viewModel
        }
        return binding.root
    }
}
