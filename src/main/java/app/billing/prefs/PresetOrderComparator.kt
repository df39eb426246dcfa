/*
 * Orders FileNameParts values by baseName; any other element type makes the cast throw.
 */
package app.billing.prefs

import app.encoder.FileNameParts

class PresetOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as FileNameParts).baseName, (b as FileNameParts).baseName)
}
