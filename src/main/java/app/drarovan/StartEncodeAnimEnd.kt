/*
 * Empty end hook for the animation run by StartEncodeButtonAnimator.
 */
package app.drarovan

object StartEncodeAnimEnd : () -> Unit {
	override fun invoke() {}
}
