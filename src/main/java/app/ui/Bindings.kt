/*
 * Static wrappers that forward to the app.billing View extensions, so a binding can call them as
 * plain static methods.
 */
package app.ui

import android.view.View
import app.billing.bindVisibility
import app.billing.bindVisibilityOrHide

/** The visibility adapters of app.billing under the holder name that the image row binding calls. */
object Bindings {
    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean?) = view.bindVisibility(visible)

    @JvmStatic
    fun bindVisibilityOrHide(view: View, visible: Boolean?) = view.bindVisibilityOrHide(visible)
}
