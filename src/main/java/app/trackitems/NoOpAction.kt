/*
 * Single shared function object whose invoke returns Unit and does nothing, for any place that
 * takes a () -> Unit.
 */
package app.trackitems

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
