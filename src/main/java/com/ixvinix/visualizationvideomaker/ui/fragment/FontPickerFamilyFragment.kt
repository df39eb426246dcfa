/*
 * Shows one list row per font family in the font picker and fills the shared FontPickerVm list on
 * first use. It then reacts to the view model's flows: fonts refreshes the adapter, reloadRequests
 * opens the system document picker, scrollRequests navigates to the type screen and closeRequests
 * leaves the picker. A back press is routed into closeRequests, so closing always goes through the
 * same collector.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.FontPickerFamilyFragmentBinding
import j4.ActivityResultHandler
import jc.FlowCollectHelper
import jc.LifecycleHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mc.FontSource
import ob.FontStyleComparator
import qb.w
import xc.BaseFragment
import xc.FamilyClickHandler
import xc.FontItem
import xc.FontPickerAdapter

class FontPickerFamilyFragment : BaseFragment() {

    /**
     * Scoping to the nav_font_picker graph shares one view model, with its fonts and
     * selectedTrackIndex, across that graph's destinations for as long as the graph is on the back
     * stack.
     */
    private val viewModel: FontPickerVm by hiltNavGraphViewModels(R.id.nav_font_picker)
    private lateinit var binding: FontPickerFamilyFragmentBinding
    private lateinit var adapter: FontPickerAdapter
    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * this is done in a property initializer.
     */
    private val fontPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 4)
    )

    companion object {
        const val defaultTrackId = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LifecycleHelper.onBackPressed(requireActivity(), viewLifecycleOwner) {
            FlowCollectHelper.emitUnit(viewModel.closeRequests, viewModel.viewModelScope)
        }

        // Bundle.getInt returns 0 for a missing key, so defaultTrackId only applies when there are
        // no arguments at all.
        val selectId = arguments?.getInt("track_id") ?: defaultTrackId
        // The index is copied in only while it is still 0, so a recreated view keeps a nonzero
        // index already stored in the shared view model.
        if (viewModel.selectedTrackIndex == 0) viewModel.selectedTrackIndex = selectId

        binding = DataBindingUtil.inflate(
            inflater, R.layout.font_picker_family_fragment, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        adapter = FontPickerAdapter(viewLifecycleOwner, viewModel)
        binding.fontList.layoutManager = LinearLayoutManager(requireContext())
        binding.fontList.adapter = adapter

        // The list is built only while fonts is empty, so a recreated view reuses it. Only
        // "Regular" or unstyled fonts become rows. twoStyles counts every repository font of that
        // family, so a family with Regular and Bold gives a count of 2 and sets it true.
        if (viewModel.fonts.value.isEmpty()) viewModel.fonts.value =
            viewModel.fontRepository.fonts.filter { it.style == "Regular" || it.style == "" }
                .sortedWith(FontStyleComparator()).map {
                    FontItem(
                        title = it.family,
                        tag = it.family,
                        style = it.style,
                        twoStyles = viewModel.fontRepository.fonts.filter { f ->
                            f.family == it.family
                        }.size >= 2,
                        onChipClick = FontSource.FontSelectAction(
                            viewModel.fontRepository, it.family, it.style, false, false
                        ),
                        onLabelClick = FamilyClickHandler(viewModel)
                    )
                }

        FlowCollectHelper.viewLifecycleScope(this).launch {
            viewModel.fonts.collect { adapter.items = it }
        }

        // This collector uses the view lifecycle, so it stops when the view is torn down and a
        // recreated view starts a single new one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reloadRequests.collect {
                // The picker is restricted to openable documents with a font MIME type. Its result
                // is delivered to the fontPicker launcher's handler.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "font/*"
                }
                fontPicker.launch(intent)
            }
        }

        FlowCollectHelper.viewLifecycleScope(this).launch {
            viewModel.scrollRequests.collect {
                // navigate throws IllegalArgumentException when the action is not valid from the
                // current destination, for example on a repeated emission after leaving. The
                // exception is caught and passed to w instead of crashing.
                try {
                    findNavController().navigate(R.id.action_to_type)
                } catch (e: java.lang.IllegalArgumentException) {
                    w(this, e.toString())
                }
            }
        }

        FlowCollectHelper.viewLifecycleScope(this).launch {
            viewModel.closeRequests.collect {
                try {
                    // This uses the same guard as the scroll collector, so a close request
                    // arriving after the picker has already been left does not crash.
                    findNavController().navigate(R.id.action_close_font_picker)
                } catch (e: java.lang.IllegalArgumentException) {
                    w(this, e.toString())
                }
            }
        }

        return binding.root
    }
}
