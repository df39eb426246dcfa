/*
 * Models one popup menu row: an id, primary and secondary text, error text, an optional icon and a
 * checked state held in a MutableStateFlow so bound views can observe changes. Three constructors
 * take the icon directly, or load it from a drawable resource with text from a string resource or
 * a literal string.
 */
package popupmenu

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.flow.MutableStateFlow

class PopupMenuItem {
    @JvmField
    val id: Int
    @JvmField
    val text: String
    @JvmField
    val text2: String
    @JvmField
    val errorText: String
    @JvmField
    val icon: Drawable?

    // Mutable, observable checked state
    @JvmField
    val checkedState: MutableStateFlow<Boolean>

    constructor(
        id: Int,
        text: String,
        text2: String = "",
        errorText: String = "",
        icon: Drawable? = null,
        checkedState: Boolean = false,
    ) {
        this.id = id
        this.text = text
        this.text2 = text2
        this.errorText = errorText
        this.icon = icon
        this.checkedState = MutableStateFlow(checkedState)
    }

    /**
     * Resource-based form: text2 and errorText are empty and the item always starts unchecked.
     */
    constructor(
        context: Context,
        id: Int,
        textRes: Int,
        iconRes: Int,
    ) {
        this.id = id
        this.text = context.getString(textRes)
        this.text2 = ""
        this.errorText = ""
        // An iconRes of 0 means no icon; otherwise the drawable is loaded with no theme.
        this.icon = if (iconRes != 0) ResourcesCompat.getDrawable(context.resources, iconRes, null) else null
        this.checkedState = MutableStateFlow(false)
    }

    constructor(
        context: Context,
        id: Int,
        text: String,
        text2: String = "",
        errorText: String = "",
        iconRes: Int = 0,
        checkedState: Boolean = false,
    ) {
        this.id = id
        this.text = text
        this.text2 = text2
        this.errorText = errorText
        this.icon = if (iconRes != 0) ResourcesCompat.getDrawable(context.resources, iconRes, null) else null
        this.checkedState = MutableStateFlow(checkedState)
    }
}
