/*
 * An observable two-argument function from D and E to V with a release step.
 */
package app.property

interface Releasable<D, E, V> : Observable<V>, Function2<D, E, V> {
    fun release()
}
