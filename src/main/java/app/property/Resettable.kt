/*
 * An observable one-argument function from T to V that can be reset.
 */
package app.property

interface Resettable<T, V> : Observable<V>, Function1<T, V> {
    fun reset()
}
