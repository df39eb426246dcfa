/*
 * Builds the spectrum color-picking screen from a data-binding layout, backed by a ZenviNiaVm
 * scoped to the nav_edit_spectrum graph. onCreateView refreshes the picker, binds the layout, and
 * fills a three-column history grid from the picker and the history items. It then starts two
 * collectors: one copies each selected color into the picker view, and the other reloads the grid
 * whenever the history's enabled flow emits. On pause, the picker's current color goes to the
 * history.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import adapter.ColorHistoryAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.SpectrumBaseFragment
import com.ixvinix.visualizationvideomaker.R
import databinding.EditSpectrumColorFragmentBinding
import decoration.GridSpacingItemDecoration
import kotlinx.coroutines.launch

class ZenviNiaColorFragment : SpectrumBaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Any fragment that asks for ZenviNiaVm from the same nav graph gets this instance, so picker
     * and history state persist across these screens.
     */
    val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    private lateinit var binding: EditSpectrumColorFragmentBinding
    private lateinit var colorPickerHistoryAdapter: ColorHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        com.bumptech.glide.manager.f_2.p(this, viewLifecycleOwner) { viewModel.host.handleBack() }

        // The refresh runs before the layout is bound, so the binding's first read sees the
        // refreshed picker.
        viewModel.colorPicker.refresh()

        binding = DataBindingUtil.inflate(
            inflater, R.layout.edit_spectrum_color_fragment, container, false
        )
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel

        binding.includedPicker.rv.apply {
            // Each grid cell gets 12 of spacing on all four sides.
            val itemDecoration = GridSpacingItemDecoration(Rect(12, 12, 12, 12))
            addItemDecoration(itemDecoration)

            layoutManager = GridLayoutManager(requireContext(), 3)

            // With no animator, the grid does not animate items when the adapter is swapped below.
            itemAnimator = null

            // The adapter is kept in a field so that the history collector below can feed it new
            // items.
            colorPickerHistoryAdapter = ColorHistoryAdapter(
                viewLifecycleOwner, viewModel.colorPicker, viewModel.colorHistory.items
            )
            adapter = colorPickerHistoryAdapter
        }

        lifecycleScope.launch {
            // Every emission is pushed into the picker view for as long as the fragment's
            // lifecycleScope is active.
            viewModel.colorPicker.selectedColor.collect { newColor ->
                binding.includedPicker.colorPicker.setColor(newColor)
            }
        }

        lifecycleScope.launch {
            // The emitted value is ignored, so any emission reloads the current history items.
            viewModel.colorHistory.enabled.collect {
                // Detach and re-attach the adapter so the refreshed history is redrawn
                binding.includedPicker.rv.adapter = null
                colorPickerHistoryAdapter.update(viewModel.colorHistory.items)
                binding.includedPicker.rv.adapter = colorPickerHistoryAdapter
            }
        }

        return binding.root
    }

    override fun onPause() {
        // This runs on every pause, so the history is updated each time the screen leaves the
        // foreground.
        super.onPause()
        // Remember the currently picked color in the history
        viewModel.colorHistory.select(viewModel.colorPicker.color())
    }

}
