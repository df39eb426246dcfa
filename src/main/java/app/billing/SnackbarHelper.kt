/*
 * Shows a message in a snackbar anchored to the given drawer layout. Errors get the long duration
 * and the theme's error background and text colours. Other messages use the short duration and
 * default styling.
 */
package app.billing

import android.content.res.ColorStateList
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.getThemeAttrData
import com.google.android.material.snackbar.Snackbar
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity

object SnackbarHelper {
    /**
     * Shows a snackbar with the given message; errors stay longer and use the error colors.
     */
    @JvmStatic
    fun showSnackbar(activity: MainActivity, layout: DrawerLayout,
                      message: String, isError: Boolean) {
        val duration = if(isError) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        val snackbar = Snackbar.make(layout, message, duration)

        if(isError) {
            // Tinting the snackbar's root view changes its background, so the text colour is set
            // to colorOnError to match.
            snackbar.view.backgroundTintList = ColorStateList.valueOf(
                activity.getThemeAttrData(R.attr.colorError)
            )
            snackbar.setTextColor(activity.getThemeAttrData(R.attr.colorOnError))
        }

        snackbar.show()
    }
}
