/*
 * Orders SaveFile values by timestamp, smallest first; a null argument throws NullPointerException
 * through !!.
 */
package app.track

import app.spectrum.visual.SaveFile
import java.util.Comparator

class AscendingTrackComparator<T> : Comparator<SaveFile> {
    override fun compare(leftTrack: SaveFile?, rightTrack: SaveFile?): Int {
        return compareValues(leftTrack!!.timestamp, rightTrack!!.timestamp)
    }
}
