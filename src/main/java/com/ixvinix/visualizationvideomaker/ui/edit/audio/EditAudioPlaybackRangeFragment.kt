/*
 * Sets up the playback range page, which shares the nav-graph-scoped EditAudioVm with the other
 * audio edit pages. It binds EditAudioBinding3 to that view model and hides the range slider's
 * floating value labels. A block registered through observeOnce pauses the mediator. When the view
 * is destroyed, the change listeners are removed from the slider.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.ui.observeOnce
import app.databinding.EditAudioBinding3
import editaudio.BaseEditRangeFragment

class EditAudioPlaybackRangeFragment : BaseEditRangeFragment() {

    private val viewModel: EditAudioVm by hiltNavGraphViewModels(R.id.nav_edit_audio)
    private lateinit var binding: EditAudioBinding3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pauses playback when this view's lifecycle ends.
        observeOnce(viewLifecycleOwner) {
            viewModel.mediator.pause()
        }

        binding = EditAudioBinding3.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            // The unqualified name is the binding's variable, and the qualified this picks the
            // fragment's property.
            this.viewModel = this@EditAudioPlaybackRangeFragment.viewModel
        }

        // Hidden labels leave the times to the view model, which formats them into startLabel,
        // endLabel and lengthLabel.
        binding.rangeSliderLayout.rangeSlider.setLabelBehavior(
            com.google.android.material.slider.LabelFormatter.LABEL_GONE
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is still set here, so the listeners are removed from the slider that belongs
        // to the view being torn down.
        binding.rangeSliderLayout.rangeSlider.clearOnChangeListeners()
    }
}
