/*
 * Lets the user toggle bold and italic caption styling through a view model shared across the
 * caption-edit graph. Toggle listeners write each button's checked state into the view model, and
 * two view-lifecycle coroutines copy non-null state values back onto the buttons, so values set
 * elsewhere show up here.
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
import app.databinding.EditCaptionStyleBinding
import app.fragment.base.InjectableFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.ui.observeOnce

class EditCaptionStyleFragment : InjectableFragment() {

    /**
     * Shared by fragments of the nav_edit_caption graph, so the font states outlive this view.
     */
    val viewModel by hiltNavGraphViewModels<EditCaptionVm>(R.id.nav_edit_caption)
    lateinit var binding: EditCaptionStyleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }

        binding = EditCaptionStyleBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.styleToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                when (checkedId) {
                    // Only the isBold button drives the weight state; other buttons in this group
                    // are ignored.
                    R.id.isBold -> viewModel.fontWeightState.value = isChecked
                }
            }
            it.italicsToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                when (checkedId) {
                    R.id.isItalics -> viewModel.fontStyleState.value = isChecked
                }
            }
        }

        // update toggle states
        viewLifecycleOwner.lifecycleScope.launch {
            // Null is skipped, so the buttons keep their layout state until a value is set.
            viewModel.fontWeightState.filterNotNull().collect {
                (binding.boldButton as? MaterialButton)?.isChecked = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fontStyleState.filterNotNull().collect {
                (binding.italicButton as? MaterialButton)?.isChecked = it
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the destroyed view's toggle groups from writing into the longer-lived view model.
        binding.styleToggleGroup.clearOnButtonCheckedListeners()
        binding.italicsToggleGroup.clearOnButtonCheckedListeners()
    }
}
