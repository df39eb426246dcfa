/*
 * Shows the spectrum editor's details view, bound through data binding to a view model shared by
 * the whole edit-spectrum navigation graph. A back press is intercepted and routed to the editor
 * instead of popping the fragment directly.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.ZenviNiaDetailsFragmentBinding
import fragmentbase.BaseFragment
import util.onBackPressed

class ZenviNiaDetailsFragment : BaseFragment() {

    private lateinit var binding: ZenviNiaDetailsFragmentBinding

    /**
     * Scoping to the nav graph gives every destination in nav_edit_spectrum the same instance, and
     * it lives until that graph leaves the back stack.
     */
    private val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back press closes the details view
        onBackPressed(this, viewLifecycleOwner) {
            viewModel.editor.showDetails(false)
        }

        binding = DataBindingUtil.inflate(
            inflater, R.layout.edit_spectrum_details_fragment, container, false
        )
        // Tying bindings to the view lifecycle makes observable values in the view model refresh
        // the layout only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        return binding.root
    }

}
