/*
 * A zero-argument action whose invoke does nothing and returns Unit.
 */
package videolibrary

class NoOpActionM : Function0<Unit> {
    override fun invoke() = Unit
}
