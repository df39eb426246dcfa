/*
 * Turns touch gestures on the player view into edits of the selected item's position and size.
 * setSelectedItem binds property references on the item (x, y, width, height, keep-aspect flag) by
 * type, along with per-type scale factors. onTouch then runs a small state machine (none, move,
 * zoom) across down, pointer and move events. It writes deltas, normalized by the view size,
 * straight through those references. With no selection, a first-finger down instead emits the
 * normalized tap position on tapEvents, and moveEnabled, zoomEnabled and zoomScale gate or scale
 * every write.
 */
package app.player

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.coroutine.emitOn
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.CaptionItem
import app.spectrum.visual.ImageEditor
import app.spectrum.visual.SpectrumVisual
import app.spectrum.visual.VisualTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber
import kotlin.math.abs
import kotlin.reflect.KMutableProperty0

class TouchHandler : View.OnTouchListener {

    companion object {
        private const val TOUCH_NONE = 0
        private const val TOUCH_MOVE_READY = 1
        private const val TOUCH_ZOOM_READY = 2
    }

    /**
     * Holds one of the TOUCH_ constants. It starts at 0, which is TOUCH_NONE, so MOVE events
     * before any DOWN edit nothing.
     */
    private var touchState: Int = 0

    /**
     * The first pointer's last position in pixels, taken from the previous DOWN or MOVE. Move and
     * pinch deltas are measured from it.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    /**
     * The second pointer's last position, used only while pinching.
     */
    private var secondX: Float = 0f
    private var secondY: Float = 0f

    /**
     * moveScale and resizeScale are set per item type in setSelectedItem. They multiply move and
     * resize deltas respectively.
     */
    private var moveScale: Float = 1f
    private var resizeScale: Float = 1f
    /**
     * Multiplies both move and resize deltas, on top of the per-type scales.
     */
    var zoomScale: Float = 1f

    /**
     * These give keepAspectRatioProperty a fixed target for item types that carry no flag of their
     * own.
     */
    private var dummyBooleanFalse: Boolean = false // never changes
    private var dummyBooleanTrue: Boolean = true // never changes

    /**
     * These gate only the writes to the item; gesture state and last positions are still tracked
     * while they are false.
     */
    var moveEnabled: Boolean = false
    var zoomEnabled: Boolean = false

    /**
     * The private setter means the selection changes only through setSelectedItem, which also
     * rebinds the property references.
     */
    var selectedItem: AudioTrackState? = null
        private set

    /**
     * References into the selected item's fields. A null reference means that value is not edited:
     * hProperty is null for captions and all of them are null with no selection.
     */
    private var xProperty: KMutableProperty0<Float>? = null
    private var yProperty: KMutableProperty0<Float>? = null
    private var wProperty: KMutableProperty0<Float>? = null
    private var hProperty: KMutableProperty0<Float>? = null
    /**
     * Read on each pinch step to choose whether the width change follows the horizontal or the
     * vertical finger distance.
     */
    private var keepAspectRatioProperty: KMutableProperty0<Boolean> = this::dummyBooleanFalse

    // scope used to emit tapped positions
    var scope: CoroutineScope? = null
    // positions of taps made while nothing is selected
    val tapEvents = MutableSharedFlow<PointF>()

