package app.billing

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.getThemeAttrData
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.g_2
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity

object SnackbarHelper {
    /**
     * Shows a snackbar with the given message; errors stay longer and use the error colors.
     */
    @JvmStatic
    fun showSnackbar(activity: MainActivity, layout: DrawerLayout,
                      message: String, isError: Boolean) {
        // Walks up from the given view and stops at the first CoordinatorLayout or at the decor
        // content FrameLayout.
        var view = layout as View?
        val duration = if(isError) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        val attrs = Snackbar.B
        var viewGroup: ViewGroup? = null
        do {
            when {
                view is CoordinatorLayout -> {
                    // We've found a CoordinatorLayout, use it
                    viewGroup = view
                    break
                }
                view is FrameLayout -> {
                    if (view.id == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        viewGroup = view
                        break
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        viewGroup = view
                    }
                }
            }
            val parent = view?.parent
            view = if (parent is View) parent else null
            // Keep looping until we reach the top of the hierarchy
        } while (view != null)

        // No CoordinatorLayout or FrameLayout anywhere above the view, so there is nowhere to
        // attach the snackbar.
        if (viewGroup == null) {
            throw IllegalArgumentException(
                "No suitable parent found from the given view. " +
                        "Please provide a valid view."
            )
        }

        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)

        // Index 0 and index 1 read the first and second attributes in the array; -1 marks a
        // missing one.
        val ta = context.obtainStyledAttributes(attrs)
        val mbMode = ta.getResourceId(0, -1)
        val snackbarMode = ta.getResourceId(1, -1)
        ta.recycle()

        // If either theme attribute is missing, the older design layout is used in place of the
        // material layout.
        val layoutId = if(mbMode == -1 || snackbarMode == -1)
            R.layout.design_layout_snackbar_include
        else R.layout.mtrl_layout_snackbar_include
        val content = inflater.inflate(layoutId, viewGroup, false) as SnackbarContentLayout
        val snackbar = Snackbar(context, viewGroup, content, content)

        val parent = snackbar.i.getChildAt(0) as SnackbarContentLayout
        val text = parent.messageView
        text.text = message

        // Errors get LENGTH_LONG and other messages LENGTH_SHORT.
        snackbar.k = duration

        // Error snackbars use the theme's colorError background and colorOnError text.
        if(isError) {
            val csl = ColorStateList.valueOf(
                activity.getThemeAttrData(R.attr.colorError)
            )
            snackbar.i.backgroundTintList = csl
            val textColor = activity.getThemeAttrData(R.attr.colorOnError)
            val parent2 = snackbar.i.getChildAt(0) as SnackbarContentLayout
            parent2.messageView.setTextColor(textColor)
        }

        // Hand the snackbar over to the snackbar manager queue
        val manager = g_2.b()
        val shownDuration = snackbar.g()
        val callback = snackbar.t
        // All queue changes happen under the manager's lock, so the current and next entries stay
        // consistent.
        synchronized(manager.a) {
            // If this callback is already showing, only its duration is updated and its timeout is
            // restarted.
            if (manager.c(callback)) {
                val current = manager.c
                current.b = shownDuration
                manager.b.removeCallbacksAndMessages(current)
                manager.f(manager.c)
            } else {
                val next = manager.d
                // If this callback is already queued next, only its duration is updated instead of
                // queueing it a second time.
                if (next != null && callback != null && next.a.get() === callback) {
                    manager.d.b = shownDuration
                } else {
                    manager.d = g_2.c_2(shownDuration, callback)
                }
                val current = manager.c
                // When nothing is showing or the current entry can be dismissed, the queued entry
                // is promoted and shown at once.
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null
                    val queued = manager.d
                    if (queued != null) {
                        manager.c = queued
                        manager.d = null
                        val queuedCallback = queued.a.get()
                        if (queuedCallback != null) {
                            queuedCallback.b()
                        } else {
                            // The callback has already been collected, so the slot is cleared
                            // rather than holding a dead entry.
                            manager.c = null
                        }
                    }
                }
            }
        }
    }
}
