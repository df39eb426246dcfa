/*
 * A back callback, enabled when created, that runs onBack on each back press.
 */
package app.ui

import androidx.activity.OnBackPressedCallback

class CloseBackCallback(val onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack.invoke()
    }
}
