package app.media

/** The MediaStore collections the pickers and the video library read. */
enum class MediaKind { Audio, Image, Video }
