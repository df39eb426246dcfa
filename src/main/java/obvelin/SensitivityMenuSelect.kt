/*
 * Writes the sensitivity picked in the popup to host.adController.touchPadSensitivity.
 */
package obvelin

import com.ixvinix.visualizationvideomaker.R

class SensitivityMenuSelect(
    val editor: TouchPadControls
) :
    (Int) -> Unit {

    override fun invoke(id: Int) {
        // Any id other than high or medium, unknown ones included, stores Low.
        editor.host.adController.touchPadSensitivity = when(id) {
            R.id.menu_sensitivity_high -> TouchPadSensitivity.High
            R.id.menu_sensitivity_medium -> TouchPadSensitivity.Medium
            else -> TouchPadSensitivity.Low
        }
    }
}
