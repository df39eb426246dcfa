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
