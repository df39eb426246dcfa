/*
 * Singleton callable taking no arguments that performs no work.
 */
package app.saveload

internal object NoopActionU : () -> Unit {
    override fun invoke() {}
}
