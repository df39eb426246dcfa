/*
 * Shows the fonts as a vertical list that always mirrors the view model's visibleFonts flow, and
 * turns back presses, close requests and font selections into navigation. The view model is shared
 * across the nav_font_picker graph, so its state and events are the same instance other screens in
 * that graph see. Back presses only emit into closeRequests, and the closeRequests collector is
 * what calls navigateUp. A selection leaves through the close action instead. All three collectors
 * run in the view's lifecycleScope and stop when the view is destroyed.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.visualizationvideomaker.R
import jc.addBackPressedCallback
import jc.emitIn
import kotlinx.coroutines.launch
import pb.FontPickerTypeFragmentBinding
import xc.BaseFragment
import xc.FontPickerAdapter

class FontPickerTypeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the nav_font_picker navigation graph, so every fragment in that graph gets this
     * same instance while the graph is on the back stack.
     */
    private val viewModel: FontPickerVm by hiltNavGraphViewModels(R.id.nav_font_picker)

    private lateinit var binding: FontPickerTypeFragmentBinding

    private lateinit var adapter: FontPickerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is bound to viewLifecycleOwner and removed with the view; it does not
        // navigate itself but emits a close request for the collector below to handle.
        addBackPressedCallback(requireActivity(), viewLifecycleOwner) {
            viewModel.run {
                closeRequests.emitIn(viewModelScope)
            }
        }

        binding = DataBindingUtil.inflate(
            inflater, R.layout.font_picker_type_fragment, container, false
        )
        // Lets observable values bound in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        // recycler view
        adapter = FontPickerAdapter(viewLifecycleOwner, viewModel)
        binding.fontsRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.fontsRecycler.adapter = adapter

        // sync items
        viewLifecycleOwner.lifecycleScope.launch {
            // The adapter always shows the latest filtered list; collection is tied to the view's
            // lifecycleScope, so it ends when the view is destroyed.
            viewModel.visibleFonts.collect { list ->
                adapter.items = list
            }
        }

        // other events
        viewLifecycleOwner.lifecycleScope.launch {
            // closeRequests has no replay, so an emission made while this collector is not active
            // is not delivered here.
            viewModel.closeRequests.collect {
                try {
                    // An IllegalArgumentException from navigation is logged and swallowed, which
                    // keeps this collector alive for later events.
                    findNavController().navigateUp()
                } catch (e: IllegalArgumentException) {
                    // log under the app tag, qualified by the calling scope
                    val tag: Any = this
                    val message = e.toString()
                    Log.w(
                        if (tag !is String) "vvmaker[${tag.javaClass.simpleName}]"
                        else if (tag.isEmpty()) "vvmaker" else "vvmaker[$tag]",
                        message
                    )
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fontSelections.collect {
                try {
                    // A selection closes the picker through the graph's close action rather than
                    // navigateUp, so where it lands depends on that action's target.
                    findNavController().navigate(R.id.action_close_font_picker, null)
                } catch (e: IllegalArgumentException) {
                    // log under the app tag, qualified by the calling scope
                    val tag: Any = this
                    val message = e.toString()
                    Log.w(
                        if (tag !is String) "vvmaker[${tag.javaClass.simpleName}]"
                        else if (tag.isEmpty()) "vvmaker" else "vvmaker[$tag]",
                        message
                    )
                }
            }
        }
        return binding.root
    }
}
