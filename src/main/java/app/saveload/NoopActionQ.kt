/*
 * Singleton callable taking no arguments that performs no work.
 */
package app.saveload

internal object NoopActionQ : () -> Unit {
    override fun invoke() {}
}
