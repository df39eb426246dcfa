/*
 * Click callback that ignores its arguments; NO_OP is one shared instance.
 */
package app.ui.picker

import android.view.View

class NoOpClickListener : (View, PixabayImage) -> Unit {
    override fun invoke(v: View, item: PixabayImage) {}

    companion object {
        val NO_OP = NoOpClickListener()
    }
}
