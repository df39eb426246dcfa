package extensions

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.observeOnce as onBack

/** True for every orientation but landscape, as Context.isPortrait in app.ui. */
fun Int.isPortrait(): Boolean = this != Configuration.ORIENTATION_LANDSCAPE

/** app.ui's back-press hook under the package the About screen imports it from. */
fun Fragment.observeOnce(lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) = onBack(lifecycleOwner, onBackPressed)

/** app.ui's back-press hook in its two-argument form, for the screens that import it from here. */
@JvmName("observeOnceFor")
fun observeOnce(fragment: Fragment, lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) = onBack(fragment, lifecycleOwner, onBackPressed)
