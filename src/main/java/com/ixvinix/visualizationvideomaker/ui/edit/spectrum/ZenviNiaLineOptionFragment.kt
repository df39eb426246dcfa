/*
 * Inflates the line option layout and binds it to ZenviNiaVm. hiltNavGraphViewModels scopes the
 * view model to the nav_edit_spectrum graph, so sibling screens in that graph share the same
 * instance.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import app.databinding.AbstractZenviNiaBinding
import zenvinia.LineOptionFragmentBase

/**
 * Line option editor bound to the ZenviNiaVm scoped to the nav_edit_spectrum graph.
 */
class ZenviNiaLineOptionFragment : LineOptionFragmentBase() {

    private val vm: ZenviNiaVm by hiltNavGraphViewModels(
        R.id.nav_edit_spectrum
    )

    private lateinit var binding: AbstractZenviNiaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sends false to the view model's boolean event through observeOnce, tied to the view
        // lifecycle.
        observeOnce(viewLifecycleOwner) { vm.pl.notifyBooleanEvent(false) }

        binding = AbstractZenviNiaBinding.inflate(inflater)
        binding.viewModel = vm
        // With a lifecycle owner set, LiveData expressions in the layout refresh only while this
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

}
