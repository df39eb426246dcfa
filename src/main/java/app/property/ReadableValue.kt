/*
 * An observable value that is read through get or by invoking it.
 */
package app.property

interface ReadableValue<V> : Observable<V>, Function0<V> {
    fun get(): V
}
