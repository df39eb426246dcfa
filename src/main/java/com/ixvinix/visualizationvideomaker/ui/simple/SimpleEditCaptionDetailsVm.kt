/*
 * Keeps one caption item's text and enabled flag in step with state flows that a details screen
 * binds to. On creation it sets the text history query to the current media path. It then starts
 * three collectors in viewModelScope. The first feeds changesFlow through two wrapper collectors
 * whose innermost stage copies an item's text into captionFlow. The others copy captionFlow back
 * into captionDetails.text and enabledFlow into captionDetails.isEnabled, and each write is
 * skipped when the value already matches.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import overlay.CaptionElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.search.SearchHistory
import app.simple.CaptionDetailsFilterCollector
import app.simple.CaptionDetailsInstanceCollector
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.CaptionItem

class SimpleEditCaptionDetailsVm(
    val pl: AppController
) : ViewModel() {
    val repository: SearchHistory = pl.adController.textHistoryStore()

    /** The text history, under the name the details binding reads its history flag from. */
    @JvmField
    val sharedState: SearchHistory = repository

    /** The app controller under the name the details binding's buttons use. */
    @JvmField
    val appContainer: AppController = pl

    fun getCaptionDetails() = captionDetails
    @JvmField
    var captionDetails = CaptionItem(CaptionElement().apply { id = 0 }, { _: AudioTrackState, _: String -> })

    val enabledFlow = MutableStateFlow(false)
    fun getCaptionFlow() = captionFlow
    @JvmField
    val captionFlow = MutableStateFlow<String?>(null)

    @JvmField
    val loadingFlow = MutableStateFlow(false)

    init {
        // Runs before the collectors are launched, so the query holds the media path before any
        // change is collected.
        repository.updateQuery(pl.adManager.getMediaPath())

        viewModelScope.launch {
            pl.adManager.changesFlow.collect(
                CaptionDetailsInstanceCollector(
                    CaptionDetailsFilterCollector(
                        CaptionTextCollector<CaptionItem>(this@SimpleEditCaptionDetailsVm),
                        this@SimpleEditCaptionDetailsVm
                    )
                )
            )
        }

        viewModelScope.launch {
            enabledFlow.collect { enabled ->
                if (captionDetails.isEnabled != enabled) {
                    captionDetails.isEnabled = enabled
                }
            }
        }

        viewModelScope.launch {
            // filterNotNull drops the initial null, so this path never writes null into
            // captionDetails.text.
            captionFlow.filterNotNull().collect(
                EditTextCollector<String>(this@SimpleEditCaptionDetailsVm)
            )
        }
    }

    /**
     * Copies the text from captionFlow into captionDetails.
     */
    class EditTextCollector<T>(private val vm: SimpleEditCaptionDetailsVm) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            if (vm.captionDetails.text != value) {
                // The unchecked cast holds because the only instance built here uses String and
                // its source is filtered to non-null values.
                vm.captionDetails.text = value as String
            }
        }
    }

    /**
     * Mirrors the text of a received caption item into captionFlow.
     */
    class CaptionTextCollector<T>(private val vm: SimpleEditCaptionDetailsVm) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            // Throws ClassCastException if anything other than a CaptionItem, including null,
            // reaches this stage.
            value as CaptionItem
            if (vm.captionFlow.value != value.text) {
                vm.captionFlow.value = value.text
            }
        }
    }
}
