/*
 * Sets up the caption text editing screen on a view model shared across the caption nav graph. On
 * the first view creation for that view model it loads the caption track named by the `track_id`
 * argument, snapshots it and launches the view model's collectors; on later creations it only
 * refreshes. A collector tied to the view switches the title input between single-line and
 * multi-line from `isEditing`. The toggle group reflects and edits the edit-boundary setting, and
 * the callback passed to `observeOnce` saves the caption's current state and finishes the edit.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.caption

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.fragment.base.AlignCenterCollector
import app.fragment.base.AlignLeftCollector
import app.fragment.base.AlignRightCollector
import app.fragment.base.CaptionEditTextFocusListener
import app.fragment.base.CaptionFlagCollectorSeven
import app.fragment.base.CaptionFlagCollectorSix
import app.fragment.base.CaptionFlagCollectorTen
import app.fragment.base.CaptionFlagCollectorThirteen
import app.fragment.base.CaptionFlagCollectorTwentyThree
import app.fragment.base.CaptionFlagCollectorTwentyTwo
import app.fragment.base.EditCaptionInitialize3
import app.fragment.base.EditCaptionInitialize4
import app.fragment.base.EditCaptionInitialize5
import app.fragment.base.HiltEditCaption0Fragment
import app.fragment.base.HorizontalArrowKeyMovementMethod
import app.fragment.base.ToggleCheckListener
import app.fragment.base.TrackErrorReporter
import ads.AdsUtils
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditCaptionBinding10
import extensions.observeOnce
import kotlinx.coroutines.launch
import app.spectrum.visual.CaptionItem

/**
 * Text editing screen of a caption track.
 */
class EditCaption0Fragment
    : HiltEditCaption0Fragment() {

    companion object {

        const val DEFAULT_ARG: Int = 0
    }

    // Assigned in onCreateView and read again in onDestroyView; reading it before onCreateView
    // throws UninitializedPropertyAccessException.
    lateinit var binding: EditCaptionBinding10

    /** Shared with the other screens of the caption nav graph. */
    val viewModel: EditCaptionVm
        by hiltNavGraphViewModels(R.id.nav_edit_caption)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Registered before inflation; on leaving, the caption's edits are kept (the discard
        // button puts back the copy taken during setup) and the edit ends with `true`.
        observeOnce(this, viewLifecycleOwner) {
            // Keep the caption as it is now before leaving.
            val vm = viewModel
            val caption = vm.captionStyle
            caption.updateSnapshot(caption.createSnapshot())
            vm.editorState.finishEdit(true)
        }

        binding = EditCaptionBinding10.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.titleInput.run {
            onFocusChangeListener = CaptionEditTextFocusListener(this, this@EditCaption0Fragment)
            movementMethod = HorizontalArrowKeyMovementMethod()
        }

        // The button is checked before the listener is added below, so setting the saved state
        // does not fire ToggleCheckListener.
        if (viewModel.editorState.showEditBoundary.get()) {
            binding.toggleGroup.check(R.id.show_edit_boundary)
        }

        binding.toggleGroup.addOnButtonCheckedListener(ToggleCheckListener(0, this))

        // A missing bundle or a missing key both give 0, which is then looked up like any other
        // id.
        val trackId = arguments?.getInt("track_id") ?: 0
        val vm = viewModel
        // Because the view model outlives the view, this flag keeps setup and the collector
        // launches to one run per view model; recreated views only refresh.
        if (vm.isReady) {
            // Already initialized; just refresh.
            vm.refresh(true)
        } else {
            // Set before the lookup, so even a failed lookup still starts the collectors once and
            // is not retried.
            vm.isReady = true
            val editorState = vm.editorState
            vm.captionSource.updateQuery(editorState.editor.getMediaPath())
            val editor = editorState.editor
            // The safe cast yields null both when no track has this id and when the track is not a
            // CaptionItem; both cases go to the error reporter.
            val raw = editor.findTrackById(trackId) as? CaptionItem
            if (raw != null) {
                vm.captionStyle = raw
                // Selection follows the current edit-boundary setting.
                raw.isSelected = editorState.showEditBoundary.get()
                // Snapshot used by the restore button.
                raw.snapshot = raw.createSnapshot()
                raw.flag = false
                editor.setCurrentTrackData(raw)
                // Multi-line mode starts on only if the text already holds a newline: "A\nB" gives
                // true, "AB" gives false.
                vm.isEditing.value = '\n' in raw.text
                vm.refresh(true)
            } else {
                // No caption track with this id.
                AdsUtils.runOnMain(TrackErrorReporter(vm))
            }

            // Start the view model's collectors.
            vm.viewModelScope.launch { EditCaptionInitialize3(vm) }
            // These run in viewModelScope, so they keep running after the view is destroyed; the
            // isReady guard stops duplicates on later creations.
            vm.viewModelScope.launch { EditCaptionInitialize4(vm) }
            vm.viewModelScope.launch { EditCaptionInitialize5(vm) }
            vm.viewModelScope.launch { CaptionFlagCollectorSix(vm).collect() }
            vm.viewModelScope.launch { AlignLeftCollector(vm).collect() }
            vm.viewModelScope.launch { AlignCenterCollector(vm).collect() }
            vm.viewModelScope.launch { AlignRightCollector(vm).collect() }
            vm.viewModelScope.launch { CaptionFlagCollectorSeven(vm).collect() }
            vm.viewModelScope.launch { CaptionFlagCollectorTen(vm).collect() }
            vm.viewModelScope.launch { CaptionFlagCollectorThirteen(vm).collect() }
            vm.viewModelScope.launch { CaptionFlagCollectorTwentyTwo(vm).collect() }
            vm.viewModelScope.launch { CaptionFlagCollectorTwentyThree(vm).collect() }
        }

        // Collected in the view's lifecycleScope, so each new view starts its own collector and it
        // stops when that view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isEditing.collect { editing ->
                if (editing) {
                    binding.titleInput.run {
                        isSingleLine = false
                        // The multi-line flag lets Enter insert a line break instead of acting as
                        // a single-line action.
                        inputType = InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    }
                } else {
                    binding.titleInput.run {
                        isSingleLine = true
                        inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the ToggleCheckListener added in onCreateView so the toggle group no longer
        // calls into this fragment.
        binding.toggleGroup.clearOnButtonCheckedListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen's name on every resume, including returns from other screens.
        viewModel.editorState.onScreenChanged("EditCaption0Fragment")
    }
}
