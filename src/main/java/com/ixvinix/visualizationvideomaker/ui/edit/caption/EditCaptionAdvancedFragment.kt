/*
 * Inflates the caption panel layout, binds it to the EditCaptionVm scoped to the nav_edit_caption
 * graph, and keeps three toggle buttons in step with flows from that view model. When the view is
 * created, a block that sets editorState inactive is passed to observeOnce with the view lifecycle
 * owner. The align group gets an anchor toggle listener that holds this fragment, and
 * onDestroyView removes it again. Each flow is collected on the view lifecycle scope, so
 * collection stops when the view is destroyed.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.caption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EditCaptionPanelBinding2 as EditCaptionPanelBinding
import app.fragment.base.CaptionAnchorToggleListener
import app.fragment.base.HiltEditCaptionAdvancedFragment
import kotlinx.coroutines.launch
import ui.observeOnce

@AndroidEntryPoint
class EditCaptionAdvancedFragment : HiltEditCaptionAdvancedFragment() {

    /**
     * Scoped to the navigation graph, so EditCaptionColorFragment gets this same instance and both
     * panels share its state.
     */
    val viewModel: EditCaptionVm by hiltNavGraphViewModels(R.id.nav_edit_caption)
    /**
     * Assigned in onCreateView and read again in onDestroyView to detach listeners.
     */
    private lateinit var binding: EditCaptionPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.editorState.setActive(false)
        }

        binding = EditCaptionPanelBinding.inflate(inflater)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // ボタングループ初期化
        binding.alignGroup.addOnButtonCheckedListener(
            CaptionAnchorToggleListener(this@EditCaptionAdvancedFragment)
        )
        // ViewModelの状態をボタンに反映
        viewLifecycleOwner.lifecycleScope.launch {
            // A view that is not a MaterialButton ignores the value without any error.
            viewModel.styleButtonChecked.collect { value ->
                binding.styleButton.let { if (it is MaterialButton) it.isChecked = value }
            }
        }
        // Each flow needs its own launch, because collect suspends until its flow completes and
        // would hold back any later collect in the same coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playButtonChecked.collect { value ->
                binding.playButton.let { if (it is MaterialButton) it.isChecked = value }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.alignButtonChecked.collect { value ->
                binding.alignButton.let { if (it is MaterialButton) it.isChecked = value }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the listener that references this fragment so that it does not outlive the view.
        binding.alignGroup.clearOnButtonCheckedListeners()
    }
}
