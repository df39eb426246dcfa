/*
 * Edits a multi-stop gradient held by a bound GradientState. A preview of the gradient fills most
 * of the view, and a bar of equal-width thumbs, one per stop, runs along the bottom edge, or along
 * the right edge when the state is vertical. A line links each thumb to its stop's position on the
 * preview. onSizeChanged lays out the two rects, and onDraw rebuilds the shader only after the
 * state reports a change. onTouch selects a thumb, swaps colors by dragging one thumb onto
 * another, or slides the selected interior stop by dragging on the preview. Without a bound state
 * nothing is drawn, and touches are consumed and ignored.
 */
package com.ixvinix.visualizationvideomaker.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import app.render.plot.GradientFactory
import ui.dpToPx
import ui.drawableToBitmap
import com.ixvinix.visualizationvideomaker.R
import obvelin.ObveLinRefresher
import obvelin.GradientState
import logging.Logger
import kotlin.math.abs

class GradientEditView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs), View.OnTouchListener {

    private val checkerboard = BitmapDrawable(
        resources,
        drawableToBitmap(context, R.drawable.colored_ic_checkerboard_dont_use_tint_attr, null)
    ).also {
        it.setTileModeX(Shader.TileMode.REPEAT)
        it.setTileModeY(Shader.TileMode.REPEAT)
    }
    /**
     * drawThumb picks an icon by orientation: index 0 for the horizontal layout and index 1 for
     * the vertical one.
     */
    private val handleIcons = arrayOf(
        BitmapDrawable(
            resources,
            drawableToBitmap(
                context, R.drawable.ic_height_r90_dont_use_tint_attr, Color.parseColor("#ffff4040")
            )
        ),
        BitmapDrawable(
            resources,
            drawableToBitmap(
                context, R.drawable.ic_height_dont_use_tint_attr, Color.parseColor("#ffff4040")
            )
        )
    ).asList()

