/*
 * Shared no-argument action whose invocation does nothing at all.
 */
package app.saveload

internal object NoopActionR : () -> Unit {
    override fun invoke() {}
}
