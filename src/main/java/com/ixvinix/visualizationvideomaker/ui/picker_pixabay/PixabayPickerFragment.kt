/*
 * Shows a grid of Pixabay picker results bound to a view model and leaves the screen when the view
 * model's close event is collected. onCreateView seeds the track id, binds the layout, pushes each
 * emitted item list into the adapter, and restarts the enter transition that onViewCreated
 * postpones. The keyboard is hidden before navigating up.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_pixabay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.hideKeyboard
import app.ui.observeOnce
import app.ui.showKeyboardDelayed
import app.coroutine.signal
import app.databinding.PixabayPickerBinding3
import kotlinx.coroutines.launch
import app.ui.picker.HiltPixabayPickerFragmentBase
import app.ui.picker.PixabayAdapter

class PixabayPickerFragment : HiltPixabayPickerFragmentBase() {

    val viewModel: PixabayPickerVm by viewModels()
    private lateinit var binding: PixabayPickerBinding3
    lateinit var adapter: PixabayAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            viewModel.closeEvent.signal(viewModel.viewModelScope)
        }

        val trackIndex = arguments?.getInt("track_id") ?: 0
        // The argument is only copied while the view model still holds 0, so a recreated view
        // keeps an id already set; a missing argument yields 0.
        if (viewModel.trackId == 0) {
            viewModel.trackId = trackIndex
        }

        binding = PixabayPickerBinding3.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)

        adapter = PixabayAdapter(this, viewLifecycleOwner)

        binding.rv.apply {
            // Column count is taken from the purchase manager reached through the view model's
            // navigator.
            layoutManager = GridLayoutManager(requireContext(), viewModel.navigator.purchaseManager.getGridSpanCount())
            adapter = this@PixabayPickerFragment.adapter
        }

        // Resume the transition postponed in onViewCreated once the list is about to draw.
        binding.rv.apply {
            val observer = viewTreeObserver
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first so the postponed transition is started on
                    // the first pre-draw only.
                    binding.rv.viewTreeObserver.removeOnPreDrawListener(this)
                    startPostponedEnterTransition()
                    return true
                }
            })
        }

        // Both collectors run in the view lifecycle scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect {
                adapter.list = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.closeEvent.collect {
                hideKeyboard(requireContext(), binding.editText)
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the RecyclerView's reference to the adapter when the view is torn down.
        binding.rv.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // The flag lives in the view model, so the keyboard is shown only on the first resume, not
        // after recreation.
        if (viewModel.keyboardShown) return
        viewModel.keyboardShown = true
        showKeyboardDelayed(requireContext(), binding.editText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with startPostponedEnterTransition in the pre-draw listener registered in
        // onCreateView.
        postponeEnterTransition()
    }
}
