package ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.observeOnce as onBack

/** app.ui's back handler, under the package the caption's advanced screen imports it from. */
internal fun Fragment.observeOnce(lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) = onBack(lifecycleOwner, onBackPressed)

/** app.ui's binding inflater, under the package the shadow preset list imports it from. */
internal fun <T : androidx.databinding.ViewDataBinding> inflateBinding(layoutRes: Int, parent: android.view.ViewGroup, owner: LifecycleOwner): T =
    app.ui.inflateBinding(layoutRes, parent, owner)

/** app.ui's back handler in its two-argument form, for the screens that import it from here. */
@JvmName("observeOnceFor")
internal fun observeOnce(fragment: Fragment, lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) =
    onBack(fragment, lifecycleOwner, onBackPressed)