    private val barThickness = dpToPx(context, 48f)
    private val padding = dpToPx(context, 4f)
    private val thumbColor = -2433824
    private val selectedColor = -256435172
    private val dimColor = 0x60000000
    private val strokeWidth = dpToPx(context, 1f)
    private val handleRadius = dpToPx(context, 4f)
    private val cornerRadius = dpToPx(context, 4f)
    private val handleHitSize = dpToPx(context, 12f)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
        it.strokeWidth = dpToPx(context, 2f)
        it.color = thumbColor
    }
    private val selectedStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
        it.strokeWidth = strokePaint.strokeWidth * 2f
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
        it.strokeWidth = strokeWidth
        it.color = dimColor
    }
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
    }

    private val gradientRect = RectF()
    private val barRect = RectF()
    /**
     * Length of one thumb slot along the bar, recomputed on each draw as the bar length divided by
     * the stop count.
     */
    private var itemSize = 0f
    /**
     * Ten rects are allocated once and reused on every frame. Slot i keeps stop i's thumb bounds
     * from the last draw, and onTouch hit-tests against them.
     */
    private val thumbRects: ArrayList<RectF> = ArrayList<RectF>(10).also {
        for (i in 0 until 10) {
            it.add(RectF())
        }
    }

    /**
     * 0 means horizontal (thumbs along the bottom), 1 means vertical (thumbs along the right
     * edge).
     */
    private var orientation = 0

    private var handleStartX = 0f
    private var handleStartY = 0f
    private var handleEndX = 0f
    private var handleEndY = 0f

    private val handleEndXs: FloatArray = FloatArray(10)

    private var selectedIndex = 0
    private var selectionBottom = 0f
    private var selectionTop = 0f

    private val clipPath = Path()
    /**
     * True only when the current gesture began inside the preview; only then does ACTION_MOVE
     * nudge the selected stop.
     */
    private var draggingSelected = false
    /**
     * 0 is idle, 1 is a finger down on a thumb, and 2 is dragging that thumb to swap colors.
     * onTouch sets it, and onDraw reads it to draw the dragged thumb under the finger.
     */
    internal var touchState = 0
    private var downX = -1f
    private var downY = -1f
    private var lastX = -1f
    private var lastY = -1f
    /**
     * Set on every state change so onDraw rebuilds the cached shader instead of reusing it.
     */
    private var shaderDirty = false

    /**
     * The setter keeps orientation in step with the state's isVertical flag, and a null state
     * falls back to horizontal.
     */
    internal var viewModel: GradientState? = null
        set(value) {
            orientation = if (value?.isVertical?.value == true) 1 else 0
            field = value
        }

    /**
     * Binding happens only once: a second call while a state is attached returns without replacing
     * it, so unbind must come first. The change callback marks the shader dirty so edits made
     * through the state repaint the preview.
     */
    fun bind(vm: GradientState) {
        if (viewModel != null) return
        viewModel = vm
        viewModel?.onChanged = {
            shaderDirty = true
            invalidate()
        }
        orientation = if (vm.isVertical.value) 1 else 0
        shaderDirty = true
        invalidate()
    }

    /**
     * Clearing the callback stops a released state from invalidating this view.
     */
    fun unbind() {
        viewModel?.onChanged = null
        viewModel = null
    }

    private val shaderRect = RectF()

    private val hitRect = Rect()

    init {
        setOnTouchListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val vm = viewModel ?: return

        // Save and restore bracket the rounded clip so the thumbs and handle lines, drawn after
        // the restore, can reach outside the preview.
        canvas.save()
        clipPath.reset()
        clipPath.addRoundRect(
            gradientRect,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        canvas.clipPath(clipPath)

        // draw checkerboard pattern
        checkerboard.setBounds(
            0, 0,
            width, height
        )
        checkerboard.draw(canvas)

        // The shader is built on the first draw or after a change. Its geometry comes from
        // gradientRect, so onSizeChanged must already have laid that out.
        if (gradientPaint.shader == null || shaderDirty) {
            shaderDirty = false

            if (orientation == 0) {
                shaderRect.set(gradientRect)
                gradientPaint.shader =
                    GradientFactory.horizontalGradient(shaderRect, vm.count, vm.positions, vm.colors)
            } else {
                shaderRect.set(
                    gradientRect.left,
                    gradientRect.top,
                    gradientRect.right,
                    gradientRect.bottom
                )
                gradientPaint.shader =
                    GradientFactory.verticalGradient(shaderRect, vm.count, vm.positions, vm.colors)
            }
        }
        canvas.drawRoundRect(
            gradientRect,
            cornerRadius,
            cornerRadius,
            gradientPaint
        )
        canvas.drawRoundRect(
            gradientRect,
            cornerRadius,
            cornerRadius,
            strokePaint
        )
        canvas.restore()

        val rect = barRect
        val rectangles = thumbRects
        val thumbPadding = padding

        if (orientation == 0) {
            val rectWidth = rect.width()

            // For example, a 400 px bar with 4 stops gives itemSize 100, so thumb 1 spans 100..200
            // before being inset by padding on every side.
            itemSize = rectWidth / vm.count.toFloat()

            for (i in 0 until vm.count) {
                // While swapping, the dragged thumb is skipped here and drawn last so it sits on
                // top of the others.
                if (touchState == 2 && i == vm.selected) continue

                rectangles[i].set(
                    rect.left + i * itemSize,
                    rect.top,
                    rect.left + (i + 1) * itemSize,
                    rect.bottom
                )
                rectangles[i].inset(thumbPadding, thumbPadding)
                drawThumb(canvas, vm, i, rectangles[i])
            }

            if (touchState == 2 && vm.selected != -1) {
                selectedIndex = vm.selected
                // The dragged thumb follows the finger: it is one slot wide and centered on lastX
                // instead of sitting in its own slot.
                rectangles[selectedIndex].set(
                    lastX - itemSize / 2f,
                    rect.top,
                    lastX + itemSize / 2f,
                    rect.bottom
                )
                rectangles[selectedIndex].inset(thumbPadding, thumbPadding)
                drawThumb(canvas, vm, selectedIndex, rectangles[selectedIndex])
            }
        } else {
            val rectHeight = rect.height()

            itemSize = rectHeight / vm.count.toFloat()

            for (i in 0 until vm.count) {
                if (touchState == 2 && i == vm.selected) continue

                rectangles[i].set(
                    rect.left,
                    i * itemSize,
                    rect.right,
                    (i + 1) * itemSize
                )
                rectangles[i].inset(thumbPadding, thumbPadding)
                drawThumb(canvas, vm, i, rectangles[i])
            }

            if (touchState == 2 && vm.selected != -1) {
                selectedIndex = vm.selected

                // The vertical counterpart of the horizontal drag, centered on lastY.
                selectionTop = lastY - itemSize / 2f
                selectionBottom = lastY + itemSize / 2f

                rectangles[selectedIndex].set(
                    rect.left,
                    selectionBottom,
                    rect.right,
                    selectionTop
                )
                rectangles[selectedIndex].inset(thumbPadding, thumbPadding)
                drawThumb(canvas, vm, selectedIndex, rectangles[selectedIndex])
            }
        }
    }

    /**
     * Paints one thumb and the line from it to its stop on the preview, and records that line's
     * end for the drag icon.
     */
    private fun drawThumb(canvas: Canvas, vm: GradientState, index: Int, rect: RectF) {
        val selected = index == vm.selected

        fillPaint.color = if (vm.alphaEnabled) {
            // Keeps the default color's RGB and takes the stop's alpha; for example, a stop of
            // 0x80FF0000 yields alpha 0x80, so thumbs differ only in transparency.
            ColorUtils.setAlphaComponent(vm.defaultColor and 0xffffff, vm.colors[index] ushr 24)
        } else {
            vm.colors[index]
        }

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        if (selected) {
            selectedStrokePaint.color = selectedColor
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, selectedStrokePaint)
        } else {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }

        handlePaint.style = Paint.Style.STROKE
        // The selected stop's line is drawn three times thicker.
        handlePaint.strokeWidth = strokeWidth * if (selected) 3.0f else 1.0f
        // The first and last stops always use thumbColor, since ACTION_MOVE never slides them;
        // interior stops are dim unless selected.
        handlePaint.color = if (index > 0 && index < vm.count - 1) {
            if (selected) {
                selectedColor
            } else {
                dimColor
            }
        } else {
            thumbColor
        }

        val positions = vm.positions
        if (orientation == 0) {
            handleStartX = rect.centerX()
            handleStartY = rect.top
            // The line runs from the thumb's top center to the preview's bottom edge at the stop
            // position; position 0.25 on a 400 px preview ends at x 100.
            handleEndX = gradientRect.left + (gradientRect.width() * positions[index])
            handleEndY = gradientRect.bottom
        } else {
            handleStartX = rect.left
            handleStartY = rect.centerY()
            handleEndX = gradientRect.right
            // The line runs from the thumb's left center to the preview's right edge, at the
            // preview height times the stop position.
            handleEndY = gradientRect.height() * positions[index]
        }
        handleEndXs[index] = handleEndX

        canvas.drawLine(
            handleStartX, handleStartY,
            handleEndX, handleEndY,
            handlePaint
        )
        handlePaint.style = Paint.Style.FILL
        canvas.drawCircle(handleStartX, handleStartY, handleRadius, handlePaint)
        canvas.drawCircle(handleEndX, handleEndY, handleRadius, handlePaint)

        // Only a selected interior stop gets the drag icon. It is drawn in a square of side 2 ×
        // handleHitSize around the line's end, shifted 1.5 × handleHitSize into the preview.
        if (selected && vm.selected > 0 && vm.selected < vm.count - 1) {
            hitRect.set(
                handleEndX.toInt(),
                handleEndY.toInt(),
                handleEndX.toInt(),
                handleEndY.toInt()
            )
            hitRect.inset(-handleHitSize.toInt(), -handleHitSize.toInt())

            if (orientation == 0) {
                hitRect.offset(
                    0,
                    -(handleHitSize * 1.5).toInt()
                )
            } else {
                hitRect.offset(
                    -(handleHitSize * 1.5).toInt(),
                    0
                )
            }

            handleIcons[orientation].bounds = hitRect
            handleIcons[orientation].draw(canvas)
        }
    }

    /**
     * The preview loses 1.5 bar thicknesses and the bar takes the last one, leaving half a
     * thickness for the handle lines. For example, height 200 and a 48 px bar give a preview of y
     * 0..128 and a bar of 152..200.
     */
    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        val rect = barRect
        val gradientRectLocal = gradientRect
        if (orientation == 0) {
            gradientRectLocal.set(
                0f,
                0f,
                width.toFloat(),
                height.toFloat() - 1.5f * barThickness
            )
            rect.set(
                0f,
                height.toFloat() - barThickness,
                width.toFloat(),
                height.toFloat()
            )
        } else {
            gradientRectLocal.set(
                0f,
                0f,
                width.toFloat() - 1.5f * barThickness,
                height.toFloat()
            )
            rect.set(
                width.toFloat() - barThickness,
                0f,
                width.toFloat(),
                height.toFloat()
            )
        }
    }

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        // Touches that arrive before layout are consumed and ignored.
        if (width <= 0 || height <= 0) return true
        val vm = viewModel ?: return true

        when (event.action and 255) {
            MotionEvent.ACTION_DOWN -> {
                // A press on the preview only arms sliding; it leaves the selection as it is.
                if (gradientRect.contains(event.x, event.y)) {
                    draggingSelected = true
                } else {
                    val rectangles = thumbRects

                    // A thumb hit selects that stop, posts longPressRunnable with a 400 ms delay
                    // and enters touchState 1; a miss leaves the selection unchanged.
                    var selected = -1
                    for (i in 0 until vm.count) {
                        if (rectangles[i].contains(event.x, event.y)) {
                            selected = i
                            touchHandler.postDelayed(longPressRunnable, 400L)
                            touchState = 1
                            invalidate()
                            break
                        }
                    }
                    if (selected != -1 && vm.isValidIndex(selected)) {
                        vm.selected = selected
                        vm.updateControls()
                        if (vm.alphaEnabled) {
                            vm.positionSlider.refresh()
                        }
                    }
                }
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val selectedIndex = vm.selected
                // Sliding happens only when the gesture began on the preview and the selection is
                // an interior stop; otherwise the move is handled as a thumb gesture.
                if (!vm.isValidIndex(selectedIndex) || selectedIndex <= 0 ||
                    selectedIndex >= vm.count - 1 || !draggingSelected
                ) {
                    if (touchState == 1) {
                        var moved = false
                        if (orientation == 0) {
                            // Moving more than 20 px along the bar axis from the down point
                            // cancels the pending delayed runnable and starts swapping.
                            if (abs(downX - event.x) > 20f) {
                                moved = true
                            }
                        } else {
                            if (abs(downY - event.y) > 20f) {
                                moved = true
                            }
                        }
                        if (moved) {
                            touchHandler.removeCallbacksAndMessages(null)
                            touchState = 2
                            invalidate()
                        }

                    } else if (touchState == 2) {
                        // Entering another thumb's slot swaps the two colors and moves the
                        // selection with the dragged color; positions stay in place, and at most
                        // one swap happens per move event.
                        val rectangles = thumbRects
                        for (i in 0 until vm.count) {
                            if (i == vm.selected || !rectangles[i].contains(event.x, event.y)) continue
                            Logger.logger.log("SWAP ${vm.selected} -> $i")
                            val color = vm.colors[i]
                            vm.colors[i] = vm.colors[vm.selected]
                            vm.colors[vm.selected] = color
                            vm.selected = i
                            vm.notifyChange()
                            vm.invokeChangeCallback()
                            break
                        }
                        invalidate()
                    }
                } else {
                    if (orientation == 0) {
                        // The delta is a fraction of the view size: 20 px on a 400 px wide view
                        // nudges the stop by 0.05.
                        vm.nudgeSelected((event.x - lastX) / width.toFloat())
                    } else {
                        vm.nudgeSelected((event.y - lastY) / height.toFloat())
                    }
                }
                // Updated on every move so nudges stay incremental and the dragged thumb tracks
                // the finger.
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ending the gesture cancels anything still posted, including a pending
                // longPressRunnable, and resets the state so the next draw puts every thumb back
                // in its slot.
                touchHandler.removeCallbacksAndMessages(null)
                draggingSelected = false
                touchState = 0
                downX = -1f
                downY = -1f
                lastX = -1f
                lastY = -1f
                invalidate()
            }
        }

        return true
    }

    /**
     * Uses the main looper, so delayed runnables run on the UI thread.
     */
    private val touchHandler: Handler = Handler(Looper.getMainLooper())
    private val longPressRunnable: () -> Unit = ObveLinRefresher(this)
}
