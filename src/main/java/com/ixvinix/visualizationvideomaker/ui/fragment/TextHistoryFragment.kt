/*
 * Lists saved history texts for one track. The fragment reads track_id from its arguments and
 * hands it to TextHistoryVm. It binds the layout and a RecyclerView adapter to that same view
 * model. It pops itself off the navigation stack when the view model emits an event or when back
 * is pressed.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.TextHistoryFragmentBinding
import com.ixvinix.visualizationvideomaker.R
import common.BaseFragment
import common.TextHistoryAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.addOnBackPressedCallback
import util.viewScope

class TextHistoryFragment : BaseFragment() {
    private lateinit var binding: TextHistoryFragmentBinding

    private val viewModel: TextHistoryVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // OnBackPressedCallbackの登録
        addOnBackPressedCallback(viewLifecycleOwner) { findNavController().navigateUp() }

        // 引数からトラックIDを取得
        val trackId = arguments?.getInt("track_id") ?: 0
        // The argument is copied only while the view model still holds 0, so a retained view model
        // keeps its id when the view is rebuilt. A missing argument yields 0, which stays as the
        // unset value.
        if (viewModel.trackId == 0) viewModel.trackId = trackId

        // バインディングを初期化
        binding = DataBindingUtil.inflate(inflater, R.layout.text_history_fragment, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel

        // RecyclerViewの準備
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter shares the view model and the view's lifecycle owner with the layout
        // binding.
        val adapter = TextHistoryAdapter(this.viewLifecycleOwner, viewModel)
        binding.recyclerView.adapter = adapter

        // 画面遷移をオブザーブ
        viewScope().launch { viewModel.events.collect(NavigateUpHandler(this@TextHistoryFragment)) }

        return binding.root
    }

    /**
     * TextHistoryVm.commit emits on events after each pick, so every commit ends with this
     * navigateUp.
     */
    private class NavigateUpHandler(private val fragment: TextHistoryFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.findNavController().navigateUp()
        }
    }
}
