/*
 * Shows an OK/Cancel dialog reporting a media file error, filled from MediaErrorViewModel with
 * fixed title and message string resources. onCreateView configures the view model, binds it to
 * the dialog_ok_cancel layout and starts collecting its dismissEvent, closing the dialog on every
 * emission. onViewCreated then applies the window setup to the dialog.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.DialogOkCancelBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewScope
import kotlinx.coroutines.launch
import util.setupWindow
import views.MediaErrorViewModel

@AndroidEntryPoint
class MediaErrorInformDialog : DialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: DialogOkCancelBinding

    private val viewModel: MediaErrorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // setup and the isShowing reset both run before the view model is handed to the binding,
        // and they run again each time the view is recreated.
        viewModel.setup(
            requireActivity(),
            R.string.media_file_error,
            R.string.media_file_error_message
        )
        viewModel.isShowing.value = false

        // This shadows the inflater parameter with one built from the fragment's context; the root
        // is inflated without a parent because the dialog hosts it.
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_ok_cancel, null, false)
        // With the view's lifecycle owner set, the binding observes view model state only while
        // this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewScope.launch {
            viewModel.dismissEvent.collect {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ?. call skips window setup when the fragment has no dialog.
        dialog?.setupWindow()
    }
}
