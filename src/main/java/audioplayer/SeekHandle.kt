package audioplayer

/**
 * Handle returned by [AudioPlayer.prepareSeek].
 *
 * [id] must match the player's current seek id for the seek to be accepted.
 * [isPauseWhenSeek] is the paused state at the time the seek was prepared and is
 * restored once the seek has been applied.
 */
class SeekHandle(
    val isPauseWhenSeek: Boolean,
    @JvmField
    val id: Long,
) {
    /**
     * Two handles are equal only if both the id and the paused state match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeekHandle) return false
        if (id != other.id) return false
        return isPauseWhenSeek == other.isPauseWhenSeek
    }

    /**
     * Hashes the same two fields as equals, so equal handles have equal hashes.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + isPauseWhenSeek.hashCode()

    override fun toString(): String = "SeekHandle(id=$id, isPauseWhenSeek=$isPauseWhenSeek)"
}
