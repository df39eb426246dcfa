/*
 * Shared no-argument action whose invocation does nothing at all.
 */
package app.saveload

internal object NoopActionO : () -> Unit {
    override fun invoke() {}
}
