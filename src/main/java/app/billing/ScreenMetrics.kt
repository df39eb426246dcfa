package app.billing

import timber.log.Timber
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.core.math.MathUtils
import app.billing.prefs.AppController
import kotlin.math.round

class ScreenMetrics(platform: AppController) {

    private val context: Context = platform.context

    /**
     * Rounds width/380dp to the nearest whole column, minimum 1; e.g. 600dp gives 1.58, rounded to
     * 2.
     */
    fun getColumnCount(): Int {
        var colCount = getDpWidth() / 380f
        colCount = round(colCount.toDouble()).toFloat()
        return Math.max(1, colCount.toInt())
    }

    fun getDpWidth(): Int {
        // Pixel width comes from system metrics, while density comes from the app context.
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val density = context.resources.displayMetrics.density

        val screenWidth = displayMetrics.widthPixels
        val dpWidth = screenWidth / density
        Timber.i("screen=$screenWidth density=$density dpWidth=$dpWidth")
        return dpWidth.toInt()
    }

    /**
     * Rounds width/120dp and passes it with bounds 3 and 8; e.g. 411dp gives 3.4, rounded to 3.
     */
    fun getGridSpanCount(): Int {
        var colCount = getDpWidth() / 120f
        colCount = round(colCount.toDouble()).toFloat()
        return MathUtils.clamp(colCount.toInt(), 3, 8)
    }

    /** Columns of the image picker's thumbnail grids (the all and history lists). */
    fun spanCount(): Int = getGridSpanCount()

    /** Columns of the image picker's folder grid, whose rows carry a name and a count. */
    fun spanCountFolder(): Int = getColumnCount()
}
