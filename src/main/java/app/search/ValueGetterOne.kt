/*
 * Returns the stored audio history string, or empty when none exists.
 */
package app.search

class ValueGetterOne(private val settings: AppSettings) : () -> String {
    override fun invoke() = settings.selectedAudioHistoryDoNotAccessDirectly ?: ""
}
