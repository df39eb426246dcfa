/*
 * Edits one text track's text in a full-window dialog that has no title bar. The dialog passes the
 * track id from its arguments to the view model and binds the layout to it. It then puts focus on
 * the edit field and asks for the soft keyboard. When the block given to LifecycleHelper.onStop
 * runs, the view model saves the text and emits a save event. The dialog answers that event by
 * navigating up, and a failed load emits the same event, so a missing track closes the dialog.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.EditTextDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import helper.LifecycleHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import threading.UiThread

/**
 * Dialog for editing text track.
 * */
@AndroidEntryPoint
class EditTextDialog : DialogFragment() {

    private lateinit var binding: EditTextDialogBinding

    private val viewModel: EditTextVm by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.ThemeOverlay)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        LifecycleHelper.onStop(this@EditTextDialog, viewLifecycleOwner) {
            viewModel.saveText()
        }
        // A missing argument becomes id 0, and load only stores a nonzero id once, so a recreated
        // view keeps the text already being edited.
        val trackId = arguments?.getInt("track_id") ?: 0
        viewModel.load(trackId)

        binding = DataBindingUtil.inflate(inflater, R.layout.edit_text_dialog, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Every save event pops this dialog off the navigation back stack, whether it came from
        // saveText or from a failed load.
        lifecycleScope.launch {
            viewModel.saveEvents.collect { findNavController().navigateUp() }
        }

        // Focus and the keyboard are requested inside a posted block rather than inline, because
        // the returned view is not attached yet while this method runs.
        UiThread.post {
            binding.editText.requestFocus()
            val imm = viewModel.globals.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager
            imm?.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
        }
        return binding.root
    }
}
