/*
 * Singleton no-argument action; calling it changes nothing anywhere.
 */
package app.saveload

internal object NoopActionS : () -> Unit {
    override fun invoke() {}
}
