/*
 * Throws the error recorded on a SafeWriter, or a generic exception when none is recorded; it
 * never returns normally.
 */
package app.search

internal class ErrorRethrower(private val holder: SafeWriter) : () -> Any? {

    override fun invoke(): Any? {
        val e = holder.error
        if (e != null) {
            throw e
        } else {
            throw Exception("Unknown error")
        }
    }
}
