/*
 * Builds the spectrum transparency panel and binds its button layout to the ZenviNiaVm scoped to
 * the nav_edit_spectrum graph. The back-button handler is registered before inflation and sends
 * false through pl, with no panel state to reset first.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.ZenviNiaButtonsBinding
import zenvinia.HiltTransparencyFragmentBase
import ui.observeOnce

class ZenviNiaTransparencyFragment : HiltTransparencyFragmentBase() {

    /**
     * Same graph scope as the size and color panels, so all three work on one instance.
     */
    private val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    private lateinit var binding: ZenviNiaButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // device back button
        observeOnce(this, viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }

        binding = ZenviNiaButtonsBinding.inflate(
            inflater
        )
        // Ties the layout's bound expressions to the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        return binding.root
    }

}
