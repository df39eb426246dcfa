/*
 * Returns the stored image history string, or empty when none exists.
 */
package app.search

class ValueGetterTwo(private val settings: AppSettings) : () -> String {
    override fun invoke() = settings.selectedImageHistoryDoNotAccessDirectly ?: ""
}
