/*
 * A zero-argument action whose invoke does nothing and returns Unit.
 */
package videolibrary

class NoOpActionL : Function0<Unit> {
    override fun invoke() = Unit
}
