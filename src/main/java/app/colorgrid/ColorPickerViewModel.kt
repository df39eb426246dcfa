/*
 * Holds the colour picker's state as flows and sends every colour change through the setColor
 * callback before updating its own copies. start() pulls the colour from getColor and fills the
 * picker, hex text, alpha slider and group list; the navigation bar switches pages and refreshes
 * the hex text; swatch taps, picker drags and history picks all end in updateColor. A colour
 * reaches the history through a committing update or through stop(), so a start() and stop() pair
 * records the colour even when it never changed. Grid content is built on demand: buildGroups()
 * lists the groups and groupColors() expands one group into swatches.
 */
package app.colorgrid

import android.view.MenuItem
import app.billing.prefs.AppController
import app.colorgrid.model.GradientPreset
import app.colorgrid.model.GradientPresets
import app.colorgrid.model.PresetSolid
import app.colorgrid.model.SolidColor
import app.search.IntHistory
import app.ui.SliderViewModel
import com.google.android.material.navigation.NavigationBarView
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the colour picker include: four pages (picker, grid of preset colours, colour history,
 * colour code). The colour is read through [getColor] and written through [setColor], whose
 * second argument tells whether the change came from the picker view itself.
 */
class ColorPickerViewModel(
    val pl: AppController,
    private val getColor: () -> Int,
    private val setColor: (color: Int, fromPicker: Boolean) -> Unit,
    private val onGradient: ((GradientPreset) -> Unit)? = null,
    private val isPresetColors: Boolean = false,
    val onDone: (() -> Unit)? = null
) : NavigationBarView.OnItemSelectedListener {

    enum class Page { Picker, Grid, History, ColorCode }

    /**
     * Starts on the picker page; onNavigationItemSelected is the only writer here, and any menu id
     * it does not know maps back to Picker.
     */
    val pages = MutableStateFlow(Page.Picker)

    /** Colour shown by the picker view; not set back while the picker itself is dragged. */
    val pickerColor = MutableStateFlow(0)

    /** The current colour. */
    @JvmField
    val colorValue = MutableStateFlow(0)

    /** The colour code page's text: the colour as hex without '#', as the code field shows it. */
    @JvmField
    val textValue = MutableStateFlow("")

    /** Hint and label of the colour code field. */
    @JvmField
    val hint: String = pl.getStringRes(R.string.color_picker_page_color_code)

    /** Length of a colour code, AARRGGBB. */
    @JvmField
    val maxLength: Int = 8

    /**
     * Read through pl on every access rather than cached, so the history always follows whatever
     * pl.adLoaders currently returns.
     */
    val history: IntHistory
        get() = pl.adLoaders

    /**
     * Filled by start() through buildGroups(); empty until then.
     */
    val groups = MutableStateFlow<List<GroupItem>>(emptyList())

    val colors = MutableStateFlow<List<ColorSampleParam>>(emptyList())

    val isLoading = MutableStateFlow(false)

    /** The grid page's names: whether the group list is open, and its colour list. */
    @JvmField
    val isPickerOpen = MutableStateFlow(true)
    /**
     * The same flow object as colors, not a copy, so a write through either name is seen by both.
     */
    @JvmField
    val colorList = colors

    /** The grid page shows the transparency slider. */
    @JvmField
    val isSliderVisible: Boolean = true

    /** Alpha of the colour, shown ×100. */
    @JvmField
    val sliderViewModel = SliderViewModel(
        title = pl.getStringRes(R.string.transparency),
        minValue = 0f,
        maxValue = 1f,
        step = 0.01f,
        initialValue = 1f,
        valueOffset = 100f,
        valueProvider = AlphaGetter(this),
        onValueChange = AlphaChanged(this)
    )

    fun colorState(): Int = colorValue.value

    /** The page flow, as the colour picker include's binding reads it. */
    fun getMode() = pages

    /** The done button runs [onDone]; it is shown only when there is one. */
    fun getClickAction() = onDone
    fun getActionVisible(): Boolean = onDone != null

    /** The picker view's own alpha slider stays hidden: the transparency slider sets the alpha. */
    fun getAlphaSliderVisible(): Boolean = false

    /** Reads the colour of the edited item and fills the pages. */
    fun start() {
        // getColor is read once per start; a colour changed elsewhere afterwards is not picked up
        // until start runs again.
        val color = getColor()
        colorValue.value = color
        pickerColor.value = color
        // Hex formatting of an Int always gives eight digits, negatives included: 0xff2196f3 shows
        // as FF2196F3, and 0x00000010 keeps its leading zeros as 00000010.
        textValue.value = String.format("%08X", color)
        sliderViewModel.refresh()
        // Groups are rebuilt on every start, so isPresetColors decides on each call whether the
        // gradient group is added.
        groups.value = buildGroups()
    }

    /** Opens the picker on the edited colour: the same as [start]. */
    fun show() = start()

    /** [start] and [stop] under the names that the shape's colour screen uses. */
    fun bind() = start()
    fun unbind() = stop()

    /** Keeps the colour in the colour history. */
    fun stop() {
        // Also reached through unbind(); a colour already committed by updateColor is handed to
        // addToHistory again here.
        history.addToHistory(colorValue.value)
    }

    /**
     * commit also stores the colour in the history; fromPicker is true when the picker view sent
     * it, so it is not set back into the picker.
     */
    fun updateColor(color: Int, commit: Boolean, fromPicker: Boolean) {
        // setColor is called on every update, committed or not, so the edited item follows each
        // drag step.
        setColor(color, fromPicker)
        colorValue.value = color
        if (!fromPicker) pickerColor.value = color
        sliderViewModel.refresh()
        // Only committed updates are recorded, so intermediate drag values never reach the
        // history.
        if (commit) history.addToHistory(color)
    }

    /** A history swatch was tapped. */
    fun selectColor(color: Int) {
        // A history pick is neither committed nor from the picker, so it moves the picker view and
        // is not re-added to the history.
        updateColor(color, commit = false, fromPicker = false)
    }

    /** A swatch was tapped: a null colour is ignored. */
    fun selectColor(color: Int?, commit: Boolean, fromPicker: Boolean) {
        if (color != null) updateColor(color, commit, fromPicker)
    }

    fun onGradientSelected(preset: GradientPreset) {
        // Without an onGradient callback a gradient tap does nothing.
        onGradient?.invoke(preset)
    }

    fun groupColors(group: GroupItem): List<ColorSampleParam> {
        val list = when (group) {
            is PresetSolidItem -> group.color.shades().map {
                SolidItem(it, String.format("%08X", it), SolidColorSelected(this, SolidColor(it)))
            }
            is PresetGradientItem -> GradientPresets.entries.map {
                GradientItem(it.preset, it.name, GradientColorSelected(this, it))
            }
            else -> emptyList()
        }
        // isLoading is cleared on every call, including the empty result for an unknown group
        // type.
        isLoading.value = false
        return list
    }

    private fun buildGroups(): List<GroupItem> {
        val list = ArrayList<GroupItem>()
        // Solid groups come first, in enum order, each given its position 0 to 9 as index.
        PresetSolid.entries.forEachIndexed { index, preset ->
            list.add(PresetSolidItem(index, preset, preset.name, GroupSelected(this)))
        }
        // The gradient group is appended last, only when isPresetColors is true, and is built from
        // the Rainbow preset.
        if (isPresetColors) {
            list.add(PresetGradientItem(GradientPresets.Rainbow.preset, GroupSelectedAlt(this)))
        }
        return list
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        pages.value = when (item.itemId) {
            R.id.color_picker_page_grid -> Page.Grid
            R.id.color_picker_page_history -> Page.History
            R.id.color_picker_page_color_code -> Page.ColorCode
            else -> Page.Picker
        }
        // The hex text is refreshed on every page change, so the colour code page shows edits made
        // on other pages.
        textValue.value = String.format("%08X", colorValue.value)
        // Returning true lets the navigation bar show the tapped item as selected.
        return true
    }
}
