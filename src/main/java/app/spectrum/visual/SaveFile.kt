/*
 * Record of one save: its name, timestamp, and JSON and JPG file names.
 */
package app.spectrum.visual

data class SaveFile(@JvmField val name: String, @JvmField val timestamp: Long, @JvmField val jsonFile: String, @JvmField val jpgFile: String) {
}
