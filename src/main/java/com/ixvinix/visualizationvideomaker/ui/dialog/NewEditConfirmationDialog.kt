/*
 * Asks the user to confirm starting a new edit and acts on the answer. The view model supplies
 * texts to the bound ok-cancel layout and exposes OK and cancel event flows, and two coroutines on
 * the view lifecycle collect them. OK releases the audio player, builds default tracks, auto-saves
 * and sets them through the controller's adManager, then navigates home. Cancel only dismisses.
 */
package com.ixvinix.visualizationvideomaker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ads.AdsUtils
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import audio.AudioEditState
import javax.inject.Inject
import app.databinding.OkCancelDialogBinding
import kotlinx.coroutines.launch
import app.dialog.BaseDialogFragment
import app.dialog.NavigateHomeAction
import app.ui.setupDialog

@AndroidEntryPoint
class NewEditConfirmationDialog : BaseDialogFragment() {
    @Inject
    lateinit var audioPlayerMediator: AudioEditState

    internal val vm: OkCancelVm by viewModels()

    private lateinit var binding: OkCancelDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Audio is released as soon as the view is built, whatever the user later picks, and OK
        // releases it again before the tracks are swapped.
        audioPlayerMediator.release()
        vm.setup(R.string.start_new_edit, R.string.start_new_edit_confirmation)

        binding = OkCancelDialogBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        viewLifecycleOwner.lifecycleScope.launch {
            vm.okEvent.collect {
                audioPlayerMediator.release()
                with(vm.pl.adManager) {
                    // The default tracks are materialized once, so autoSave and setTracks receive
                    // the same list.
                    val deliveringTracks = createDefaultTracks().toList()
                    autoSave(deliveringTracks)
                    setTracks(deliveringTracks)
                }
                AdsUtils.runOnMain(NavigateHomeAction(this@NewEditConfirmationDialog))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.cancelEvent.collect {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { setupDialog(it) }
    }
}
