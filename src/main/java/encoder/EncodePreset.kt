package encoder

/**
 * Output frame rates.
 */
enum class EncodePreset(val fps: Int) {
    FPS_24(24),
    FPS_30(30),
    FPS_60(60),
}
