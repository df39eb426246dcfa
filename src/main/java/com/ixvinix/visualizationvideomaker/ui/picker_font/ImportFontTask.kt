package com.ixvinix.visualizationvideomaker.ui.picker_font

import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.yk
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.AppFile
import coroutine.emitOn
import coroutine.signal
import app.encoder.FileNameParts
import logging.AppLog
import provider.ContentQueries
import app.spectrum.visual.CaptionItem
import java.io.File
import java.io.FileOutputStream

/**
 * Copies the picked document into the font directory, registers it, applies it to the caption
 * track and closes the picker; any failure only logs and shows a message.
 */
class ImportFontTask(
    private val fragment: FontPickerFamilyFragment,
    private val uri: Uri
) : () -> Unit {

    override fun invoke() {
        val fontManager = fragment.viewModel.appController.preferences
        val context = fontManager.context
        val fontFile = try {
            // Only the last path segment of the display name is kept, and an empty name, "." or
            // ".." is rejected, so the copy stays inside the font directory.
            val fileName = ContentQueries.queryString(
                context, uri, OpenableColumns.DISPLAY_NAME
            )?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: throw Exception("Can't open font file (2)")
            val input = context.contentResolver.openInputStream(uri)
                ?: throw Exception("Can't open font file (3)")
            val dir = fontManager.getFontDirectory()
                ?: throw Exception("Can't open import font dir")
            val temp = AppFile(dir, fileName)
            input.use { i ->
                FileOutputStream(temp.file).use { o ->
                    yk.i(i, o)
                }
            }
            // A file that yields Typeface.DEFAULT is treated as unreadable and removed before
            // failing.
            if (Typeface.createFromFile(temp.path) == Typeface.DEFAULT) {
                temp.deleteFile()
                throw Exception("Can't create typeface")
            }
            val new = FileNameParts(temp, true)
            val fonts = fontManager.fonts
            // A font with the same base name and suffix is not added twice; the copied file still
            // overwrites the one on disk.
            if (fonts.none { it.baseName == new.baseName && it.suffix == new.suffix }) {
                fonts.add(FileNameParts(temp, true))
            }
            new
        } catch (e: Throwable) {
            AppLog.error(e, "Import font failed")
            null
        }
        if (fontFile != null) {
            (fragment.viewModel.appController.tracks.findTrack(fragment.viewModel.trackId) as? CaptionItem)?.also {
                it.setFontFamilyAndType(
                    fontFile.baseName,
                    fontFile.suffix
                )
                it.changes.notifyChange(it, "applyFont")
            }
            fragment.viewModel.closeFlow.signal(fragment.viewModel.viewModelScope)
            fragment.viewModel.appController.notifier.messages.emitOn(
                fragment.viewModel.appController,
                fragment.getString(R.string.font_was_successfully_imported)
            )
        } else {
            fragment.viewModel.appController.logMessage(
                fragment.getString(R.string.font_import_failed)
            )
        }
    }
}
