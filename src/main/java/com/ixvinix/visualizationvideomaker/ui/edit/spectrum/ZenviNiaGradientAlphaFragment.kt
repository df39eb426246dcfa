/*
 * Shows the spectrum gradient alpha options. It gets the graph-scoped ZenviNiaVm through Hilt and
 * binds the gradient view to the view model's gradientAlpha while the view exists.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.ZenviNiaBinding8
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import zenvinia.GradientAlphaFragmentBase

/**
 * Fragment for the spectrum gradient alpha options, sharing the graph-scoped ZenviNiaVm.
 */
class ZenviNiaGradientAlphaFragment : GradientAlphaFragmentBase() {

    private lateinit var binding: ZenviNiaBinding8
    private val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.finishEditing()
        }
        binding = ZenviNiaBinding8.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            // The layout and gradientView get the same gradientAlpha object.
            gradientModel = viewModel.gradientAlpha
            gradientView.bind(viewModel.gradientAlpha)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with bind in onCreateView, so each destroyed view lets go of a model that
        // outlives it in the graph-scoped view model.
        binding.gradientView.unbind()
    }

}
