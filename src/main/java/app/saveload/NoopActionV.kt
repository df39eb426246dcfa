/*
 * Shared no-argument action whose invocation does nothing at all.
 */
package app.saveload

internal object NoopActionV : () -> Unit {
    override fun invoke() {}
}
