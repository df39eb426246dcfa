/*
 * Empty end hook for the fade run by ContentsBottomAnimator.
 */
package app.drarovan

object ContentsFadeEnd : () -> Unit {
	override fun invoke() {}
}