    /**
     * Binds the item's own properties so later touch writes go directly into it. For null or an
     * unsupported type, the else branch clears the selection and the x, y, w and h references. It
     * leaves the scales and the aspect flag as they were, but those are unused once w and h are
     * null.
     */
    fun setSelectedItem(item: AudioTrackState?) {
        selectedItem = item
        when (item) {
            is ImageEditor -> {
                xProperty = item::x
                yProperty = item::y
                wProperty = item::w
                hProperty = item::h
                keepAspectRatioProperty = item::keepAspectRatio
                moveScale = 1f
                resizeScale = 1f
            }

            is CaptionItem -> {
                xProperty = item::x
                yProperty = item::y
                wProperty = item::size
                hProperty = null // a caption only has a single size
                keepAspectRatioProperty = this::dummyBooleanTrue // size follows the vertical pinch distance
                moveScale = 1f
                resizeScale = 0.4f // to slow down changes in size
            }

            is VisualTrack -> {
                xProperty = item::x
                yProperty = item::y
                wProperty = item::w
                hProperty = item::h
                keepAspectRatioProperty = item::keepAspectRatio
                moveScale = 1f
                resizeScale = 1f
            }

            is SpectrumVisual -> {
                xProperty = item::x
                yProperty = item::y
                wProperty = item::w
                hProperty = item::h
                // A spectrum visual is always resized freely, since its aspect flag points at the
                // constant false dummy.
                keepAspectRatioProperty = this::dummyBooleanFalse
                moveScale = 1f
                resizeScale = 1f
            }

            else -> {
                // An unsupported non-null item also ends as no selection, so the next ACTION_DOWN
                // reports a tap instead.
                selectedItem = null
                xProperty = null
                yProperty = null
                wProperty = null
                hProperty = null
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // ACTION_MASK strips the pointer index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger caused them.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The tap is normalized to the view. A tap at (540, 960) on a 1080x1920 view emits
                // (0.5, 0.5). If scope is null the tap is dropped. In either case the handler
                // still enters the move state.
                if (selectedItem == null) {
                    // nothing to edit: report the tapped position
                    scope?.let { scope ->
                        tapEvents.emitOn(scope, PointF(event.x / v.width, event.y / v.height))
                    }
                }
                touchState = TOUCH_MOVE_READY
                lastX = event.x
                lastY = event.y
            }

            MotionEvent.ACTION_POINTER_DOWN -> {

                // The count includes the finger just landing, so 2 means a pinch starts with both
                // start positions recorded. A third finger falls back to move mode.
                if (event.pointerCount == 2) {
                    touchState = TOUCH_ZOOM_READY
                    lastX = event.getX(0)
                    lastY = event.getY(0)
                    secondX = event.getX(1)
                    secondY = event.getY(1)
                } else {
                    touchState = TOUCH_MOVE_READY
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // When the else branch is taken, later MOVE events change nothing until a new
                // ACTION_DOWN.
                if (event.pointerCount == 1) {
                    touchState = TOUCH_MOVE_READY
                    lastX = event.x
                    lastY = event.y
                } else {
                    touchState = TOUCH_NONE
                }
            }

            MotionEvent.ACTION_UP -> {
                touchState = TOUCH_NONE
            }

            MotionEvent.ACTION_MOVE -> {
                when (touchState) {
                    TOUCH_MOVE_READY -> {
                        // lastX and lastY are not updated for outside points. On re-entry the
                        // delta runs from the last inside position.
                        if (!(event.x >= 0f && event.x < v.width && event.y >= 0 && event.y < v.height))
                            return true // ignore outer touch

                        // move item
                        val nx = event.x
                        val ny = event.y
                        // Deltas are fractions of the view size. A 108 px drag on a 1080 px wide
                        // view gives dx = 0.1, and with zoomScale 2 it adds 0.2 to x.
                        val dx = (nx - lastX) / v.width
                        val dy = (ny - lastY) / v.height

                        if (moveEnabled) {
                            xProperty?.apply {
                                set(get() + dx * moveScale * zoomScale)
                            }
                            yProperty?.apply {
                                set(get() + dy * moveScale * zoomScale)
                            }
                        }

                        // This is updated even when moveEnabled is false, so enabling moves
                        // mid-drag causes no jump.
                        lastX = nx
                        lastY = ny
                    }

                    TOUCH_ZOOM_READY -> {
                        if (event.pointerCount != 2) return true // zoom needs exactly two pointers
                        // zoom item
                        val nx1 = event.getX(0)
                        val ny1 = event.getY(0)
                        val nx2 = event.getX(1)
                        val ny2 = event.getY(1)
                        // These compare the finger spread now with the previous step. Their
                        // difference is how much the pinch widened along each axis.
                        val distX = abs(nx1 - nx2)
                        val distY = abs(ny1 - ny2)
                        val prevDistX = abs(lastX - secondX)
                        val prevDistY = abs(lastY - secondY)

                        Timber.d(
                            "0=${nx1},${ny1}" +
                                    " 1=${nx2},${ny2}" +
                                    " d=${distX},${distY}" +
                                    " prev=${prevDistX},${prevDistY}"
                        )

                        // when the aspect ratio is kept, the width follows the vertical pinch distance
                        val dWidth = (if (keepAspectRatioProperty.get()) {
                            distY - prevDistY
                        } else {
                            distX - prevDistX
                        }) / v.height.toFloat()
                        // Both deltas are divided by the view height, including a width taken from
                        // horizontal spread. Suppose the vertical spread grows from 200 to 400 px
                        // on a 1920 px tall view. dHeight is then about 0.104, and a caption with
                        // resizeScale 0.4 grows in size by about 0.042.
                        val dHeight = (distY - prevDistY) / v.height.toFloat()

                        Timber.d("dWidth=${dWidth} dHeight=${dHeight}")
                        // set property
                        if (zoomEnabled) {
                            // For captions only size changes here, since hProperty is null.
                            wProperty?.apply {
                                set(get() + (dWidth) * resizeScale * zoomScale)
                            }
                            hProperty?.apply {
                                set(get() + (dHeight) * resizeScale * zoomScale)
                            }
                        }

                        // Both pointers are stored so the next MOVE measures the spread change
                        // from this step.
                        lastX = nx1
                        lastY = ny1
                        secondX = nx2
                        secondY = ny2
                    }
                }
            }
        }
        // Returning true consumes every event, including ACTION_DOWN. This keeps the rest of the
        // gesture's events coming to this listener.
        return true
    }
}
