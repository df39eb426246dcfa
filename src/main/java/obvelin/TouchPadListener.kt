/*
 * Records the last touch point on the view and turns each move into a step scaled by the view
 * size. That step goes to the view's model, and the pad is redrawn after every event.
 */
package obvelin

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ixvinix.visualizationvideomaker.ui.view.RelativeTouchPadView

/**
 * Drags on the pad move its two values relatively: a drag across the whole pad changes a value by
 * one. The touch point is kept on the view while a finger is down.
 */
class TouchPadListener(private val view: RelativeTouchPadView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // With no model bound, the event is not consumed, so no later events of this gesture reach
        // the listener.
        val controls = view.viewModel ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.touchX = event.x
                view.touchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move is handed on as a step (dx, dy), as the pad's arrow buttons send theirs.
                controls.onValuesChanged(
                    (event.x - view.touchX) / view.width.coerceAtLeast(1),
                    (event.y - view.touchY) / view.height.coerceAtLeast(1),
                )
                // Storing the new point makes the next step relative to this move rather than to
                // the down point. For example, a 50 px move on a 200 px wide pad gives a step of
                // 0.25. coerceAtLeast(1) guards against a view that has not been laid out yet.
                view.touchX = event.x
                view.touchY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // -1 marks that no finger is down.
                view.touchX = -1f
                view.touchY = -1f
            }
        }
        // Every event redraws the pad and is consumed.
        view.invalidate()
        return true
    }
}
