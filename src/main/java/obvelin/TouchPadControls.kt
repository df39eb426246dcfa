/*
 * Holds the UI state for a touch pad that edits an x/y pair. label shows xValueProvider and
 * yValueProvider as percentages, or labelOverride, and only initialize, refresh or updateLabel
 * rewrite it. displayPadState starts from the displayMode property, and toggleDisplayMode flips
 * it, writes it back and retitles displayLabel. menuItems sets the has flags and decides what
 * runAction runs, and isExpanded fixes the icons and direction labels at construction.
 */
package obvelin

import com.ixvinix.visualizationvideomaker.R

import app.billing.prefs.AppController

import kotlin.reflect.KMutableProperty0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

import popupmenu.ChoiceType
import popupmenu.PopupMenuController

/**
 * The TouchPad controls.
 */
 class TouchPadControls(
    val scope: CoroutineScope,
    val host: AppController,
    val displayMode: KMutableProperty0<Boolean>,
    val xValueProvider: () -> Float,
    val yValueProvider: () -> Float,
    val onValuesChanged: (Float, Float) -> Unit,
    val labelOverride: (() -> String)? = null,
    val isExpanded: Boolean = false,
    val isSmall: Boolean = false,
    val menuItems: List<TouchPadAction> = emptyList(),
    val isLocked: Boolean = true
) {

    /**
     * Each flag is true when menuItems holds an action with that id, and is computed once at
     * construction.
     */
    val hasVerticalCenter = menuItems.any { it.id == TouchPadAction.Id.VerticalCenter }
    val hasHorizontalCenter = menuItems.any { it.id == TouchPadAction.Id.HorizontalCenter }
    val hasKeepAspectRatio = menuItems.any { it.id == TouchPadAction.Id.KeepAspectRatio }
    val hasKeepCircleRatio = menuItems.any { it.id == TouchPadAction.Id.KeepCircleRatio }
    val hasReset = menuItems.any { it.id == TouchPadAction.Id.Reset }
    val hasMaximize = menuItems.any { it.id == TouchPadAction.Id.Maximize }
    val hasFitWidth = menuItems.any { it.id == TouchPadAction.Id.FitWidth }
    val hasFitHeight = menuItems.any { it.id == TouchPadAction.Id.FitHeight }

    /** Whether the pad offers the keep-aspect-ratio and keep-circle-ratio chips. */
    val keepAspectRatio get() = hasKeepAspectRatio
    val keepCircleRatio get() = hasKeepCircleRatio

    /**
     * Only the sensitivity item does anything on click, because SensitivityMenuOpener ignores
     * other ids.
     */
    val menu = PopupMenuController(
        ChoiceType.Normal, 
        host.context, 
        scope, 
        R.menu.menu_touch_pad, 
        onItemClick = SensitivityMenuOpener(this)
    )

    val label = MutableStateFlow("")

    val displayPadState = MutableStateFlow(displayMode.get())

    val selectedItem = MutableStateFlow<Any?>(null)
    /** The keep-ratio chip's checked state under the name the spectrum editor's collector writes. */
    val checked get() = selectedItem

    /**
     * Runs the first action with that id; no match, or a null action, does nothing.
     */
    fun runAction(id: TouchPadAction.Id) {
        menuItems.firstOrNull { it.id == id }?.action?.invoke()
    }

    /**
     * Flips the state, writes it through displayMode, then picks the display_pad or
     * display_arrow_pad label to match.
     */
    fun toggleDisplayMode() {
        displayPadState.value = !displayPadState.value
        displayMode.set(displayPadState.value)
        displayLabel.value = host.getStringRes(
            if (displayPadState.value) R.string.display_pad
            else R.string.display_arrow_pad
        )
    }
    
    /**
     * Expanded pads resize, so they get add/remove icons and height or width labels; otherwise
     * they get arrows and move labels.
     */
    val addIcon = if (isExpanded) R.drawable.ic_add else R.drawable.ic_arrow_drop_up
    val removeIcon = if (isExpanded) R.drawable.ic_remove else R.drawable.ic_arrow_drop_down
    val arrowLeftIcon = if (isExpanded) R.drawable.ic_remove else R.drawable.ic_arrow_left
    val arrowRightIcon = if (isExpanded) R.drawable.ic_add else R.drawable.ic_arrow_right
    
    val upLabel = if (isExpanded) host.getStringRes(R.string.reduce_height) else host.getStringRes(R.string.move_up)
    val downLabel = if (isExpanded) host.getStringRes(R.string.increase_height) else host.getStringRes(R.string.move_down)
    val leftLabel = if (isExpanded) host.getStringRes(R.string.reduce_width) else host.getStringRes(R.string.move_left)
    val rightLabel = if (isExpanded) host.getStringRes(R.string.increase_width) else host.getStringRes(R.string.move_right)

    val displayLabel = MutableStateFlow(
        host.getStringRes(
            if (displayPadState.value) R.string.display_pad
            else R.string.display_arrow_pad
        )
    )

    /**
     * Re-reads displayMode, which may have changed since construction, then rewrites label.
     */
    fun initialize() {
        displayPadState.value = displayMode.get()
        updateLabel()
    }

    fun refresh() = updateLabel()

    /**
     * An x of 0.256 and a y of 0.5 give "25.6 , 50.0". format uses the default locale, so the
     * decimal separator may be a comma.
     */
    fun updateLabel() {
        label.value = labelOverride?.invoke() ?: "%.1f , %.1f".format(xValueProvider() * 100f, yValueProvider() * 100f)
    }

    /** [displayPadState] and [toggleDisplayMode] under the names that the shape screens use. */
    val visible get() = displayPadState
    val isVisible get() = displayPadState
    /**
     * Both flip displayPadState rather than set it, so two calls return to the starting state.
     */
    fun dismiss() = toggleDisplayMode()
    fun hide() = toggleDisplayMode()
}
