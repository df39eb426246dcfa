package app.media

/** The playback mode under the name the H.264 encoder gives it. */
typealias PlayMode = PlaybackMode
