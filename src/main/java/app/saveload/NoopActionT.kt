/*
 * Shared no-argument action object; invoking it has no effect.
 */
package app.saveload

internal object NoopActionT : () -> Unit {
    override fun invoke() {}
}
