/*
 * Pairs a folder path with a name; equality compares both fields.
 */
package app.billing.prefs

data class MediaFolderInfo(val path: String, val name: String)
