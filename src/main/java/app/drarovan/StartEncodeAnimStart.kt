/*
 * Empty start hook for the animation run by StartEncodeButtonAnimator.
 */
package app.drarovan

object StartEncodeAnimStart : () -> Unit {
	override fun invoke() {}
}
