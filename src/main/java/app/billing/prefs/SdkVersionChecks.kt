package app.billing.prefs

import android.os.Build

/**
 * True on API 33 and above.
 */
fun isAndroid13OrLater(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * True on API 30 and above.
 */
fun isAndroid11OrLater(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/** The checks under the holder name that the video library binding calls. */
object SdkVersionChecks {
    @JvmStatic
    fun isAndroid11OrLater(): Boolean = app.billing.prefs.isAndroid11OrLater()

    @JvmStatic
    fun isAndroid13OrLater(): Boolean = app.billing.prefs.isAndroid13OrLater()

    /** The same, under the names the audio picker calls. */
    @JvmStatic
    fun isAtLeastTiramisu(): Boolean = isAndroid13OrLater()

    @JvmStatic
    fun isScopedStorage(): Boolean = isAndroid11OrLater()
}
