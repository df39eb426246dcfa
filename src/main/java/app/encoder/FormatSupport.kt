/*
 * Holds one support check's result together with the preset name, width, height and frame rate it
 * was made for.
 */
package app.encoder

/**
 * Whether an encoder can run one preset at the given size and frame rate.
 */
data class FormatSupport(
    val status: Status,
    val presetName: String,
    val width: Int,
    val height: Int,
    val frameRate: Int,
) {
    enum class Status { Supported, NotSupported, Fatal }
}
