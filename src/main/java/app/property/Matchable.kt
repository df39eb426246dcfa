/*
 * Requires a name and a test of whether any object, null included, matches.
 */
package app.property

interface Matchable<T> {
    fun matches(item: Any?): Boolean
    val name: String
}
