package com.ixvinix.visualizationvideomaker.ui.picker_font

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.billing.prefs.FontManager
import coroutine.signal
import dagger.hilt.android.lifecycle.HiltViewModel
import fontpicker.FontTypeItem
import app.spectrum.visual.CaptionItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class FontPickerVm @Inject constructor(
    val pl: AppController
) : ViewModel() {

    val fontManager: FontManager = pl.preferences

    val fontsState: MutableStateFlow<List<FontTypeItem>> =
        MutableStateFlow(emptyList())
    val fontList: MutableStateFlow<List<FontTypeItem>> =
        MutableStateFlow(emptyList())

    var fontIndex: Int = 0

    val messages = MutableSharedFlow<Unit>()
    val events = MutableSharedFlow<Unit>()

    /**
     * Neither signal flow keeps a replay, so an emit with no active collector is dropped.
     */
    val backSignal = MutableSharedFlow<Unit>()
    val closeSignal = MutableSharedFlow<Unit>()


    fun applyFont(position: FontTypeItem) {
        // A fontIndex that points at something other than a CaptionItem makes the cast yield null,
        // so no font is set but the picker still closes.
        val caption = pl.adManager.itemAt(fontIndex) as? CaptionItem
        caption?.run {
            setFontFamilyAndType(position.family, position.type)
            // Tells listeners about the change so the caption is refreshed after its font changes.
            changeListener.onItemChanged(this, "applyFont")
        }
        closeSignal.signal(viewModelScope)
    }
}
