/*
 * Shows the preset screen's color grid across two RecyclerViews, sharing the VPresetVm scoped to
 * the navigation graph whose id arrives in the "view_model_nav_id" argument. onCreateView inflates
 * the binding, binds its listState to the view model's trackPanel, and passes both lists,
 * trackPanel and the view lifecycle owner to ColorPickerIncludeHelper.mediateGrid. onDestroyView
 * then detaches both adapters from the lists.
 */
package app.preset

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import app.databinding.AbstractRecyclerListBinding
import app.colorgrid.ColorPickerIncludeHelper

/**
 * プリセット画面でカラーグリッドを表示するためのフラグメント。
 */
class ColorPickerFragment : Fragment() {

    private lateinit var presetVm: VPresetVm

    private lateinit var binding: AbstractRecyclerListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ナビゲーショングラフのバックスタックエントリに紐づくViewModelを取得
        val navId = arguments?.getInt("view_model_nav_id") ?: -1
        presetVm = hiltNavGraphViewModels<VPresetVm>(navId).value

        val binding = AbstractRecyclerListBinding.inflate(
            inflater, null, false
        ).also { this.binding = it }
        // The view lifecycle owner ties binding updates to this view, not to the whole fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listState = presetVm.trackPanel

        // RecyclerViewを設定
        ColorPickerIncludeHelper.mediateGrid(
            presetVm.pl,
            viewLifecycleOwner,
            presetVm.trackPanel,
            binding.firstList,
            binding.secondList
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.firstList.adapter = null
        binding.secondList.adapter = null
    }

}
