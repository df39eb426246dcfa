/*
 * Shows the caption shadow settings as three tabs (Preset, Color, Offset) over a pager, bound to
 * an EditCaptionVm shared across the nav_edit_caption graph. onCreateView builds the pager, links
 * it to the tabs through a TabLayoutMediator and collects alignedRightState to turn the third tab
 * on or off. onDestroyView undoes the mediator and pager wiring before the base class tears down
 * the view.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.caption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditCaptionBaseBinding
import app.fragment.base.AltEditCaptionPagerAdapter
import app.fragment.base.HiltEditCaptionShadowFragment
import kh.v_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.observeOnce

class EditCaptionShadowFragment : HiltEditCaptionShadowFragment() {

    private val viewModel: EditCaptionVm by hiltNavGraphViewModels(R.id.nav_edit_caption)

    private lateinit var binding: EditCaptionBaseBinding

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        observeOnce(this, viewLifecycleOwner) {
            viewModel.editorState.setShown(false)
        }
        binding = EditCaptionBaseBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            // With swiping off, the page changes only when a tab is picked through the mediator.
            pager.isUserInputEnabled = false
            pager.adapter = AltEditCaptionPagerAdapter(this@EditCaptionShadowFragment)
            // Each position indexes ShadowTab.entries, so the adapter must report no more than
            // three pages or this lookup throws.
            val strategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = getString(ShadowTab.entries[position].titleResId)
            }
            tabLayoutMediator = TabLayoutMediator(tabs, pager, strategy).also {
                it.attach()
            }
            // Running in the view lifecycle scope stops collection when the view is destroyed, so
            // the tabs of an old view are never touched.
            viewLifecycleOwner.lifecycleScope.launch {
                // The third tab is only usable while the flow reports true
                viewModel.alignedRightState.collect(v_2.a(FlowCollector<Boolean> {
                    // Tab 2 is Offset by enum order; the safe calls skip the update if that tab or
                    // its view is missing.
                    tabs.getTabAt(2)?.view?.isEnabled = it
                    tabs.getTabAt(2)?.view?.alpha = if (it) 1f else 0.3f
                }))
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Detach first so the mediator stops listening to the tabs and pager before the adapter is
        // cleared.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.pager.adapter = null
        super.onDestroyView()
    }

    enum class ShadowTab(val titleResId: Int) {
        Preset(R.string.preset),
        Color(R.string.color),
        Offset(R.string.offset);
    }
}
