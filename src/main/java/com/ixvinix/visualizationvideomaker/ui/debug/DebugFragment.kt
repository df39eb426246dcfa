/*
 * Builds the debug screen from a data-bound layout, gives the binding this fragment's view model,
 * and navigates up whenever that view model's shared event flow emits. Collection runs in the view
 * lifecycle's scope, so it stops when the view is destroyed.
 */
package com.ixvinix.visualizationvideomaker.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.coroutine.signal
import app.databinding.AbstractDebugBinding
import app.debug2.DebugHiltFragment
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.launch

class DebugFragment : DebugHiltFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration
     * changes.
     */
    private val viewModel: DebugVm by viewModels()
    private lateinit var binding: AbstractDebugBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        observeOnce(this, viewLifecycleOwner) {
            viewModel.events.signal(viewModel.viewModelScope)
        }
        // Inflated without a parent and not attached; the fragment framework attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.debug_fragment, null, false)
        binding.apply {
            // Ties binding updates to the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@DebugFragment.viewModel
        }
        // React to every event emitted by the view model while the view exists
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                // The payload is Unit, so each emission only signals that the screen is left.
                NavHostFragment.findNavController(this@DebugFragment).navigateUp()
            }
        }
        return binding.root
    }
}
