package ff

/**
 * The app's two notification channels: video creation in progress, and its result.
 */
enum class NotificationChannelSpec(val id: String, private val title: String, private val description: String) {
    CreatingVideo("CreatingVideo", "Creating video", "Shows the progress while a video is being created"),
    VideoCreated("VideoCreated", "Video created", "Tells when a video has been created or has failed");

    fun channelId() = id
    fun channelName() = title
    fun channelDescription() = description
}
