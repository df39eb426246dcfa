/*
 * Shows the α presets in a two-column grid bound to the VPresetVm scoped to the navigation graph
 * named by the "view_model_nav_id" argument. onCreateView binds the view model to the layout, sets
 * up the grid layout, spacing decoration and an AlphaPresetAdapter, then collects presetVm.presets
 * and hands each emitted list to the adapter. onDestroyView removes the adapter from the
 * RecyclerView.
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
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import app.databinding.VPresetListBinding
import app.ui.SpacingItemDecoration
import app.ui.isPortrait
import kotlinx.coroutines.launch

/**
 * α Preset を表示するためのフラグメント。
 */
class VPresetAlphaFragment : Fragment() {

    private lateinit var presetVm: VPresetVm

    private lateinit var adapter: AlphaPresetAdapter
    private lateinit var binding: VPresetListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ナビゲーショングラフのバックスタックエントリに紐づくViewModelを取得
        val navId = arguments?.getInt("view_model_nav_id") ?: -1
        presetVm = hiltNavGraphViewModels<VPresetVm>(navId).value

        val binding = VPresetListBinding.inflate(
            inflater, null, false
        ).also { this.binding = it }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = presetVm

        // RecyclerViewを設定
        val context = requireContext()
        presetVm.pl.context.isPortrait()
        // A span count of 2 puts two presets on each row.
        val layoutManager = GridLayoutManager(context, 2)
        binding.presetList.layoutManager = layoutManager
        binding.presetList.addItemDecoration(SpacingItemDecoration(binding.presetList, true))
        // A new adapter is built for every created view, since it holds the view lifecycle owner.
        adapter = AlphaPresetAdapter(viewLifecycleOwner, presetVm)
        binding.presetList.adapter = adapter

        // presets監視
        viewLifecycleOwner.lifecycleScope.launch {
            // collect keeps running until the view lifecycle scope is cancelled when the view is
            // destroyed, so updates stop with the view.
            presetVm.presets.collect {
                // Each emission replaces the adapter's whole list.
                adapter.list = it
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.presetList.adapter = null
    }

}
