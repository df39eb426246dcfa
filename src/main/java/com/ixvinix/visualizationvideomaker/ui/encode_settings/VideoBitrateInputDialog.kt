/*
 * A dialog fragment for entering a video bitrate: it inflates a data-bound layout and adds a focus
 * listener and length filter to the input. It then collects two flows from VideoBitrateInputVm.
 * Any event closes the dialog, and the error flag recolors the text.
 */
package com.ixvinix.visualizationvideomaker.ui.encode_settings

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.setupDialog
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.VideoBitrateInputDialogBinding
import app.drarovan.EditTextFocusListener
import app.drarovan.LimitedLengthFilter
import app.drarovan.VideoBitrateInputDialogBase
import kotlinx.coroutines.launch
import utils.showKeyboardDelayed

@AndroidEntryPoint
class VideoBitrateInputDialog : VideoBitrateInputDialogBase() {

    private lateinit var binding: VideoBitrateInputDialogBinding
    val viewModel: VideoBitrateInputVm by viewModels()

    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoBitrateInputDialogBinding.inflate(inflater, null, false).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = this@VideoBitrateInputDialog
            // Assign focus listener to the EditText
            editVideoBitrate.onFocusChangeListener = EditTextFocusListener(editVideoBitrate, this@VideoBitrateInputDialog)
            editVideoBitrate.filters = arrayOf(LimitedLengthFilter())
        }
        // Each emission on events, such as the one apply() sends, navigates up and closes the
        // dialog; collection stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                findNavController().navigateUp()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hasError.collect { hasError ->
                val color = TypedValue()
                // Passing true resolves references, so color.data holds the final theme color:
                // colorError when out of range, otherwise colorOnBackground.
                requireContext().theme.resolveAttribute(
                    if (hasError) R.attr.colorError else R.attr.colorOnBackground,
                    color, true
                )
                binding.editVideoBitrate.setTextColor(color.data)
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag lives in the view model, so it survives fragment recreation; the keyboard opens
        // only on the first resume.
        if (!viewModel.focusHandled) {
            // Focus on the EditText at the first launch.
            viewModel.focusHandled = true
            requireContext().showKeyboardDelayed(binding.editVideoBitrate)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupDialog runs only when the fragment has a dialog; it is skipped when dialog is null.
        dialog?.let {
            setupDialog(it)
        }
    }

}
