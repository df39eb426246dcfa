/*
 * Property delegate that holds one value. On every assignment it stores the new value first and
 * then calls afterChange with the old and new values, even when they are equal.
 */
package app.observe

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) {

    private var value = initialValue

    abstract fun afterChange(oldValue: V, newValue: V, property: KProperty<*>)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: V) {
        val oldValue = value
        value = newValue

        afterChange(oldValue, newValue, property)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
