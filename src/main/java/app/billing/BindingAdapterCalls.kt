/*
 * Each static method forwards to the View extension of the same name and passes the nullable flag
 * through unchanged.
 */
package app.billing

import android.view.View

/**
 * The visibility adapters of BindingAdapters.kt as plain functions of an object, for Kotlin
 * bindings that call them the way Java calls the file's class (BindingAdaptersKt.setVisible(view, v)).
 */
object BindingAdapterCalls {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) = view.setVisible(visible)

    @JvmStatic
    fun setShown(view: View, visible: Boolean?) = view.setShown(visible)
}
