/*
 * Adds a setter to a readable, observable value of type V.
 */
package app.property

interface MutableValue<V> : ReadableValue<V>, Observable<V> {
    fun set(value: V)
}
