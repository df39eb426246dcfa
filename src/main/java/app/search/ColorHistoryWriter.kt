/*
 * Writes a given string into the color-history preference, as a function IntHistory can call.
 */
package app.search

class ColorHistoryWriter(private val settings: AppSettings) : (String) -> Unit {
    
    override fun invoke(value: String) {
        settings.colorHistoryDoNotAccessDirectly = value
    }
}
