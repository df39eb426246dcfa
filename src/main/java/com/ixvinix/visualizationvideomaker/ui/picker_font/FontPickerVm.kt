package com.ixvinix.visualizationvideomaker.ui.picker_font

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.billing.prefs.FontManager
import app.coroutine.signal
import dagger.hilt.android.lifecycle.HiltViewModel
import fontpicker.FontFamilyItem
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
    val fontList: MutableStateFlow<List<FontFamilyItem>> =
        MutableStateFlow(emptyList())

    /** Id of the caption track the chosen font is applied to. */
    var trackId: Int = 0

    val messages = MutableSharedFlow<Unit>()
    val events = MutableSharedFlow<Unit>()

    /**
     * Neither signal flow keeps a replay, so an emit with no active collector is dropped.
     */
    val backSignal = MutableSharedFlow<Unit>()
    val closeSignal = MutableSharedFlow<Unit>()
    val openDocumentFlow = MutableSharedFlow<Unit>()
    val navigateToTypeFlow = MutableSharedFlow<Unit>()

    /** The family page's first button: leaves the picker, as the back key does there. */
    @JvmField
    val prevAction: MutableSharedFlow<Unit> = closeSignal

    /** The family page's second button: asks the screen to open a font file to import. */
    @JvmField
    val nextAction: MutableSharedFlow<Unit> = openDocumentFlow

    /** The type page's button: goes back to the family list, as the back key does there. */
    @JvmField
    val buttonClicks: MutableSharedFlow<Unit> = backSignal


    fun applyFont(position: FontTypeItem) {
        // A trackId that points at something other than a CaptionItem makes the cast yield null,
        // so no font is set but the picker still closes.
        val caption = pl.adManager.findTrackById(trackId) as? CaptionItem
        caption?.run {
            setFontFamilyAndType(position.family, position.type)
            // Tells listeners about the change so the caption is refreshed after its font changes.
            notifyChange("applyFont")
        }
        closeSignal.signal(viewModelScope)
    }
}
