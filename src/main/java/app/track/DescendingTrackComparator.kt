/*
 * Orders SaveFile values by timestamp, largest first, by swapping compareValues arguments; nulls
 * throw NullPointerException.
 */
package app.track

import app.spectrum.visual.SaveFile
import java.util.Comparator

class DescendingTrackComparator<T> : Comparator<SaveFile> {
    override fun compare(leftTrack: SaveFile?, rightTrack: SaveFile?): Int {
        return compareValues(rightTrack!!.timestamp, leftTrack!!.timestamp)
    }
}
