package com.ixvinix.visualizationvideomaker.ui.edit.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import editaudio.EditAudioVolumeBaseFragment
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditAudioBinding5
import extensions.observeOnce

/**
 * Volume editing screen. Shares [EditAudioVm] with the other screens
 * of the audio nav graph.
 */
class EditAudioVolumeFragment
    :
    EditAudioVolumeBaseFragment() {

    companion object {
        const val DEFAULT_ARG: Int = 0
    }

    // Set in onCreateView; onDestroyView reads it, so it must not run before a view has been
    // created.
    lateinit var binding: EditAudioBinding5

    /** Shared with the other screens of the audio nav graph. */
    private val viewModel: EditAudioVm by hiltNavGraphViewModels(
        R.id.nav_edit_audio
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs once for this view lifecycle and ends the edit with `false`; the caption screen
        // passes `true` instead.
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }
        // Inflated without the container; the navigation host attaches the returned root.
        binding = EditAudioBinding5.inflate(inflater)
        // Bind to `viewLifecycleOwner` so observers stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the slider's listeners registered through the binding.
        binding.mSliderBinding.slider.clearOnChangeListeners()
    }
}
