package overlay

class AudioTrack2 : Track() {
    override val kind: Int = 1

    override val category = Category.Audio

    var source: String = ""

    var startTime: Long = 0

    var endTime: Long = 0

    var volume: Float = 0f

    var label: String = ""

    /**
     * Starts hidden, unlike caption and image tracks.
     */
    private var visible: Boolean = false

    override fun isVisible(): Boolean {
        return visible
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * label is not copied, so the target keeps its own; copyVisible is only passed on to
     * copyTrackFields.
     */
    fun copyFrom(src: AudioTrack2, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        source = src.source
        startTime = src.startTime
        endTime = src.endTime
        volume = src.volume
    }
}
