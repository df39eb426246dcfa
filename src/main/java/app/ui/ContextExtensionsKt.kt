/*
 * Gathers small Context helpers for display size, density conversion, theme attributes,
 * connectivity, orientation and turning vector drawables into bitmaps. Each function stands alone
 * and reads the service or resources it needs on every call, so none of them keeps state.
 * getInputMethodManager is the base that the keyboard helpers in this package build on. The
 * connectivity checks split on API level: from Android M up they use NetworkCapabilities, and
 * below it they use the older NetworkInfo calls.
 */
@file:JvmName("ContextExtensionsKt")

package app.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import timber.log.Timber

/**
 * Takes the pixel width from the system Resources, which describe the whole display rather than
 * this context's window, and divides it by this context's density. For example, 1080 px at density
 * 2.75 gives about 392.7 dp. The value is logged before it is returned.
 */
internal fun getScreenWidthDp(context: Context): Float {
    val systemWidthPx = Resources.getSystem().displayMetrics.widthPixels
    val density = context.resources.displayMetrics.density
    Timber.i("screenWidth(px)=$systemWidthPx density=$density dpWidth=${systemWidthPx / density}")
    return systemWidthPx / density
}

/**
 * Multiplies by density, so 8 dp at density 3 gives 24 px; callers round the result themselves.
 */
internal fun Context.dpToPx(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

internal fun getInputMethodManager(context: Context): InputMethodManager? {
    return context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}

internal fun Context.getThemeAttrData(id: Int): Int {
    val resID = TypedValue()
    if (this.theme != null) {
        this.theme.resolveAttribute(id, resID, true)
    }
    // If the theme is null or the attribute does not resolve, data keeps TypedValue's default of
    // 0. Because resolveRefs is true, a reference is followed to its final value.
    return resID.data
}

internal fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = cm.activeNetwork ?: return false
        val actNw: NetworkCapabilities = cm.getNetworkCapabilities(network) ?: return false
        // Returns true only when the active network carries the VPN transport; having no active
        // network or no capabilities gives false.
        return actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    } else {
        // Below M, asks for the VPN network's info and treats a missing entry as false.
        return cm.getNetworkInfo(
            ConnectivityManager.TYPE_VPN)?.isConnectedOrConnecting ?: false
    }
}

internal fun Context.isInternetAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network: Network = cm.activeNetwork ?: return false
        val actNw: NetworkCapabilities = cm.getNetworkCapabilities(network) ?: return false
        // Any one of these five transports counts as available. Every branch returns true, so the
        // order of the checks does not change the result.
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }

    } else {
        // Below M, only a network that is fully connected counts; connecting is not enough.
        return cm.activeNetworkInfo?.isConnected ?: false
    }
}


internal fun Context.isPortrait(): Boolean {
    val orientation = resources.configuration.orientation
    // Any value other than landscape, including an undefined orientation, counts as portrait.
    return orientation != Configuration.ORIENTATION_LANDSCAPE
}


internal fun Context.drawableToBitmap(@DrawableRes drawableId: Int, tint: Int?): Bitmap {
    // Throws when the resource cannot be loaded as a vector; a null tint leaves the drawable's own
    // colours.
    val drawable = VectorDrawableCompat.create(resources, drawableId, null) ?: throw RuntimeException("No drawable found")
    tint?.let { drawable.setTint(it) }

    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds must be set before draw or nothing is painted; they match the bitmap, which takes the
    // drawable's intrinsic size.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
