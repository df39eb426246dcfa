/*
 * A function value whose invoke does nothing and returns Unit.
 */
package app.trackitems

private val UnitAction = object : () -> Unit {
    override fun invoke() {}
}
