package com.ixvinix.visualizationvideomaker.ui.picker_folder

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.emitOn
import kotlinx.coroutines.flow.MutableSharedFlow
import app.output.MediaStoreOutputFile
import app.output.SafOutputFile
import app.ui.picker_folder.FolderListener
import app.billing.prefs.AppController

class FolderPickerVm(
    pl: AppController
) : ViewModel() {
    private val platform = pl
    val settings = pl.adController

    val foldersFlow = MutableSharedFlow<List<FolderListener>>()

    val pickRequests = MutableSharedFlow<Unit>()
    val dismissRequests = MutableSharedFlow<Unit>()

    /** Shows a message to the user (a folder that cannot be written to). */
    fun post(message: String) = platform.logMessage(message)

    /** Lists the folders again (after a folder row removed its folder). */
    fun reload() = loadFolders()

    /**
     * The first entry is the MediaStore output, which cannot be removed; SAF entries follow.
     */
    fun loadFolders() {
        // The null entry stands for the default MediaStore output
        val list = listOf<Uri?>(null, *settings.outputSAFUriList.toTypedArray())
            .map { uri ->
                val outputFile = if (uri == null) MediaStoreOutputFile(platform, "dummy")
                        else SafOutputFile(platform, "dummy", uri)
                // A folder is the default when its uri equals the saved one, so a null saved value
                // marks MediaStore.
                FolderListener(
                    outputFile.getStorageName(),
                    uri,
                    isDefaultOutput = settings.outputSAFUri == uri,
                    isRemovable = uri != null
                )
            }
        // Sorted by storage name, then non-removable before removable when names tie, since false
        // sorts before true.
        foldersFlow.emitOn(viewModelScope, list.sortedWith(compareBy({ it.storageName }, { it.isRemovable })))
    }
}
