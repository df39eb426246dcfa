/*
 * Splits a file's extensionless name at its last dash into base and suffix, and keeps them beside
 * the file's path and a flag.
 */
package app.encoder

import app.billing.prefs.AppFile

class FileNameParts(file: AppFile, hasFlag: Boolean) {
    val hasFlag = hasFlag
    val fileId = file.path
    val baseName: String
    val suffix: String

    init {
        val name = file.file.nameWithoutExtension

        // Splits "base-suffix" at the last dash
        val match = Regex("(.+)-([^-]+)$").find(name)

        // Example: "clip-v2-final" gives "clip-v2" and "final"; "take" or "-x" give the whole name
        // and an empty suffix.
        if ((match != null) && (match.groupValues.size == 3)) {
            baseName = match.groupValues[1]
            suffix = match.groupValues[2]
        } else {
            baseName = name
            suffix = ""
        }

    }
}
