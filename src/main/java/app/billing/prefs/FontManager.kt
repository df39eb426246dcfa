/*
 * Collects fonts once at construction: TTF files from bundled assets and TTF or OTF files from an
 * internal fonts directory. Requests are matched by family and type through a linear search of
 * that list. Entries created with the flag set (user fonts) load from a file, and the others load
 * from assets. If nothing matches or loading fails, the OpenSans Regular entry is used, then the
 * platform default, and createTypeface adds bold or italic style on top.
 */
package app.billing.prefs

import android.content.Context
import android.graphics.Typeface
import app.encoder.FileNameParts
import logging.Logger

class FontManager(val plugin: AppController) {
    val context: Context = plugin.context
    val fonts = ArrayList<FileNameParts>()

    /**
     * Any failure while scanning stops the scan but keeps the fonts found so far; the error is
     * only logged.
     */
    init {
        try {
            val assets = context.resources.assets

            // Bundled fonts: Fonts/<dir>/<family>/<file>.ttf
            assets.list("Fonts")?.forEach { dirName ->
                val dirPath = "Fonts/$dirName"
                // Assets are walked exactly three levels deep; only .ttf files at the third level
                // are kept, and .otf assets are skipped.
                assets.list(dirPath)?.forEach { fileName ->
                    val fullPath = "$dirPath/$fileName"
                    val f = AppFile(fullPath)
                    assets.list(fullPath)?.forEach { subName ->
                        val filePath = AppFile(f, subName)
                        val e = filePath.file.extension.lowercase()
                        if (e == "ttf") {
                            fonts.add(FileNameParts(filePath, false))
                        }
                    }
                }
            }

            // User fonts from the internal "fonts" directory
            getFontDirectory()?.listFiles2()
                ?.filter {
                    it.file.extension.lowercase() == "ttf" ||
                            it.file.extension.lowercase() == "otf"
                }
                ?.forEach {
                    fonts.add(FileNameParts(it, true))
                }
        } catch (e: Throwable) {
            Logger.error(e, "Font load error")
        }
    }

    /**
     * Returns the first match in list order, so a bundled font shadows a user font with the same
     * family and type.
     */
    fun findFont(fontFamily: String, fontType: String): FileNameParts? {
        return fonts.firstOrNull { it.baseName == fontFamily && it.suffix == fontType }
    }

    /**
     * Creates the directory on first use and returns null if that fails, in which case the init
     * skips user fonts.
     */
    fun getFontDirectory() = try {
        val f = plugin.getInternalFile("fonts")
        if (!f.file.exists()) f.createDirectory()
        f
    } catch (_: Throwable) {
        null
    }

    fun createTypeface(
        fontFamily: String, fontType: String, isBold: Boolean, isItalic: Boolean
    ): Typeface {
        val style = if (isBold && isItalic) Typeface.BOLD_ITALIC
        else if (isBold) Typeface.BOLD
        else if (isItalic) Typeface.ITALIC
        else Typeface.NORMAL

        return Typeface.create(loadTypeface(fontFamily, fontType), style)
    }

    fun loadTypeface(fontFamily: String, fontType: String): Typeface {
        try {
            val fontNames = findFont(fontFamily, fontType)
            if (fontNames != null) {
                return if (fontNames.hasFlag) {
                    Typeface.createFromFile(fontNames.fileId)
                } else {
                    Typeface.createFromAsset(context.resources.assets, fontNames.fileId)
                }
            }
        } catch (e: Throwable) {
            Logger.error(e, "Error in getTypeface()")
        }

        // Default Open Sans Regular
        return try {
            val defaultFont = findFont("OpenSans", "Regular")
            if (defaultFont != null) {
                val name = defaultFont.fileId
                Logger.debug(name)
                Typeface.createFromAsset(context.resources.assets, name)
            } else null
        } catch (e: Throwable) {
            Logger.error(e, "Error in getDefaultTypeface()")
            null
        }
            ?: Typeface.DEFAULT
    }
}
