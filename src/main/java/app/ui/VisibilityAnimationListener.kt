/*
 * Makes the view visible when an animation starts and applies endVisibility when it ends, then
 * runs the matching callback.
 */
package app.ui

import android.view.View
import android.view.animation.Animation

class VisibilityAnimationListener(
    val view: View,
    val onAnimationStart: (() -> Unit)?,
    val endVisibility: Int,
    val onAnimationEnd: () -> Unit,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // Visibility is set first, so the callback already sees the view as visible.
        view.visibility = View.VISIBLE
        onAnimationStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = endVisibility
        onAnimationEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {
        // doesn't apply.
    }
}
