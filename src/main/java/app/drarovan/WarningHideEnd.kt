/*
 * Empty end hook for the fade run by WarningLayoutAnimator.
 */
package app.drarovan

object WarningHideEnd : () -> Unit {
	override fun invoke() {}
}
