package app.media

/** What the preview draws: the built-in sample spectrum, a frozen frame, or the playing audio. */
enum class PlaybackMode { ShowSample, Paused, Playing }
