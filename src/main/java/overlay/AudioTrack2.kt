/*
 * Holds an audio track's media path, start and end values and volume, and starts hidden. copyFrom
 * copies the base Track fields and those four values, but leaves mediaUri as it is.
 */
package overlay

class AudioTrack2 : Track() {
    override val version: Int = 1

    override val category = Category.Audio

    var mediaPath: String = ""

    var startMs: Long = 0

    var endMs: Long = 0

    var volume: Float = 0f

    /** Legacy content URI of old saves (JSON "media"). */
    var mediaUri: String = ""

    init {
        isVisible = false
    }

    fun copyFrom(src: AudioTrack2, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        mediaPath = src.mediaPath
        startMs = src.startMs
        endMs = src.endMs
        volume = src.volume
    }
}
