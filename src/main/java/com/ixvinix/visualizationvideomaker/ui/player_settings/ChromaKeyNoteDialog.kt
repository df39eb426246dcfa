/*
 * Shows a chroma-key note as a dialog whose layout is bound to the dialog itself, and dismisses it
 * from the block handed to observeOnce on the view lifecycle.
 */
package com.ixvinix.visualizationvideomaker.ui.player_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ChromaKeyNoteDialogBinding
import ui.observeOnce
import base.BaseDialog

class ChromaKeyNoteDialog : BaseDialog() {

    lateinit var binding: ChromaKeyNoteDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            dismiss()
        }
        binding = ChromaKeyNoteDialogBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout's vm variable is this dialog, so binding expressions reach the dialog's own
        // public members.
        binding.vm = this
        return binding.root
    }
}
