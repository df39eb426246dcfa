/*
 * Runs the shadow editing screen for one spectrum track: a color tab and an offset tab, backed by
 * ZenviNiaShadowVm. onCreateView first loads the track's shadow values, then inflates the binding
 * and builds the tabs. Tab choice is kept in the view model's selectedTab, so it survives view
 * recreation. Coroutines bound to the view lifecycle react to back events, close requests and
 * arrow-pad visibility. The color controller runs only between onResume and onPause.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.colorgrid.ColorPickerIncludeHelper
import com.google.android.material.tabs.TabLayout
import com.ixvinix.visualizationvideomaker.R
import app.coroutine.signal
import app.ui.observeOnce
import app.databinding.ZenviNiaShadowBinding
import zenvinia.HiltSpectrumShadowFragment
import kotlinx.coroutines.launch
import app.ui2.TabItem

// 編集画面でのシャドウの編集 (スペクトラムの編集のサブ画面)
class ZenviNiaShadowFragment : HiltSpectrumShadowFragment() {

    private lateinit var binding: ZenviNiaShadowBinding

    private val viewModel: ZenviNiaShadowVm by viewModels()

    private val tabTitles = listOf(
        TabItem(R.string.color),
        TabItem(R.string.offset)
    )

    /**
     * The track id comes from the REQUEST_KEY argument; a missing argument gives 0.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 戻る操作を ViewModel に伝える
        observeOnce(this, viewLifecycleOwner) {
            viewModel.tabEvents.signal(viewModel.viewModelScope)
        }

        // 引数を取得する
        val trackId = arguments?.getInt(REQUEST_KEY) ?: 0

        // Loading happens before binding.vm is set, so the layout binds to the track's visual
        // rather than the placeholder; on a recreated view this only refreshes state.
        viewModel.loadShadowParams(trackId)
        binding = ZenviNiaShadowBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        tabTitles.forEach { item ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab()
                    .setText(getText(item.textId))
            )
        }

        // タブのデフォルトの選択を設定する
        val defaultTab = viewModel.selectedTab.value
        // The tab is restored from the view model before the listener is attached, so restoring it
        // does not write back to selectedTab. For example, a stored 1 reopens the offset tab.
        binding.tabLayout.let { tabLayout ->
            tabLayout.selectTab(tabLayout.getTabAt(defaultTab))
        }

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Tab positions follow tabTitles order: 0 is color and 1 is offset.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.selectedTab.value = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )

        // ViewModel からのイベントを受け付ける
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tabEvents.collect {
                // Back from the offset tab returns to the color tab; back from the color tab
                // leaves the screen.
                if (viewModel.selectedTab.value == 1)
                    // オフセットのタブから色のタブに戻す
                    binding.tabLayout.let { tabLayout ->
                        tabLayout.selectTab(tabLayout.getTabAt(0))
                    }
                else
                    findNavController().navigateUp()
            }
        }
        // Emitted when the edited track disappears from the track list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigateUpEvents.collect {
                findNavController().navigateUp()
            }
        }
        ColorPickerIncludeHelper.bind(
            viewModel.preferences, viewLifecycleOwner,
            viewModel.colorController, binding.colorInclude
        )

        // The offset tab is enabled and fully opaque only while the arrow pad is shown; otherwise
        // it is dimmed to 0.3 alpha.
        viewLifecycleOwner.lifecycleScope.launch {
            // オフセットのタブの有効状態を切り替える
            viewModel.isArrowPadVisible.collect { isVisible ->
                binding.tabLayout.getTabAt(1)?.view?.isEnabled = isVisible
                binding.tabLayout.getTabAt(1)?.view?.alpha = if (isVisible) 1.0f else 0.3f
            }
        }
        return binding.root
    }

    /**
     * Detaches the color include's list adapters once the view is destroyed; the view model
     * outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.colorInclude.let {
            it.rvColorHistory.adapter = null
            it.toolbarBinding.firstList.adapter = null
            it.toolbarBinding.secondList.adapter = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stop in onPause, so the color controller is active only while the screen is
        // resumed.
        viewModel.colorController.start()
    }

    override fun onPause() {
        super.onPause()
        viewModel.colorController.stop()
    }

    companion object {
        /**
         * Argument key for the track id; DEFAULT_TAB_INDEX 0 is the color tab and seeds
         * selectedTab.
         */
        const val REQUEST_KEY = "track_id"
        const val DEFAULT_TAB_INDEX = 0
    }
}
