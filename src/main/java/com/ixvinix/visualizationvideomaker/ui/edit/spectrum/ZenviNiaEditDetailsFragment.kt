/*
 * Shows the spectrum details-editing screen. It inflates edit_spectrum_edit_details_fragment and
 * binds it to the same graph-scoped ZenviNiaVm used by the color screens, so edits made here act
 * on that shared state.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import base.SpectrumEditDetailsBaseFragment
import com.ixvinix.visualizationvideomaker.R
import databinding.EditSpectrumEditDetailsFragmentBinding

class ZenviNiaEditDetailsFragment : SpectrumEditDetailsBaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    private lateinit var binding: EditSpectrumEditDetailsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lambda given here calls viewModel.host.handleBack().
        com.bumptech.glide.manager.f_2.p(this, viewLifecycleOwner) { viewModel.host.handleBack() }

        binding = DataBindingUtil.inflate(
            inflater, R.layout.edit_spectrum_edit_details_fragment, container, false
        )
        // Ties binding observation to the view lifecycle rather than the fragment lifecycle.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

}
