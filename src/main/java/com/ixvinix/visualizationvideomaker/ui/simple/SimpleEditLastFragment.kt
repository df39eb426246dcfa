/*
 * Inflates a data-bound layout, attaches a Hilt-provided view model to it, and forwards the
 * fragment's create-view, start and resume callbacks to that view model.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.SimpleEditLastFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimpleEditLastFragment : Fragment() {

    /**
     * Scoped to this fragment, so the same instance survives view recreation and configuration
     * changes.
     */
    private val viewModel by viewModels<SimpleEditLastVm>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.onCreateView()
        binding = DataBindingUtil.inflate(inflater, R.layout.simple_edit_last_fragment, container, false)
        // Ties bound observables to the view's lifecycle, so updates stop once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.vm = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws.
     */
    lateinit var binding: SimpleEditLastFragmentBinding
}
