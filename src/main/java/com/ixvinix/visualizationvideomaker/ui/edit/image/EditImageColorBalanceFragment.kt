/*
 * Builds the color balance screen from a data-binding layout tied to the EditImageVm shared across
 * the nav_edit_image graph. Taps on the three-button mode group go to a ToggleGroupListener. Three
 * coroutines in the view lifecycle scope copy the isAlignTop, isAlignCenter and isAlignBottom
 * flows onto the checked state of the first, second and third buttons. Those collectors end with
 * the view lifecycle, and onDestroyView removes the group's listeners.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.R
import app.databinding.AbstractEditImageBinding2
import app.editimage.init.ColorBalanceFragmentBase
import app.editimage.init.ToggleGroupListener
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ui.observeOnce

/**
 * 画面の読み込み(ViewとViewModelの関連付け)を実装する
 */
class EditImageColorBalanceFragment : ColorBalanceFragmentBase() {

    private lateinit var binding: AbstractEditImageBinding2
    /**
     * Not private, unlike the adjustment fragment's, but scoped the same way to the nav_edit_image
     * graph.
     */
    val viewModel by hiltNavGraphViewModels<EditImageVm>(R.id.nav_edit_image)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }

        binding = AbstractEditImageBinding2.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Register listener for the button group
        val listener = ToggleGroupListener(0, this)
        binding.modeGroup.addOnButtonCheckedListener(listener)

        // Synchronize component states and viewModel's color balance flow
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull drops nulls, so a flow still holding null leaves the button as it is
            // instead of unchecking it. The as? cast makes the assignment do nothing if the bound
            // view is not a MaterialButton.
            viewModel.isAlignTop.filterNotNull().collect { isChecked ->
                (binding.firstButton as? MaterialButton)?.isChecked = isChecked
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isAlignCenter.filterNotNull().collect { isChecked ->
                (binding.secondButton as? MaterialButton)?.isChecked = isChecked
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isAlignBottom.filterNotNull().collect { isChecked ->
                (binding.thirdButton as? MaterialButton)?.isChecked = isChecked
            }
        }

        return binding.root
    }

    /**
     * Clears every checked listener on modeGroup, including the one added in onCreateView, so the
     * group stops calling into this fragment once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregister listeners of the button group
        binding.modeGroup.clearOnButtonCheckedListeners()
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
