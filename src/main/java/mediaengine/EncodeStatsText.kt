/*
 * Turns an EncodeStats snapshot into the progress fraction and the text lines of the encode
 * screen. Times become m:ss from milliseconds or microseconds, sizes become megabytes, and the
 * codec lines use fixed names with the live numbers.
 */
package mediaengine

/**
 * Share of the frames encoded so far, 0..1; 0 while the frame count is unknown.
 */
fun EncodeStats.fraction(): Float =
    if (numFrames > 0) (currentFrame.toFloat() / numFrames).coerceIn(0f, 1f) else 0f

/**
 * Time since the muxer started, or the final time once the encode ended, as m:ss.
 */
fun EncodeStats.elapsedText(): String {
    // A stored final time takes precedence. Otherwise the time is the span from the start to the
    // latest timestamp, and it is 0 until both are known.
    val ms = when {
        finalElapsedMs > 0 -> finalElapsedMs
        startTimestampMs > 0 && timestampMs > startTimestampMs -> timestampMs - startTimestampMs
        else -> 0L
    }
    return formatMinutes(ms)
}

/**
 * Length of the video written so far, as m:ss.
 */
fun EncodeStats.durationText(): String = formatMinutes(durationUs / 1000)

/**
 * Size of the output so far.
 */
fun EncodeStats.sizeText(): String = muxerOutputBytes.formatToTwoDecimalPlaces()

/**
 * Bitrates are divided by 1000 for display, so 128000 shows as 128kbps.
 */
fun EncodeStats.videoText(): String = "H.264, ${width}x$height, ${fps}fps, ${videoBitrate / 1000}kbps"

fun EncodeStats.audioText(): String = "AAC, ${audioBitrate / 1000}kbps"

fun EncodeStats.formatText(): String = "MP4"

/**
 * A byte count in megabytes with two decimals, such as "12.34 MB".
 */
fun Long.formatToTwoDecimalPlaces(): String = "%.2f MB".format(this / (1024.0 * 1024.0))

/**
 * Fractions of a second are dropped: 125900 ms becomes 125 s, which prints as 2:05.
 */
private fun formatMinutes(ms: Long): String {
    val seconds = ms / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}
