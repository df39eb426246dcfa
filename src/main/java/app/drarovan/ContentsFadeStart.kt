/*
 * Empty start hook for the fade run by ContentsBottomAnimator.
 */
package app.drarovan

object ContentsFadeStart : () -> Unit {
	override fun invoke() {}
}
