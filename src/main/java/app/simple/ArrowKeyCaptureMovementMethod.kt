/*
 * Keeps standard arrow-key cursor movement but always reports left and right presses as handled.
 */
package app.simple

import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.view.KeyEvent
import android.widget.TextView

/** Reports the left and right arrow keys as handled. */
class ArrowKeyCaptureMovementMethod : ArrowKeyMovementMethod() {
    override fun handleMovementKey(
        widget: TextView, buffer: Spannable, keyCode: Int, movementMetaState: Int, event: KeyEvent
    ): Boolean = super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event).let {
        // Super runs first so the cursor still moves; only its return value is replaced for these
        // two keys.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) true
        else it
    }
}
