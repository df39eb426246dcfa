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
    private var startX = 0f
    private var startY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val controls = view.viewModel ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                view.touchX = event.x
                view.touchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                view.touchX = event.x
                view.touchY = event.y
                // The pads' owners add what they are given: the move since the last event.
                controls.onValuesChanged(
                    (event.x - startX) / view.width.coerceAtLeast(1),
                    (event.y - startY) / view.height.coerceAtLeast(1),
                )
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.touchX = -1f
                view.touchY = -1f
            }
        }
        view.invalidate()
        return true
    }
}
