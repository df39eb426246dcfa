/*
 * Holds the import screen's state for data binding: busy and done flags, path and name text, an
 * enabled flag and the track list. Its channel tells the fragment to close.
 */
package com.ixvinix.visualizationvideomaker.ui.save

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import overlay.Track

class CodeImportVm(
    val pl: AppController
) : ViewModel() {

    /** [pl] under the name the binding reads. */
    @JvmField
    val project: AppController = pl

    @JvmField
    val channel = MutableSharedFlow<Unit>()

    @JvmField
    val isBusy = MutableStateFlow(false)
    @JvmField
    val isDone = MutableStateFlow(false)

    /**
     * Java sees List<Track> rather than List<? extends Track>.
     */
    @JvmSuppressWildcards
    @JvmField
    var items: List<Track> = listOf()

    @JvmField
    val pathText = MutableStateFlow("")
    @JvmField
    val nameText = MutableStateFlow("")
    @JvmField
    val isEnabled = MutableStateFlow(true)
}
