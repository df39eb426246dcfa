/*
 * A no-argument function object whose invocation does nothing.
 */
package app.drarovan

object ContentsHideAction : () -> Unit {
	override fun invoke() {}
}
