/*
 * Turns text typed into a hex field into an uncommitted color update on the picker view model,
 * ignoring text that does not parse.
 */
package app.billing

import timber.log.Timber
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import app.colorgrid.ColorPickerViewModel

class HexColorWatcher(private val picker: ColorPickerViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        try {
            s?.let {
                // The text is taken without the leading #, so "FF0000" parses to opaque red.
                // Malformed or partial input throws, and the catch below only logs it.
                val colorValue = Color.parseColor("#$it")
                // Only a changed color is pushed, so text that already matches the picker's value
                // triggers no update.
                if (colorValue != picker.colorValue.value) {
                    picker.updateColor(
                        colorValue,
                        commit = false,
                        fromPicker = false
                    )
                }
            }
        } catch (t: Throwable) {
            Timber.i("Hex error")
        }
    }
}
