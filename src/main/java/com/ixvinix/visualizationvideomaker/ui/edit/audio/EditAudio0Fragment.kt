/*
 * Sets up the first audio edit page. It inflates the edit-audio binding, hands it the shared
 * EditAudioVm and initializes that view model with the track id from the fragment arguments. A
 * block registered through observeOnce on the view lifecycle puts the track's enabled flag back to
 * savedEnabled and pauses the mediator. Each resume reports this screen's name to the app
 * controller.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.ui.observeOnce
import app.databinding.EditAudioBinding
import editaudio.BaseEditAudioFragment

class EditAudio0Fragment : BaseEditAudioFragment() {

    /**
     * The view model is scoped to the nav_edit_audio graph, so every fragment in that graph gets
     * this same instance, including the range page.
     */
    private val viewModel: EditAudioVm by hiltNavGraphViewModels(R.id.nav_edit_audio)
    private lateinit var binding: EditAudioBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            // Put the track back into the state it had before editing started
            viewModel.mediator.trackState?.isEnabled = viewModel.savedEnabled
            viewModel.mediator.pause()
        }

        binding = EditAudioBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        // Bundle.getInt already returns 0 for a missing key, and the elvis covers missing
        // arguments. Id 0 then goes through the lookup in initVm, and an id with no AudioItem only
        // leads to a posted pause.
        val trackId = arguments?.getInt("track_id") ?: 0
        // initVm does its work only on the first call, so a recreated view does not snapshot or
        // disable the track a second time.
        viewModel.initVm(trackId)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.pl.onScreenChanged("EditAudio0Fragment")
    }
}
