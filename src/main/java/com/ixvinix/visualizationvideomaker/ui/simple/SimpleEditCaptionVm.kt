/*
 * Builds the caption list screen's rows: one row per caption track, followed by an add-text row.
 * The list is rebuilt whenever the controller's track list changes or a change event passes
 * CaptionInstanceCollector. Each new list is published on requestChannel from the view model
 * scope.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.spectrum.visual.CaptionItem
import app.billing.prefs.AppController
import app.coroutine.emitOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.simple.AddTextListItem
import app.simple.CaptionInstanceCollector
import app.simple.CaptionListItem
import app.simple.ListItem

class SimpleEditCaptionVm(
    val pl: AppController
) : ViewModel() {
    /**
     * A shared flow with no replay, so a list emitted while nothing collects is not delivered
     * later.
     */
    val requestChannel: MutableSharedFlow<List<ListItem>> = MutableSharedFlow()

    val emptyState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The app controller under the name the caption rows use to open a caption's screens. */
    @JvmField
    val container: AppController = pl

    /** The app controller under the name the add-text row uses to add a caption. */
    @JvmField
    val appController: AppController = pl

    init {
        viewModelScope.launch {
            pl.adManager.tracksFlow
                .collect(object: FlowCollector<List<*>> {
                    override suspend fun emit(value: List<*>) {
                        refreshCaptions()
                    }
                })
        }
        viewModelScope.launch {
            pl.adManager.changesFlow
                .collect(CaptionInstanceCollector(CaptionCollector(this@SimpleEditCaptionVm)))
        }
    }

    /**
     * Reads the track flow's current value rather than any emitted value, keeping only CaptionItem
     * entries in their order.
     */
    fun refreshCaptions() {
        val settings = ArrayList<ListItem>()
        settings.addAll(
            pl.adManager.tracksFlow.value
                .filterIsInstance<CaptionItem>()
                .map { CaptionListItem(it) }
        )
        // The add-text row is always appended last, so the list is never empty and emptyState is
        // set to false each time.
        settings.add(AddTextListItem())
        requestChannel.emitOn(viewModelScope, settings)
        emptyState.value = settings.isEmpty()
    }
}
