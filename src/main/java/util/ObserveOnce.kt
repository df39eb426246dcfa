package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.observeOnce as onBack

/** app.ui's back handler, under the package the caption's outline and shadow screens import it from. */
internal fun observeOnce(fragment: Fragment, lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) =
    onBack(fragment, lifecycleOwner, onBackPressed)

/** The same, as the shape screens call it on themselves. */
@JvmName("observeOnceOn")
internal fun Fragment.observeOnce(lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) = onBack(lifecycleOwner, onBackPressed)
