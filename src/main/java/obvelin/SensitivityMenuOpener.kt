/*
 * On the pad-sensitivity menu item, opens a radio popup of the sensitivity levels with the stored
 * level checked and a reset label, and passes the pick to SensitivityMenuSelect; other ids do
 * nothing.
 */
package obvelin

import com.ixvinix.visualizationvideomaker.R

import popupmenu.ChoiceType
import popupmenu.PopupMenuController

class SensitivityMenuOpener(
    val editor: TouchPadControls
) :
    (Int) -> Unit {
    override fun invoke(id: Int) {
        if (id == R.id.menu_pad_sensitivity) {
            editor.host.showPopup(PopupMenuController(
                ChoiceType.Radio,
                editor.host.context,
                editor.scope,
                R.menu.menu_sensitivity,
                R.string.reset,
                listOf(editor.host.adController.touchPadSensitivity.let {
                    // There is no else branch, so these three cover every TouchPadSensitivity
                    // value.
                    when(it) {
                        TouchPadSensitivity.High -> R.id.menu_sensitivity_high
                        TouchPadSensitivity.Medium -> R.id.menu_sensitivity_medium
                        TouchPadSensitivity.Low -> R.id.menu_sensitivity_low
                    }
                }),
                onItemClick = SensitivityMenuSelect(editor)
            ))
        }
    }
}
