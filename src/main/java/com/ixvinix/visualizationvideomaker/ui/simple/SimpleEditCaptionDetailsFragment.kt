/*
 * Builds the caption editing screen. On each view creation it makes sure the view model holds a
 * caption, reusing the loaded one or looking it up by the "track_id" argument, and then seeds the
 * enabled, text and line-mode flows from it. The view is inflated with data binding tied to the
 * view model. Two collectors launched in the view lifecycle push those flows into the button and
 * text input, the button-group listeners are cleared when the view is destroyed, and pausing
 * deselects the caption.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.databinding.AbstractSimpleCaptionDetailsBinding
import kotlinx.coroutines.launch
import app.simple.ArrowKeyCaptureMovementMethod
import app.simple.CaptionDetailsFocusListener
import app.simple.CaptionDetailsFragmentBase
import app.simple.CaptionDetailsMuteListener
import app.simple.CaptionDetailsTrackError
import app.spectrum.visual.CaptionItem
import app.ui.observeOnce

/**
 * A fragment class for editing [CaptionItem].
 */
class SimpleEditCaptionDetailsFragment : CaptionDetailsFragmentBase() {

    // The view model is scoped to this fragment, which acts as its own store owner.
    val viewModel: SimpleEditCaptionDetailsVm by run {
        // The owner is resolved at most once and then shared by the store, extras and factory
        // suppliers; NONE adds no locking around that first resolution.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, StoreOwnerSupplier(FragmentSupplier(this)))
        createViewModelLazy(
            SimpleEditCaptionDetailsVm::class,
            StoreSupplier(ownerLazy),
            CreationExtrasSupplier(ownerLazy),
            FactorySupplier(this, ownerLazy)
        )
    }

    lateinit var binding: AbstractSimpleCaptionDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }

        run {
            // A missing arguments bundle gives id 0, and Bundle.getInt also returns 0 when the key
            // is absent.
            val trackIdInt = arguments?.getInt("track_id") ?: 0
            val vm = viewModel
            val captionDetails = vm.captionDetails
            // A non-zero track id means the view model already holds a caption, so its values are
            // republished without a lookup; loadingFlow keeps whatever value it had.
            if (captionDetails.track.id != 0) {
                vm.enabledFlow.value = captionDetails.isEnabled
                vm.captionFlow.value = vm.captionDetails.text
            } else {
                // Look up the caption track to edit by the id passed in the arguments
                val caption = vm.pl.adManager.findTrackById(trackIdInt) as? CaptionItem
                if (caption != null) {
                    vm.captionDetails = caption
                    vm.pl.adManager.setCurrentTrackData(caption)
                    // True when the text has a line break, for example "a\nb", which makes
                    // SingleLineStateCollector allow multi-line input.
                    vm.loadingFlow.value = caption.text.contains('\n')
                    vm.enabledFlow.value = vm.captionDetails.isEnabled
                    vm.captionFlow.value = vm.captionDetails.text
                } else {
                    CaptionDetailsTrackError(vm).invoke()
                }
            }
        }

        // The binding must exist before the collectors below launch, because both of them read it.
        binding = AbstractSimpleCaptionDetailsBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.textInput.onFocusChangeListener = CaptionDetailsFocusListener(this)
        binding.textInput.movementMethod = ArrowKeyCaptureMovementMethod()

        val muteListener = CaptionDetailsMuteListener(this)
        binding.group.addOnButtonCheckedListener(muteListener)

        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and are launched again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.enabledFlow.collect(CheckedStateCollector(this@SimpleEditCaptionDetailsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingFlow.collect(SingleLineStateCollector(this@SimpleEditCaptionDetailsFragment))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the mute listener added in onCreateView so it does not stay attached past this
        // view.
        binding.group.clearOnButtonCheckedListeners()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Clears the selection flag on the edited caption whenever the fragment is paused.
        viewModel.captionDetails.isSelected = false
    }
}
