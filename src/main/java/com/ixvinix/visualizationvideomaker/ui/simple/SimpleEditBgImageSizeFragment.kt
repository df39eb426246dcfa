/*
 * Hosts the background image size editor. It inflates SimpleEditBgImageSizeBinding and binds it to
 * SimpleEditBgImageSizeVm. Its observeOnce handler either hides the shown size pad or sends false
 * to pl. On resume it pulls the project's video track into sizeEditor, then syncs keepAspectRatio
 * and the pad label from it. On pause it autosaves through pl.adManager.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.observeOnce
import app.databinding.SimpleEditBgImageSizeBinding
import app.simple.BgSizeFragmentBase

class SimpleEditBgImageSizeFragment :
    BgSizeFragmentBase() {

    val viewModel by viewModels<SimpleEditBgImageSizeVm>()

    lateinit var binding: SimpleEditBgImageSizeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Back press hides the arrow pad if it is shown
        observeOnce(viewLifecycleOwner) {
            if (viewModel.sizeArrowPad.displayPadState.value) {
                viewModel.sizeArrowPad.toggleDisplayMode()
            } else {
                viewModel.pl.notifyBooleanEvent(false)
            }
        }

        binding = SimpleEditBgImageSizeBinding.inflate(inflater, null, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)

        return binding.root

    }

    override fun onPause() {
        super.onPause()
        viewModel.pl.adManager.autoSaveCurrent()
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // When no video track is found, the existing sizeEditor stays in place.
            pl.adManager.findVideoTrack()?.let { layer ->
                sizeEditor = layer
            }
            // This is read after the swap, so the toggle shows the fetched track's setting rather
            // than the previous editor's.
            keepAspectRatio.value = sizeEditor.imageTrack.keepAspectRatio
            sizeArrowPad.updateLabel()
        }
        // The reload is sent only after the editor, aspect flag and label are updated.
        viewModel.sizeEditor.notifyChange("reload")
        viewModel.sizeEditor.isSelected = false
    }
}
