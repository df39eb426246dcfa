package app.billing

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import app.ui.VisibilityListener

class PressFeedbackListener(
    private val callback: VisibilityListener?
) : View.OnTouchListener {

    /**
     * Repeats clicks while the view is held down
     */
    private var pressHandler: Handler? = null

    /**
     * Bounds of the view when it was pressed; moves inside them keep the repeat going
     */
    private val pressBounds = Rect()

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        val listener = callback
        val bounds = pressBounds
        val longPressDelayMillis = 300L
        when (e.action) {
            // A second down while a repeat is pending is ignored, so only one handler ever runs.
            MotionEvent.ACTION_DOWN -> if (pressHandler == null) {
                listener?.onShown()
                // Show the pressed graphic
                v.isPressed = true
                // Ignore a single click sound
                v.isSoundEffectsEnabled = false
                v.performClick()
                v.isSoundEffectsEnabled = true
                v.playSoundEffect(SoundEffectConstants.CLICK)
                // Prepare to repeat the click after a short delay
                bounds[v.left, v.top, v.right] = v.bottom
                pressHandler = Handler(Looper.getMainLooper()).apply {
                    val lp = longPressDelayMillis
                    val runnable = RepeatClickRunnable(v, this)
                    // The first repeat comes 300 ms after the press.
                    postDelayed(runnable, lp)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_CANCEL -> if (pressHandler != null) {
                // Motion was within bounds so keep repeating
                if (e.action == MotionEvent.ACTION_MOVE
                    && bounds.contains(v.left + e.x.toInt(),
                        v.top + e.y.toInt())) {
                    // A move inside the saved bounds keeps the repeat running and is not consumed.
                    return false
                }
                // Up, cancel, or a move out of bounds stops all pending repeats and releases the
                // press.
                pressHandler?.removeCallbacksAndMessages(null)
                pressHandler = null
                v.isPressed = false
                listener?.onHidden()
            }
        }
        // Every event is consumed apart from in-bounds moves.
        return true
    }

    class RepeatClickRunnable(
        private val view: View,
        private val handler: Handler
    ): Runnable {
        override fun run() {
            view.isSoundEffectsEnabled = false
            view.performClick()
            view.isSoundEffectsEnabled = false
            val h = handler
            // After the first delay, clicks repeat every 50 ms until the handler is cleared.
            h.postDelayed(this, 50);
        }
    }
}
