/*
 * A zero-argument action whose invoke does nothing and returns Unit.
 */
package videolibrary

class NoOpActionJ : Function0<Unit> {
    override fun invoke() = Unit
}
