/*
 * Glide fetcher that turns a "type:path" model string into a bitmap, synchronously inside
 * loadData. ThumbnailModelParser splits the model. An audio file's embedded picture, or a video
 * frame, is then read with MediaMetadataRetriever and cut down to a thumbnail. An unparsable
 * model, an unknown type, missing art or any thrown error all end with null passed to onDataReady.
 * Nothing is kept between calls, so cleanup and cancel have no work.
 */
package app.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import logging.Logger
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.FileInputStream

/**
 * DataFetcher 実装
 *
 * ThumbnailLoader は「型と fetcher の束」以外を持たない。
 * このクラスでは:
 *   - model の解析
 *   - path の取得
 *   - MediaMetadataRetriever / BitmapFactory / ThumbnailUtils を用いた
 *     Bitmap 生成・リサイズ
 * をすべて行う。
 */
class ThumbnailDataFetcher(
    private val model: String
) : DataFetcher<Bitmap> {

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in Bitmap>
    ) {
        // 文字列の解析: "type:path"
        val parsed = ThumbnailModelParser.parse(model)
        // Even an unparsable model completes the callback, with null, so the load is not left
        // pending.
        if (parsed == null) {
            callback.onDataReady(null)
            return
        }

        val bitmap = loadBitmap(parsed)
        callback.onDataReady(bitmap)
    }

    /**
     * 実際のサムネイル生成
     *   - audio_thumbnail: 埋め込み画像を Bitmap 化し、256x256 でリサイズ
     *   - video_thumbnail: フレームを ThumbnailUtils で 256 にリサイズ
     */
    private fun loadBitmap(
        model: ThumbnailModelParser.ThumbnailModel
    ): Bitmap? {
        val path = model.path

        // Audio のサムネイル: 埋め込み Picture を取得して Bitmap 化
        if (model.type == "audio_thumbnail") {
            // Declared before try so that finally can release it even when setDataSource or
            // decoding throws.
            var retriever: MediaMetadataRetriever? = null
            try {
                retriever = MediaMetadataRetriever()
                // use closes the stream when the block ends or throws. The retriever reads through
                // its file descriptor, so the stream stays open until the picture is taken.
                return FileInputStream(path).use { fis ->
                    retriever.setDataSource(fis.fd)

                    // Files without embedded art give null.
                    val art = retriever.embeddedPicture ?: return@use null

                    // Null when the bytes are not a decodable image.
                    val bitmap = BitmapFactory.decodeByteArray(art, 0, art.size, BitmapFactory.Options())
                        ?: return@use null

                    val targetWidth = 256
                    val targetHeight = 256
                    // extractThumbnail scales and centre-crops to exactly 256x256. For example, a
                    // 1000x500 cover is scaled to 512x256 and its middle 256 columns are kept.
                    ThumbnailUtils.extractThumbnail(bitmap, targetWidth, targetHeight)
                }
            } catch (e: Throwable) {
                // 失敗時はログを残して null を返す
                Logger.logger.error(e.toString())
            } finally {
                retriever?.release()
            }
            // Reached only after an exception was caught and logged.
            return null
        }

        // Video のサムネイル: フレームを取り出してリサイズ
        if (model.type == "video_thumbnail") {
            // Declared outside try so the finally block can release it after any failure.
            var retriever: MediaMetadataRetriever? = null
            try {
                retriever = MediaMetadataRetriever()
                // The retriever created here is released in the finally block below.
                return FileInputStream(path).use { fis ->
                    retriever.setDataSource(fis.fd)
                    // A representative frame of the video, or null when none can be decoded.
                    val frame = retriever.frameAtTime ?: return@use null
                    val size = 256
                    val width = size
                    // Keeps the frame's aspect ratio at width 256, multiplying before the integer
                    // division: 1080 * 256 / 1920 = 144 for a 1920x1080 frame.
                    val height = frame.height * width / frame.width
                    // So video thumbnails are 256 wide with proportional height, not square.
                    ThumbnailUtils.extractThumbnail(frame, width, height)
                }
            } catch (e: Throwable) {
                Logger.logger.error(e.toString())
                return null
            } finally {
                retriever?.release()
            }
        }

        // 不明タイプ: 上位でハンドリングされる前提
        return null
    }

    /**
     * The file stream is already closed by use inside loadBitmap.
     */
    override fun cleanup() {
        // ストリームは読み込み処理の中で close しているので何もしない
    }

    /**
     * All work finishes inside loadData before it returns, so nothing is left to cancel.
     */
    override fun cancel() {
        // 非同期処理をしていないため処理なし
    }

    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }

    override fun getDataSource(): DataSource {
        // The bitmap is read from a file on the device.
        return DataSource.LOCAL
    }
}
