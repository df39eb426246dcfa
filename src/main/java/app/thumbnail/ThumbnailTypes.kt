/*
 * Lists the model type prefixes that thumbnail parsing accepts.
 */
package app.thumbnail

/**
 * サムネイルとして扱う model の種類（スキーマ）を一元管理する
 */
object ThumbnailTypes {
    val SUPPORTED_TYPES: Set<String> = setOf(
        "audio_thumbnail",
        "video_thumbnail"
    )
}
