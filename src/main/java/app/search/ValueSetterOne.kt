/*
 * Stores the given string as the encode error message setting.
 */
package app.search

class ValueSetterOne(private val settings: AppSettings) : (String) -> Unit {
    override fun invoke(p1: String) {
        settings.encodeErrorMessageDoNotAccessDirectly = p1
    }
}
