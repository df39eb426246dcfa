/*
 * Shows the about screen as a grid of license items bound to AboutVm. The view model's licenses
 * flow feeds the adapter, and any emission on its events flow navigates back up. The fragment
 * itself emits on that flow from an observeOnce callback. Both collectors run in the view
 * lifecycle scope, so they stop along with the view.
 */
package com.ixvinix.visualizationvideomaker.ui.about

import about.AboutAdapter
import about.QueryScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import coroutine.signal
import databinding.AboutFragmentBinding
import extensions.isPortrait
import extensions.observeOnce
import kotlinx.coroutines.launch

class AboutFragment : QueryScope() {

    val viewModel: AboutVm by viewModels()

    lateinit var binding: AboutFragmentBinding

    lateinit var adapter: AboutAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            viewModel.events.signal(viewModel.viewModelScope)
        }

        binding = AboutFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)

        adapter = AboutAdapter(viewLifecycleOwner)

        binding.rv.apply {
            // The grid has one column in portrait and two otherwise, based on the controller's
            // screen orientation.
            layoutManager = GridLayoutManager(
                requireContext(),
                if (viewModel.navController.screen.orientation.isPortrait()) 1 else 2
            )
            adapter = this@AboutFragment.adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.licenses.collect {
                adapter.items = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the RecyclerView's reference to the adapter, which was built with the view
        // lifecycle owner that has now ended.
        binding.rv.adapter = null
    }
}
