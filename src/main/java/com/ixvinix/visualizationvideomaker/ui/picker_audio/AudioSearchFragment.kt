/*
 * Runs an audio search screen: edited text is trimmed and passed to the view model's startSearch,
 * the view model's mediaList fills a grid adapter, and navigationRequest decides how the screen is
 * left. The view model outlives the view, so its trackId and initialized flag keep the first
 * values across view recreation.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_audio

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvinix.visualizationvideomaker.R
import app.databinding.AudioSearchBaseBinding
import kotlinx.coroutines.launch
import base.BaseFragment
import app.picker.MediaAdapter
import app.ui.observeOnce
import app.ui.hideKeyboard
import app.ui.showKeyboardDelayed

class AudioSearchFragment : BaseFragment() {

    val viewModel: AudioSearchVm by viewModels()

    lateinit var binding: AudioSearchBaseBinding

    lateinit var mediaAdapter: MediaAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.navigationRequest.value = false
        }
        val trackId = arguments?.getInt("track_id") ?: 0
        viewModel.apply {
            // A missing argument gives 0, and a nonzero trackId already held by the view model is
            // never overwritten.
            if (this.trackId == 0) this.trackId = trackId
        }

        binding = AudioSearchBaseBinding.inflate(inflater).apply {
            this.lifecycleOwner = viewLifecycleOwner
            setVm(viewModel)
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Trimming lets startSearch drop blank or one-letter input, so " a " starts no
                    // search.
                    s?.let { viewModel.startSearch(it.trim().toString()) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        mediaAdapter = MediaAdapter(this, viewLifecycleOwner)
        val manager = GridLayoutManager(requireContext(), viewModel.pl.purchaseManager.getColumnCount())
        binding.resultsList.layoutManager = manager
        binding.resultsList.adapter = mediaAdapter

        // Each new list replaces the adapter's contents.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mediaList.collect { mediaAdapter.list = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationRequest.collect {
                if (it != null) {
                    // Reset to null before acting, so the request is handled once and a later
                    // equal request is emitted again.
                    viewModel.navigationRequest.value = null
                    hideKeyboard(requireContext(), binding.searchEditText)
                    // true pops the back stack through nav_audio_picker; false only navigates up
                    // one step.
                    if (it) {
                        findNavController().popBackStack(R.id.nav_audio_picker, true)
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the destroyed list view no longer holds it.
        binding.resultsList.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // The flag lives in the view model, so the keyboard opens only on the first resume, not
        // after returning.
        if (!viewModel.initialized) {
            viewModel.initialized = true
            showKeyboardDelayed(requireContext(), binding.searchEditText)
        }
    }
}
