/*
 * Shows the simple-mode spectrum editor as a tabbed pager. The spectrum and preset view models
 * both live in the view-model store of the nav_simple_edit_spectrum back-stack entry, so they
 * outlive this view. onCreateView binds both models to the layout, links the tabs to the pager,
 * initializes the preset model and refreshes the spectrum whenever that model asks; onDestroyView
 * undoes this. Pausing auto-saves the current work, and resuming re-selects the image track and
 * refreshes.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvinix.visualizationvideomaker.R
import app.databinding.VPresetPagerBinding
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import app.simple.SpectrumFragmentBase
import app.simple.SpectrumPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SimpleZenviNiaFragment: SpectrumFragmentBase() {

    private var binding: VPresetPagerBinding? = null

    val navArgs = bundleOf("view_model_nav_id" to R.id.nav_simple_edit_spectrum)

    /**
     * The entry is resolved when a view model is first read, so that destination must be on the
     * back stack by then.
     */
    private val spectrumNavController = lazy(SpectrumNavControllerProvider(this))

    val spectrumVm: SimpleZenviNiaVm by createViewModelLazy(
        viewModelClass = SimpleZenviNiaVm::class,
        storeProducer = SpectrumViewModelStoreProvider(spectrumNavController),
        factoryProducer = SpectrumViewModelFactoryProvider(this, spectrumNavController)
    )

    private val presetNavController = lazy(PresetNavControllerProvider(this))
    /**
     * This uses the same back-stack entry as spectrumVm, so both view models share its store.
     */
    private val presetVm: VPresetVm by createViewModelLazy(
        viewModelClass = VPresetVm::class,
        storeProducer = PresetViewModelStoreProvider(presetNavController),
        factoryProducer = PresetViewModelFactoryProvider(this, presetNavController)
    )

    private var tabLayoutMediator: TabLayoutMediator? = null

    enum class Tab(@StringRes private val titleResId: Int, @DrawableRes private val iconResId: Int) {
        Preset(R.string.pattern, R.drawable.ic_graphic_eq),
        Color(R.string.color, R.drawable.ic_palette),
        Alpha(R.string.transparency, R.drawable.ic_blur_on),
        Options(R.string.other_options, R.drawable.ic_settings);
        fun icon(): Int = iconResId
        fun title(): Int = titleResId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent; the fragment manager attaches the returned root.
        val inflated =
            DataBindingUtil.inflate<VPresetPagerBinding>(
                inflater,
                R.layout.simple_edit_spectrum_fragment,
                null,
                false
            )
        binding = inflated
        inflated.lifecycleOwner = viewLifecycleOwner
        inflated.spectrumViewModel = spectrumVm
        binding!!.viewModel = presetVm

        val viewPager = binding!!.pager
        // Swiping is off, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = SpectrumPagerAdapter(this)

        // Each pager position indexes Tab.values(), so the adapter must not have more pages than
        // the four tabs.
        tabLayoutMediator = TabLayoutMediator(
            binding!!.tabs, binding!!.pager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = getString(Tab.values()[position].title())
        }
        tabLayoutMediator!!.attach()

        presetVm.initialize(false)

        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs under the view's lifecycle, so refresh requests stop reaching
            // the fragment once the view is destroyed.
            presetVm.refreshRequest.collect(SpectrumRefreshCollector(this@SimpleZenviNiaFragment))
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The preset view model outlives this view, so it is reset before the tab and pager links
        // are dropped.
        presetVm.reset()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // Clearing the adapter lets the pager let go of this fragment before the binding is
        // dropped.
        binding!!.pager.adapter = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        spectrumVm.pl.adManager.autoSaveCurrent()
    }

    override fun onResume() {
        super.onResume()
        val vm = spectrumVm
        // Without an image track, the previous spectrumState stays in use.
        val track = vm.pl.adManager.findImageTrack()
        if (track != null) {
            vm.spectrumState = track
        }
        if (vm.refreshPending) {
            vm.refreshPending = false
            vm.refresh()
        }
        vm.refresh()
        spectrumVm.spectrumState.notifyChange("update")
        spectrumVm.spectrumState.isSelected = false
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

}
