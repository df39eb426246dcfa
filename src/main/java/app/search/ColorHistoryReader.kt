/*
 * Exposes the stored color-history JSON as a function, returning empty text when unset.
 */
package app.search

class ColorHistoryReader(private val settings: AppSettings) : () -> String? {
    
    override fun invoke(): String {
        val s = settings.colorHistoryDoNotAccessDirectly
        return s ?: ""
    }
}
