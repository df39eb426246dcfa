/*
 * Wraps a no-argument callback as a value whose equality and hash are the callback's own. Two
 * lambdas written in separate places are separate objects and compare unequal.
 */
package app.ui2

class ScreenshotRequestParam(val callback: () -> Unit) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is ScreenshotRequestParam) return false
        if (callback != other.callback) return false

        return true
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun toString(): String {
        val callbackValue = callback
        return "ScreenshotRequestParam(callback=$callbackValue)"
    }
}
