/*
 * Bundles a navigation action id with an optional argument Bundle and navigator extras as one
 * value, with equality and hashing over all three.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.Navigator

class NavActionParam(val action: Int, val bundle: Bundle?, val extras: Navigator.Extras?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is NavActionParam) return false
        if (action != other.action) return false
        if (bundle != other.bundle) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // A null bundle or extras adds 0: action 5 with both null hashes to (5 * 31) * 31 = 4805.
        return (((action * 31 + (bundle?.hashCode() ?: 0))
            * 31 + (extras?.hashCode() ?: 0)))
    }

    override fun toString(): String {
        val bundleValue = bundle
        val extrasValue = extras
        return "NavActionParam(action=$action, bundle=$bundleValue, extras=$extrasValue)"
    }
}
