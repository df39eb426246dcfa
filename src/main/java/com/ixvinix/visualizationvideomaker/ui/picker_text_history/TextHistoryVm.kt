package com.ixvinix.visualizationvideomaker.ui.picker_text_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.coroutine.signal
import app.spectrum.visual.CaptionItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class TextHistoryVm(private val pl: AppController) : ViewModel() {

    val texts = pl.adController.textHistoryStore()
    val textFlow: MutableStateFlow<String> = MutableStateFlow("")
    val subtitleFlow: MutableStateFlow<String> = MutableStateFlow("")
    val noteFlow: MutableStateFlow<String> = MutableStateFlow("")
    val hasTextFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hasSubtitleFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hasNoteFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val events = MutableSharedFlow<Unit>()

    // The values under the names the text history binding reads: its three chips show the
    // title, the artist and the album, its list the history, and its button closes the screen.
    @JvmField
    val firstChipText: MutableStateFlow<String> = textFlow
    @JvmField
    val secondChipText: MutableStateFlow<String> = subtitleFlow
    @JvmField
    val thirdChipText: MutableStateFlow<String> = noteFlow
    @JvmField
    val firstChipVisible: MutableStateFlow<Boolean> = hasTextFlow
    @JvmField
    val secondChipVisible: MutableStateFlow<Boolean> = hasSubtitleFlow
    @JvmField
    val thirdChipVisible: MutableStateFlow<Boolean> = hasNoteFlow
    @JvmField
    val history = texts
    @JvmField
    val buttonClickEvents: MutableSharedFlow<Unit> = events

    /**
     * 0 matches DEFAULT_TRACK_ID and means unset; the fragment only assigns while it is still 0.
     */
    var trackId = 0

    /**
     * Flows are filled once from the current query; a has flag is false exactly when its field is
     * an empty string.
     */
    init {
        texts.updateQuery(pl.adManager.getMediaPath())
        textFlow.value = texts.title
        subtitleFlow.value = texts.artist
        noteFlow.value = texts.album
        hasTextFlow.value = texts.title.isNotEmpty()
        hasSubtitleFlow.value = texts.artist.isNotEmpty()
        hasNoteFlow.value = texts.album.isNotEmpty()
    }

    /** A chip's text chosen: [addText]. */
    fun selectText(text: String?) = addText(text)

    /** If [text] is not null, [text] is appended to the history and set on the current caption; then [events] is signalled */
    fun addText(text: String?) {
        // A null text skips the update but still signals, so the screen closes unchanged.
        if (text != null) {
            texts.addToHistory(text)
            (pl.adManager.findTrackById(trackId) as? CaptionItem)
                ?.let { it.text = text }
        }
        events.signal(viewModelScope)
    }
}
