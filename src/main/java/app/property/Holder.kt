/*
 * Joins Resettable and Observable under one type with the same value type V.
 */
package app.property

interface Holder<T, V> : Resettable<T, V>, Observable<V>
