/*
 * Shared no-argument action object; invoking it has no effect.
 */
package app.saveload

internal object NoopActionP : () -> Unit {
    override fun invoke() {}
}
