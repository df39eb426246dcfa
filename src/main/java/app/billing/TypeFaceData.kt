/*
 * Holds the font family, type and style flags that applyTypeface applies.
 */
package app.billing

import app.billing.prefs.FontManager

data class TypeFaceData(
    val fonts: FontManager,
    val family: String,
    val type: String,
    val bold: Boolean,
    val italics: Boolean
)
