/*
 * Empty start hook for the animation run by NextButtonAnimator.
 */
package app.drarovan

object NextShowStart : () -> Unit {
	override fun invoke() {}
}
