/*
 * View helpers for animations, data-binding inflation, navigation host lookup, back-press handling
 * and width changes. The member-style overloads only forward to the top-level functions, so
 * behaviour lives in one place.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment

/**
 * The listener receives the target visibility and both callbacks; the animation is loaded from the
 * view's own context.
 */
internal fun animateView(view: View, animResId: Int, visibility: Int, onAnimationStart: (() -> Unit)?, onAnimationEnd: () -> Unit) {
    val animation = AnimationUtils.loadAnimation(view.context, animResId)
    animation.setAnimationListener(VisibilityAnimationListener(view, onAnimationStart, visibility, onAnimationEnd))
    view.startAnimation(animation)
}

/** The same, on the view, as the video library calls it. */
@JvmName("animateViewOn")
internal fun View.animateView(animResId: Int, visibility: Int, onAnimationStart: (() -> Unit)?, onAnimationEnd: () -> Unit) =
    animateView(this, animResId, visibility, onAnimationStart, onAnimationEnd)

/**
 * Inflates without attaching, so the caller must add binding.root to a parent. The lifecycle owner
 * is set so that LiveData bound in the layout is observed.
 */
internal fun <T : ViewDataBinding> inflateBinding(layoutRes: Int, parent: ViewGroup, owner: LifecycleOwner): T {
    val binding: T = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false)
    binding.lifecycleOwner = owner
    return binding
}

/** The same, on the parent, as the audio picker's index strip calls it. */
internal fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutRes: Int, owner: LifecycleOwner): T =
    inflateBinding(layoutRes, this, owner)

/**
 * The cast throws if no fragment has this container's id or if the fragment there is not a
 * NavHostFragment.
 */
internal fun FragmentContainerView.findNavHostFragment(fragmentManager: FragmentManager): NavHostFragment {
    return fragmentManager.findFragmentById(id) as NavHostFragment
}

/**
 * Registers the callback on the activity's dispatcher, tied to lifecycleOwner, so it is removed
 * when that owner is destroyed.
 */
internal fun Fragment.observeOnce(lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(lifecycleOwner, CloseBackCallback(onBackPressed))
}

/**
 * The same, for callers that pass the fragment as the first argument.
 */
@JvmName("observeOnceOf")
internal fun observeOnce(fragment: Fragment, lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) {
    fragment.observeOnce(lifecycleOwner, onBackPressed)
}

/**
 * Assumes layoutParams already exists; requestLayout is needed for the new width to take effect.
 */
internal fun LinearLayout.setLayoutWidth(width: Int) {
    layoutParams.width = width
    requestLayout()
}
