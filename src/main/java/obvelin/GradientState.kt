/*
 * Keeps an editable gradient of two to ten color stops in fixed-size positions and colors arrays,
 * with selected naming the stop being edited. insertStop, removeStop, nudgeSelected, the color
 * picker and the slider change the arrays in place, then call notifyChange, which emits true on
 * repaintTrigger, and then the onChanged listener. The button-state flows change only when
 * updateControls runs, so code that sets selected needs to call it. syncPoints rebuilds the picker
 * history from the stop colors, and load replaces everything from saved data.
 */
package obvelin

import app.billing.prefs.AppController
import app.colorgrid.ColorPickerViewModel
import app.coroutine.emitOn
import app.ui.IndexItem
import app.ui.SliderViewModel

import androidx.core.graphics.ColorUtils

import com.ixvinix.visualizationvideomaker.R

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import logging.Logger

class GradientState(val host: AppController) {

    /**
     * Only the first count slots are live stops; 10 is the capacity that every count check uses.
     */
    val positions = FloatArray(10)

    /** Colors packed as 0xAARRGGBB; Android alpha accounts for the high byte. */
    val colors = IntArray(10)
    var count = 2
    val isVertical = MutableStateFlow(false)
    var alphaEnabled = false

    val defaultColor = 0xFF000000.toInt()
    /**
     * -1, or any index outside 0 until count, means no selection; every editor checks it with
     * isValidIndex.
     */
    var selected = -1
    val hasSelection = MutableStateFlow(false)
    /** The same flow, under the name the alpha screen's binding reads. */
    @JvmField val isStopSelected = hasSelection
    @JvmField
    val isInteriorSelected = MutableStateFlow(false)
    @JvmField
    val canAddStop = MutableStateFlow(false)
    /** Whether removeStop would act: an interior stop is selected and more than two stops remain. */
    @JvmField
    val canRemoveStop = MutableStateFlow(false)

    val repaintTrigger = MutableSharedFlow<Boolean>()
    var onChanged: (() -> Unit)? = null

    @JvmField
    val editing = MutableStateFlow(false)
    /** The same flow, under the name the colors screen's binding reads. */
    @JvmField val isEditing = editing

    @JvmField
    val colorPicker = ColorPickerViewModel(
        pl = host,
        getColor = {
            if (isValidIndex(selected)) {
                colors[selected]
            } else {
                0
            }
        },
        setColor = { color, _ ->
            val index = selected
            if (isValidIndex(index)) {
                colors[index] = color
                notifyChange()
                invokeChangeCallback()
            }
        },
        onDone = {
            editing.value = false
            syncPoints()
        }
    )

    /**
     * The title follows isVertical as it is at construction. The value is the selected stop's
     * alpha byte over 255, so 0x80 in the high byte reads 128/255 ≈ 0.502; it reads 0 without a
     * valid selection or when alphaEnabled is false.
     */
    @JvmField
    val positionSlider = SliderViewModel(
        title = host
            .getStringRes(
                if (isVertical.value) R.string.y_gradient
                else R.string.x_gradient),
        minValue = 0f,
        maxValue = 1f,
        step = 0.001f,
        initialValue = 1f,
        valueOffset = 100f,
        valueProvider = {
            if (isValidIndex(selected) && alphaEnabled) {
                (colors[selected].ushr(24)) / 255f
            } else {
                0f
            }
        },
        onValueChange = { value ->
            val index = selected
            if (isValidIndex(index) && alphaEnabled) {
                colors[index] = ColorUtils.setAlphaComponent(
                    0, (value * 255).toInt()
                )
                notifyChange()
                invokeChangeCallback()
            }
        }
    )

    fun load(
        vertical: Boolean,
        count: Int,
        pts: FloatArray,
        cols: IntArray,
        alphaEnabled: Boolean
    ) {
        isVertical.value = vertical
        this.alphaEnabled = alphaEnabled
        // Clamped to 2..10, so 12 becomes 10 and 0 becomes 2. copyInto throws if pts or cols holds
        // more than 10 values.
        this.count = minOf(10, maxOf(2, count))
        pts.copyInto(positions)
        cols.copyInto(colors)
        syncPoints()
    }

    fun notifyChange() {
        repaintTrigger.emitOn(host, true)
    }

    fun isValidIndex(i: Int) = i >= 0 && i < count

    fun invokeChangeCallback() {
        onChanged?.invoke()
    }

    fun updateControls() {
        hasSelection.value = isValidIndex(selected)
        canAddStop.value = isValidIndex(selected) && count < 10
        // True only strictly between the first and last stop, so the end stops can't be removed.
        isInteriorSelected.value = selected in 1 until count - 1
        canRemoveStop.value = isInteriorSelected.value && count > 2
    }

    fun insertStop() {
        if (count >= 10 || !isValidIndex(selected)) return
        // The new stop goes after the selected one, or just before it when the last stop is
        // selected, so the end keeps its position. For example, with [0, 0.5, 1] and stop 2
        // selected, i is 2, the shift gives [0, 0.5, 1, 1], and then slot 2 becomes 0.75.
        val i = if (selected < count - 1) selected + 1 else selected
        val pos = positions
        val col = colors
        for (j in 9 downTo i) {
            Logger.instance.debug("copy $j <- ${j - 1}")
            col[j] = col[j - 1]
            pos[j] = pos[j - 1]
        }
        // The shift left the previous stop's color in slot i; this copies the selected last stop's
        // color back, so the new stop takes the selected color in both cases.
        if (selected == count - 1) {
            col[selected] = col[selected + 1]
        }
        pos[i] = (pos[i - 1] + pos[i + 1]) / 2f
        selected = i
        count = minOf(10, count + 1)
        updateControls()
        notifyChange()
        invokeChangeCallback()
    }

    fun removeStop() {
        if (count <= 2) return
        val i = selected
        // End stops stay. Afterwards selected keeps its index, which now names the stop after the
        // removed one.
        if (i <= 0 || i >= count - 1) return
        for (j in i until 9) {
            colors[j] = colors[j + 1]
            positions[j] = positions[j + 1]
        }
        count = minOf(10, count - 1)
        updateControls()
        notifyChange()
        invokeChangeCallback()
    }

    fun nudgeSelected(delta: Float) {
        if (!isValidIndex(selected)) return
        val i = selected
        if (i <= 0 || i >= count - 1) return
        val lo = positions[i - 1]
        val hi = positions[i + 1]
        if (lo == hi) return
        // Moves by half of delta, clamped to the neighbors: lo 0.2, hi 0.6, position 0.4 and delta
        // 0.1 give 0.45.
        positions[i] = maxOf(lo, minOf(hi, positions[i] + delta / 2f))
        notifyChange()
        invokeChangeCallback()
    }

    fun syncPoints() {
        val newList = mutableListOf<IndexItem>()
        // Colors of the current stops, last stop first, without duplicates
        for (i in count - 1 downTo 0) {
            // IndexItem's index holds a color here, so duplicates are matched by color value.
            if (newList.none { it.index == colors[i] }) {
                newList.add(IndexItem(colors[i]))
            }
        }
        // Then the previously listed colors that are not already present
        colorPicker.history.historyState.value.forEach {
            if (newList.none { nl -> nl.index == it.index }) {
                newList.add(it)
            }
        }
        colorPicker.history.historyState.value = newList
    }
}
