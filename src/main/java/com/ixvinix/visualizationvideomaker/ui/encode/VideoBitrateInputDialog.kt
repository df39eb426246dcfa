/*
 * Shows a dialog for typing a video bitrate. The data-bound layout reaches this fragment through a
 * variable. The input field gets a focus listener and an input filter. Any event from the view
 * model navigates up, which closes the dialog.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseDialogFragment
import base.BitrateFocusListener
import base.BitrateInputFilter
import com.ixvinix.visualizationvideomaker.R
import databinding.DialogVideoBitrateInputBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import widget.DialogUtils

class VideoBitrateInputDialog : BaseDialogFragment() {

    private val viewModel by viewModels<VideoBitrateInputVm>()
    lateinit var binding: DialogVideoBitrateInputBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_video_bitrate_input, null, false
        )
        // Layout expressions can observe the view model's flows only once a lifecycle owner is
        // set.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.bitrateInput.onFocusChangeListener = BitrateFocusListener(this)
        binding.bitrateInput.filters = arrayOf(BitrateInputFilter())

        // Close the dialog whenever the view model emits an event
        lifecycleScope.launch {
            viewModel.events.collect {
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copied into a local so the null check smart-casts; getDialog() is null when this
        // fragment is not shown as a dialog.
        val dialog = dialog
        if (dialog != null) {
            DialogUtils.fitWidth(dialog)
        }
    }
}
