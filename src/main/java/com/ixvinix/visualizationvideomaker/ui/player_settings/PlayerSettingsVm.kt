package com.ixvinix.visualizationvideomaker.ui.player_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.billing.prefs.AppController

class PlayerSettingsVm(val pl: AppController) : ViewModel() {
	@JvmField
	val appController = pl
	val trackRepository = pl.adManager
	val appSettings = pl.adController

	/** Set while "clear image cache" runs. */
	val clearingFlow = MutableStateFlow(false)
	val navigateUpEvents = MutableSharedFlow<Unit>()

	/**
	 * Each state is seeded from stored settings, so the screen opens showing the saved values
	 * before any collector runs.
	 */
	val indexState = MutableStateFlow(trackRepository.getBackgroundColor())
	val defaultStyleState = MutableStateFlow(trackRepository.getDefaultStyle())
	val resolutionState = MutableStateFlow(appSettings.renderingQuality)
	val allowSwipeToMoveState = MutableStateFlow(appSettings.allowSwipeToMove)
	val allowPinchToResizeState = MutableStateFlow(appSettings.allowPinchToResize)
	/**
	 * The label states start empty and are filled by the collectors. StateFlow hands its current
	 * value to each new collector, so they are filled right after init.
	 */
	val labelState = MutableStateFlow("")
	val aspectRatioState = MutableStateFlow("")
	val resolutionLabelState = MutableStateFlow("")
	val showFpsState = MutableStateFlow(appSettings.showFpsOnPreview)
	val flagState = MutableStateFlow(false)
	val messageFlow = MutableSharedFlow<Any>()

	/**
	 * The screen's binding: the pinch-to-resize, swipe-to-move and FPS switches, the background
	 * colour, aspect ratio and preview quality with their labels, the cache clear in progress
	 * (the clear button is disabled meanwhile) and the top button's navigate-up signal.
	 */
	@JvmField val autoPlayEnabled = allowPinchToResizeState
	@JvmField val loopEnabled = allowSwipeToMoveState
	@JvmField val fadeEnabled = showFpsState
	@JvmField val backgroundColor = indexState
	@JvmField val backgroundColorText = labelState
	@JvmField val aspectRatio = defaultStyleState
	@JvmField val aspectRatioText = aspectRatioState
	@JvmField val previewQuality = resolutionState
	@JvmField val previewQualityText = resolutionLabelState
	@JvmField val renderBusy = clearingFlow
	@JvmField val resetSignal = navigateUpEvents

	/** Clears the preset thumbnails and the image disk cache in viewModelScope; nothing waits for it. */
	fun clearImageCache() {
		viewModelScope.launch { app.playersettings.clearImageCache(this@PlayerSettingsVm) }
	}

	/**
	 * Every collector below runs in viewModelScope and stops when the ViewModel is cleared.
	 */
	init {
		// Keep the labels in sync with the selections and persist toggled settings
		viewModelScope.launch {
			indexState.collect(IndexLabelCollector(this@PlayerSettingsVm))
		}
		viewModelScope.launch {
			defaultStyleState.collect(SummaryCollector(this@PlayerSettingsVm))
		}
		viewModelScope.launch {
			resolutionState.collect(TitleCollector(this@PlayerSettingsVm))
		}
		viewModelScope.launch {
			allowSwipeToMoveState.collect(LoopFlagCollector(this@PlayerSettingsVm))
		}
		viewModelScope.launch {
			allowPinchToResizeState.collect(AutoPlayFlagCollector(this@PlayerSettingsVm))
		}
		viewModelScope.launch {
			showFpsState.collect(VisibleFlagCollector(this@PlayerSettingsVm))
		}
	}

	/**
	 * StateFlow skips values equal to the current one, so unchanged settings cause no relabelling.
	 */
	fun refresh() {
		indexState.value = trackRepository.getBackgroundColor()
		defaultStyleState.value = trackRepository.getDefaultStyle()
		resolutionState.value = appSettings.renderingQuality
	}

	/** After a setting was changed from a popup: the states and labels follow it. */
	fun commit() = refresh()

	/** Leaving the screen saves the track list with its background and aspect ratio. */
	fun onStop() {
		trackRepository.autoSaveCurrent()
	}
}
