/*
 * Joins a string label with Kotlin's Function marker type for R.
 */
package app.property

interface NamedValue<R> : Labeled<R>, Function<R>
