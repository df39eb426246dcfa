/*
 * Inflates the bar count layout and gives it the ZenviNiaVm scoped to the nav_edit_spectrum graph,
 * the same instance the sibling spectrum screens receive.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import app.databinding.ZenviNiaBinding12
import zenvinia.NumBarsFragmentBase

/**
 * Bar count editor that shares the ZenviNiaVm scoped to nav_edit_spectrum with its sibling
 * screens.
 */
class ZenviNiaNumBarsFragment : NumBarsFragmentBase() {

    private val vm: ZenviNiaVm by hiltNavGraphViewModels(
        R.id.nav_edit_spectrum
    )

    private lateinit var binding: ZenviNiaBinding12

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) { vm.pl.notifyBooleanEvent(false) }

        binding = ZenviNiaBinding12.inflate(inflater)
        // This layout names its variable vm, where the sibling layouts use viewModel.
        binding.vm = vm
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

}
