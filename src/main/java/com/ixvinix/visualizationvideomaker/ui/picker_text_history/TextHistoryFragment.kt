/*
 * Shows a text history list in a data-bound layout backed by a fragment-scoped TextHistoryVm.
 * onCreateView passes the track id to the view model, binds it and sets up the list. The screen
 * navigates up when the view model's events emit or when the observeOnce callback runs.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_text_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TextHistoryBindingBase
import app.ui.observeOnce
import kotlinx.coroutines.launch
import texthistory.HiltTextHistoryFragment

class TextHistoryFragment : HiltTextHistoryFragment() {

    private val viewModel: TextHistoryVm by viewModels()
    private lateinit var binding: TextHistoryBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // getInt gives 0 for a missing key, and a null bundle falls back to DEFAULT_TRACK_ID, so
        // both cases yield 0.
        val trackId = arguments?.getInt("track_id") ?: DEFAULT_TRACK_ID
        // Only a view model still at 0 takes the argument, so a retained one keeps its id across
        // recreation.
        if (viewModel.trackId == DEFAULT_TRACK_ID) {
            viewModel.trackId = trackId
        }

        binding = TextHistoryBindingBase.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        initRecycler()

        return binding.root
    }

    private fun initRecycler() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = TextHistoryAdapter(viewLifecycleOwner, viewModel)

        // Leave the screen whenever the view model signals that a text was chosen
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { findNavController().navigateUp() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter was given viewLifecycleOwner, so it is detached once that view is destroyed.
        binding.recycler.adapter = null
    }

    companion object {
        const val DEFAULT_TRACK_ID = 0
    }
}
