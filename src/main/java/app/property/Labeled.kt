/*
 * Requires implementers to expose a read-only string label.
 */
package app.property

interface Labeled<R> {
    val label: String
}
