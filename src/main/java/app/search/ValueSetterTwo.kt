/*
 * Stores the given string as the selected audio history setting.
 */
package app.search

class ValueSetterTwo(private val settings: AppSettings) : (String) -> Unit {
    override fun invoke(p1: String) {
        settings.selectedAudioHistoryDoNotAccessDirectly = p1
    }
}
