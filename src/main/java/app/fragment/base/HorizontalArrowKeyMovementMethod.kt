/*
 * Keeps a TextView's usual arrow-key cursor movement while changing only the result it reports for
 * horizontal keys.
 */
package app.fragment.base

import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.view.KeyEvent
import android.widget.TextView

// Left/right arrow keys are always reported as handled
class HorizontalArrowKeyMovementMethod : ArrowKeyMovementMethod() {
    /**
     * Widened from protected to public so callers outside the class hierarchy can invoke it.
     */
    public override fun handleMovementKey(
        widget: TextView, buffer: Spannable, keyCode: Int, movementMetaState: Int, event: KeyEvent?
    ) : Boolean {
        // The superclass runs first, so the cursor still moves; its result stands for every other
        // key.
        val originalResult = super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return true
        return originalResult
    }
}
