/*
 * Copies a font document picked by the user into the app's font directory and checks that it loads
 * as a typeface. It then registers the font in the font list and applies it to the picker's track.
 * Each picked URI creates one task, which the fragment invokes at once and which runs on the
 * calling thread. Any failure along the way is logged and reported with the failure message.
 * Success applies the font to a caption track, fires the close signal and reports success.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_font

import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.AppFile
import app.coroutine.signal
import app.encoder.FileNameParts
import logging.Logger
import provider.ContentQueries
import app.spectrum.visual.CaptionItem
import java.io.File
import java.io.FileOutputStream

/**
 * The class implements () -> Unit, so a caller can create and run it in one expression.
 */
class ImportFontTask(
    private val fragment: FontPickerFamilyFragment,
    private val uri: Uri
) : () -> Unit {

    override fun invoke() {
        val fontManager = fragment.viewModel.pl.preferences
        val context = fontManager.context
        val fontFile = try {
            // The display name is cut to its last path segment, so the copy lands directly in the
            // font directory; "a/b/Foo-Bold.ttf" becomes "Foo-Bold.ttf". Empty, "." and ".." names
            // are rejected.
            val fileName = ContentQueries.queryString(
                context, uri, OpenableColumns.DISPLAY_NAME
            )?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: throw Exception("Can't open font file (2)")
            val input = context.contentResolver.openInputStream(uri)
                ?: throw Exception("Can't open font file (3)")
            val dir = fontManager.getFontDirectory()
                ?: throw Exception("Can't open import font dir")
            // FileOutputStream truncates, so a file with the same name in the directory is
            // overwritten.
            val temp = AppFile(dir, fileName)
            input.use { i ->
                FileOutputStream(temp.file).use { o ->
                    i.copyTo(o)
                }
            }
            // A result equal to Typeface.DEFAULT counts as a failed load, and the copied file is
            // deleted before failing.
            if (Typeface.createFromFile(temp.path) == Typeface.DEFAULT) {
                temp.deleteFile()
                throw Exception("Can't create typeface")
            }
            val new = FileNameParts(temp, true)
            val fonts = fontManager.fonts
            // An entry with the same base name and suffix is not added again, but the overwritten
            // file is still applied.
            if (fonts.none { it.baseName == new.baseName && it.suffix == new.suffix }) {
                fonts.add(FileNameParts(temp, true))
            }
            new
        } catch (e: Throwable) {
            // Catching Throwable sends every failure, errors included, to the null result.
            Logger.error(e, "Import font failed")
            null
        }
        if (fontFile != null) {
            (fragment.viewModel.pl.adManager.findTrackById(fragment.viewModel.trackId) as? CaptionItem)?.also {
                it.setFontFamilyAndType(
                    fontFile.baseName,
                    fontFile.suffix
                )
                it.notifyChange("applyFont")
            }
            fragment.viewModel.closeSignal.signal(fragment.viewModel.viewModelScope)
            fragment.viewModel.pl.logMessage(
                fragment.getString(R.string.font_was_successfully_imported)
            )
        } else {
            fragment.viewModel.pl.logMessage(
                fragment.getString(R.string.font_import_failed)
            )
        }
    }
}
