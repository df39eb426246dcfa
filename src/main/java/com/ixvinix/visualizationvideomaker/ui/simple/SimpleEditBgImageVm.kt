package com.ixvinix.visualizationvideomaker.ui.simple

import overlay.ImageTrack
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.simple.BgImageInstanceCollector
import app.simple.BgImageSecondInstanceCollector
import app.simple.fetchBgImage
import app.spectrum.visual.ImageEditor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SimpleEditBgImageVm(val pl: AppController) : ViewModel() {
    /**
     * Placeholder editor, enabled at index 0, until editorState supplies the real one.
     */
    @JvmField
    var editor = ImageEditor(
        ImageTrack().apply {
            id = 0
            isEnabled = true
        },
        BgImageNoOpCallback.instance
    )

    /**
     * Last image path seen; compared against incoming tracks to decide whether to refresh.
     */
    var imagePath = ""

    @JvmField
    val enabledFlow = MutableStateFlow(false)
    val nameFlow = MutableStateFlow("")
    @JvmField
    val loadingFlow = MutableStateFlow(false)
    @JvmField
    val busyFlow = MutableStateFlow(false)
    val labelFlow = MutableStateFlow("")
    val hintFlow = MutableStateFlow("")
    val visibleFlow = MutableStateFlow(false)
    val errorFlow = MutableStateFlow("")

    /** The app controller under the name the image screen's buttons use. */
    @JvmField
    val project: AppController = pl

    // The values under the names the image file row binding reads: the file name as its title,
    // the image size as its subtitle, the error message as its caption, the path of the image it
    // loads, and whether the error is shown.
    @JvmField
    val vmTitleFlow: MutableStateFlow<String> = hintFlow
    @JvmField
    val vmSubtitleFlow: MutableStateFlow<String> = nameFlow
    @JvmField
    val vmCaptionFlow: MutableStateFlow<String> = errorFlow
    @JvmField
    val vmImagePathFlow: MutableStateFlow<String> = labelFlow
    @JvmField
    val vmVisibleFlow: MutableStateFlow<Boolean> = visibleFlow

    init {
        with(viewModelScope) {
            launch {
                pl.adManager.tracksFlow.map { pl.adManager.findVideoTrack() }.collect(
                    BgImageInstanceCollector(
                        BgImageEditorCollector(
                            this@SimpleEditBgImageVm
                        )
                    )
                )
            }

            launch {
                pl.adManager.changesFlow.collect(
                    BgImageSecondInstanceCollector(
                        BgImageStateCollector(
                            this@SimpleEditBgImageVm
                        )
                    )
                )
            }

            // enabled flags
            launch {
                // User toggles on enabledFlow are pushed into the editor; the collector skips
                // values that already match.
                enabledFlow.collect(BgImageEnabledCollector(this@SimpleEditBgImageVm))
            }

            launch {
                // Every store change triggers a full refresh, including a new fetch.
                pl.stateStore.defaultEvent.collect(BgImageRefreshCollector(this@SimpleEditBgImageVm))
            }
        }
    }

    /**
     * Syncs enabledFlow from the editor first, then starts a fetch in viewModelScope, which ends
     * with the view model.
     */
    fun refreshState() {
        enabledFlow.value = editor.isEnabled
        viewModelScope.launch { fetchBgImage(this@SimpleEditBgImageVm) }
    }
}
