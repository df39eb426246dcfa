/*
 * Shows the pattern presets in a grid and shares a VPresetVm scoped to the navigation graph whose
 * id is passed in the arguments. Each emission of the view model's tracks flow replaces the
 * adapter's list while the view exists. The adapter is detached from the list when the view is
 * destroyed.
 */
package app.preset

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PresetListBinding
import app.ui.SpacingItemDecoration
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VPresetPatternFragment : Fragment() {

    private lateinit var presetVm: VPresetVm

    private lateinit var binding: PresetListBinding

    private lateinit var adapter: PatternPresetAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // -1 applies only when there are no arguments at all; a missing key gives getInt's default
        // of 0.
        val navId = arguments?.getInt("view_model_nav_id") ?: -1
        presetVm = hiltNavGraphViewModels<VPresetVm>(navId).value

        binding = PresetListBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = presetVm

        // The column count comes from the purchase manager rather than being fixed.
        val listLayoutManager = GridLayoutManager(
            requireContext(), presetVm.pl.purchaseManager.getGridSpanCount()
        )
        val listDivider = SpacingItemDecoration(binding.presetList, verticalDiv = false)
        binding.presetList.apply {
            layoutManager = listLayoutManager
            addItemDecoration(listDivider)
        }

        adapter = PatternPresetAdapter(viewLifecycleOwner, presetVm)
        binding.presetList.adapter = adapter

        // Launched in the view's lifecycle scope, so collection ends when the view is destroyed,
        // even though the fragment may outlive it.
        viewLifecycleOwner.lifecycleScope.launch {
            presetVm.tracks.collect {
                adapter.list = it
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter drops the list's link to it once the view is gone.
        binding.presetList.adapter = null
    }
}
