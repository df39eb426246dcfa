/*
 * Builds the block option screen of the spectrum editor. It inflates a data-bound layout and hands
 * it the view model shared across the nav_edit_spectrum graph. When the view is created, it passes
 * observeOnce a block that sends false to viewModel.pl.notifyBooleanEvent.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ui.observeOnce
import app.databinding.ZenviNiaBaseBinding
import zenvinia.BlockOptionFragmentBase
import com.ixvinix.visualizationvideomaker.R

class ZenviNiaBlockOptionFragment : BlockOptionFragmentBase() {

    /**
     * Scoped to the nav_edit_spectrum graph, so this fragment shares one ZenviNiaVm with the
     * other spectrum editing screens in that graph.
     */
    private val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)
    private lateinit var binding: ZenviNiaBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }
        binding = ZenviNiaBaseBinding.inflate(inflater).apply {
            // Lets the layout's LiveData expressions stop observing when this view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        return binding.root
    }
}
