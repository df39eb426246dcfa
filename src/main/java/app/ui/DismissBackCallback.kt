/*
 * A back callback, enabled when created, that runs onBack on every back press.
 */
package app.ui

import androidx.activity.OnBackPressedCallback

class DismissBackCallback(val onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack.invoke()
    }
}
