package app.thumbnail

/**
 * model 文字列（"type:path"）のパース専用ヘルパ
 *
 * ここに「構造に関する知識」を集約し、
 * Loader / Fetcher はこのオブジェクト経由で model を扱う。
 */
object ThumbnailModelParser {

    /**
     * サムネイル用 model の内部表現
     */
    class ThumbnailModel(
        val type: String,  // "audio_thumbnail" / "video_thumbnail" など
        val path: String
    )

    /**
     * model 文字列を ThumbnailModel に変換する。
     * 不正フォーマット・未対応タイプの場合は null を返す。
     *
     * フォーマット: "type:path"
     *   例: "audio_thumbnail:/storage/emulated/0/Music/xxx.mp3"
     *       "video_thumbnail:/storage/emulated/0/DCIM/xxx.mp4"
     */
    fun parse(model: String): ThumbnailModel? {
        /**
         * Splits at the first ':', so a type can never contain a colon.
         */
        val sep = model.indexOf(':')
        if (sep == -1) return null

        val type = model.substring(0, sep)

        // video_thumbnail は 2 つ目の ':' があればその後ろを path とする
        val path = if(type == "video_thumbnail") {
            // For video, anything between the first and second ':' is skipped. For example,
            // "video_thumbnail:x:/a.mp4" gives the path "/a.mp4".
            val sep2 = model.indexOf(':', sep + 1)
            if (sep2 == -1) model.substring(sep + 1) else model.substring(sep2 + 1)
        }else {
            model.substring(sep + 1)
        }

        /**
         * The type check runs after the path is extracted, so unsupported types still pay for the
         * split.
         */
        if (type !in ThumbnailTypes.SUPPORTED_TYPES) return null
        /**
         * "audio_thumbnail:" with nothing after the colon is rejected.
         */
        if (path.isEmpty()) return null

        return ThumbnailModel(type, path)
    }
}
