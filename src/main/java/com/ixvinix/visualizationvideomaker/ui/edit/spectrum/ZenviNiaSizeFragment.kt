/*
 * Builds the spectrum size panel and binds its layout to a ZenviNiaVm scoped to the
 * nav_edit_spectrum navigation graph, so other panels in that graph share its state. The
 * back-button handler is registered before inflation. When the arrow pad's display state is on, it
 * toggles that mode; otherwise it sends false through pl.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.ZenviNiaPanelBaseBinding
import zenvinia.HiltSpectrumSizeFragment
import ui.observeOnce

class ZenviNiaSizeFragment : HiltSpectrumSizeFragment() {

    /**
     * Held by the nav_edit_spectrum back stack entry, so it outlives this fragment while that
     * graph stays on the back stack.
     */
    private val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    private lateinit var binding: ZenviNiaPanelBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // device back button: reset auto size if it is enabled, otherwise notify false
        observeOnce(this, viewLifecycleOwner) {
            // While the display state is on, the press only toggles it and no false event goes
            // out.
            if (viewModel.sizeArrowPad.displayPadState.value) {
                viewModel.sizeArrowPad.toggleDisplayMode()
            } else {
                viewModel.pl.notifyBooleanEvent(false)
            }
        }

        binding = ZenviNiaPanelBaseBinding.inflate(
            inflater
        )
        // Lets data-bound expressions in the layout observe the view model tied to the view's
        // lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        return binding.root
    }

}
