package ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.observeOnce as onBack

/** app.ui's back handler, under the package the caption's advanced screen imports it from. */
internal fun Fragment.observeOnce(lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) = onBack(lifecycleOwner, onBackPressed)
