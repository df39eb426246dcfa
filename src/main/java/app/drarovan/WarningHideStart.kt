/*
 * Empty start hook for the fade run by WarningLayoutAnimator.
 */
package app.drarovan

object WarningHideStart : () -> Unit {
	override fun invoke() {}
}
