/*
 * Stores the given string as the selected image history setting.
 */
package app.search

class ValueSetterThree(private val settings: AppSettings) : (String) -> Unit {
    override fun invoke(p1: String) {
        settings.selectedImageHistoryDoNotAccessDirectly = p1
    }
}
