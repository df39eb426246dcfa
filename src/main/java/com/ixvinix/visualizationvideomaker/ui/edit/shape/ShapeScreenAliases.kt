package com.ixvinix.visualizationvideomaker.ui.edit.shape

import app.billing.prefs.AppController
import app.colorgrid.ColorPickerViewModel
import app.databinding.AbstractRecyclerListBinding
import app.databinding.ColorPanelBinding
import app.spectrum.visual.AudioTrackState
import app.track.TrackDataRepository
import app.ui.SliderViewModel
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlinx.coroutines.CoroutineScope
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import overlay.RectangleParams
import kotlin.reflect.KMutableProperty0

// Members and parameters of the libraries and of the app under the names that the shape screens use.

/** addOnButtonCheckedListener. */
fun MaterialButtonToggleGroup.addListener(listener: MaterialButtonToggleGroup.OnButtonCheckedListener) =
    addOnButtonCheckedListener(listener)

/** clearOnButtonCheckedListeners. */
fun MaterialButtonToggleGroup.release() = clearOnButtonCheckedListeners()

/** The colour history list. */
val ColorPanelBinding.colorList get() = rvColorHistory

/** The included grid lists. */
val ColorPanelBinding.listsInclude get() = toolbarBinding
val AbstractRecyclerListBinding.primaryList get() = firstList
val AbstractRecyclerListBinding.secondaryList get() = secondList

/** The track list's findTrackById, changesFlow and setCurrentTrackData. */
fun TrackDataRepository.findTrack(id: Int) = findTrackById(id)
val TrackDataRepository.trackUpdates get() = changesFlow
fun TrackDataRepository.setEditingTrack(track: AudioTrackState) = setCurrentTrackData(track)

/** The track's id. */
var RectangleParams.variant: Int
    get() = id
    set(value) { id = value }

/** A slider whose step is [unit]. */
fun SliderViewModel(
    title: String, minValue: Float, maxValue: Float, unit: Float, initialValue: Float, valueOffset: Float,
    valueProvider: () -> Float, onValueChange: (Float) -> Unit, labelFormat: String = "%.1f",
) = SliderViewModel(title = title, minValue = minValue, maxValue = maxValue, step = unit, initialValue = initialValue,
    valueOffset = valueOffset, valueProvider = valueProvider, onValueChange = onValueChange, labelFormat = labelFormat)

/** A touch pad: [onDrag] gets the move, [actions] are its menu; [shareDragValues] makes its arrows grow and shrink. */
fun TouchPadControls(
    parentScope: CoroutineScope, editor: AppController, displayed: KMutableProperty0<Boolean>,
    xProvider: () -> Float, yProvider: () -> Float, onDrag: (Float, Float) -> Unit,
    shareDragValues: Boolean = false, actions: List<TouchPadAction> = emptyList(),
) = TouchPadControls(parentScope, editor, displayed, xProvider, yProvider, onDrag,
    isExpanded = shareDragValues, menuItems = actions)

/** A touch pad menu entry. */
fun TouchPadAction(kind: TouchPadAction.Id, onAction: () -> Unit) = TouchPadAction(kind, onAction)

/** A colour picker on the colour that [selectedColorProvider] reads; [onClose] is its done button. */
fun ColorPickerViewModel(
    editor: AppController, selectedColorProvider: () -> Int, onColorChanged: (Int, Boolean) -> Unit,
    onClose: () -> Unit,
) = ColorPickerViewModel(editor, selectedColorProvider, onColorChanged, onDone = onClose)
