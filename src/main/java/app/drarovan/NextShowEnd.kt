/*
 * Empty end hook for the animation run by NextButtonAnimator.
 */
package app.drarovan

object NextShowEnd : () -> Unit {
	override fun invoke() {}
}
