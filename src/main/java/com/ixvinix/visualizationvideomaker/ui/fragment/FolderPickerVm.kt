/*
 * Builds the list of output-folder choices, made of one default entry plus one entry per saved
 * URI, and publishes it on folders. Choosing a folder writes to the settings repository and then
 * signals outputChanged.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jc.FlowCollectHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import nb.Globals
import ob.SettingsRepository
import qb.DefaultFolderName
import qb.UriFolderName
import xc.FolderItem

class FolderPickerVm(
    private val globals: Globals, private val settingsRepository: SettingsRepository
) : ViewModel() {

    val folders = MutableSharedFlow<List<FolderItem>>()

    val refreshRequest = MutableSharedFlow<Unit>()

    val outputChanged = MutableSharedFlow<Unit>()

    fun loadFolders() {
        // The null entry stands for the default output folder
        val uris: List<Uri?> = listOf(null) + settingsRepository.savedUris()
        val items = uris.map {
            val name = it?.let { UriFolderName(globals.context, "dummy", it) }
                ?: DefaultFolderName(globals.context, "dummy")
            // The third argument is true for the entry that equals the current output URI. A null
            // output URI selects the default entry. The fourth argument is false only for the
            // default entry.
            FolderItem(
                name.name(), it, settingsRepository.outputUri() == it, it != null
            )
        }
        // compareBy puts false before true, so the default entry (uri null) comes first. Saved
        // folders follow, ordered by name.
        FlowCollectHelper.emitIn(
            folders, viewModelScope, items.sortedWith(compareBy<FolderItem>({ it.uri != null }, { it.name }))
        )
    }

    fun setOutputFolder(uri: Uri?) {
        // Null clears the output URI. A non-null URI goes to add instead of setOutputUri.
        if (uri == null) settingsRepository.setOutputUri(null) else settingsRepository.add(
            uri
        )
        FlowCollectHelper.emitUnit(outputChanged, viewModelScope)
    }
}
