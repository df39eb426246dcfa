/*
 * Base of the track models. The category fixes the saved type name, and each instance draws an id
 * from one counter shared across the process. The selection, lock, visibility and change flags
 * live here, and subclasses copy them through copyTrackFields.
 */
package overlay

import java.util.concurrent.atomic.AtomicInteger

/**
 * Base of every track model: the fields that the track list, the JSON codec and the editors
 * share. [type] is the name that the saved JSON stores under "type".
 */
abstract class Track {
    enum class Category { Caption, Image, Option, Audio, Spectrum, Shape }

    abstract val category: Category

    /** Version of the saved data written for this track type. */
    abstract val version: Int

    /**
     * The type is derived from the category, so renaming an enum constant changes the name that is
     * saved as "type".
     */
    val type: String
        get() = category.name

    /** Unique per track while the app runs; editors find a track by it. */
    @JvmField
    var id: Int = nextId.incrementAndGet()

    /**
     * The tag can be changed only through updateTag or a copy.
     */
    var tag: String = ""
        private set

    var isMovable: Boolean = true

    var isMuted: Boolean = false

    var isEnabled: Boolean = true

    /** The renderer draws the edit boundary around a selected track. */
    var isSelected: Boolean = false

    var isExpanded: Boolean = false

    var isLocked: Boolean = false

    var isVisible: Boolean = true

    /** Set when the track changed since the last save. */
    var modified: Boolean = false

    var pending: Boolean = false

    fun updateTag(tag: String) {
        this.tag = tag
    }

    /**
     * Copies the fields of the base; isVisible only when copyVisible is true.
     */
    protected fun copyTrackFields(src: Track, copyVisible: Boolean) {
        // The copy takes src's id, so both objects then carry the same id.
        id = src.id
        tag = src.tag
        isMovable = src.isMovable
        isMuted = src.isMuted
        isEnabled = src.isEnabled
        isSelected = src.isSelected
        isExpanded = src.isExpanded
        isLocked = src.isLocked
        // modified and pending are never copied.
        if (copyVisible) isVisible = src.isVisible
    }

    companion object {
        /**
         * The counter is shared by all subclasses. incrementAndGet makes ids start at 1 and stay
         * distinct even across threads.
         */
        private val nextId = AtomicInteger()
    }
}
