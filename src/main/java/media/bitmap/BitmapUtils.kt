/*
 * Reads image dimensions without decoding pixels, and picks a target size from a drawing size and
 * the original size, capped at 2073600 pixels (1920×1080). It also loads a bitmap through Glide
 * with both caches off, halving the requested size after each failed attempt. The three methods
 * share no state; loadBitmap takes whatever size it is given.
 */
package media.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import app.media.logMemoryUsage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.FileNotFoundException
import kotlin.math.ceil
import timber.log.Timber

/**
 * Bitmap helpers of the image layers: size probing, sample sizes and loading.
 */
object BitmapUtils {
    /**
     * Any failure, including a blank path, is logged and yields null instead of propagating.
     */
    fun getImageSize(path: String): Size? = try {
        if (path.isBlank()) throw FileNotFoundException("Blank filename")
        BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, this)
            // With inJustDecodeBounds only the bounds are filled, and an undecodable file leaves
            // them negative, which gives null.
            if (outWidth < 0 || outHeight < 0) null else Size(outWidth, outHeight)
        }
    } catch (fnfe: FileNotFoundException) {
        Timber.e(fnfe)
        null
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }

    fun calculateSampleSize(
        widthF: Float,
        heightF: Float,
        originalWidth: Int,
        originalHeight: Int
    ): Size {
        // Example: an original of 4000 and a target of 900.5 give 901. The sequence runs 4000,
        // 2000, 1000 and stops because 500 < 901, so width is 1000. An original already below the
        // target is kept as is.
        val widthInt = ceil(widthF).toInt()
        // Halve while the half still reaches the target; a non-positive size ends as 0
        val width = generateSequence(originalWidth) {
            val w = it / 2
            if (it > 0 && w >= widthInt) w else null
        }.last().coerceAtLeast(0)
        val heightInt = ceil(heightF).toInt()
        val height = generateSequence(originalHeight) {
            val h = it / 2
            if (it > 0 && h >= heightInt) h else null
        }.last().coerceAtLeast(0)
        val pixels = width * height
        // Computed in Long so that the product of large original dimensions does not overflow.
        val originalPixels: Long = originalWidth.toLong() * originalHeight
        Timber.i("> drw ($width,$height) <- ($widthF,$heightF)")
        Timber.i("> org ($originalWidth,$originalHeight)")
        Timber.i("> lim (1920,1080)")
        // The halved size is preferred when it is no larger than the original and within 2073600
        // pixels. Otherwise the original is used if it fits that limit, and otherwise a fixed
        // 1920×1080. Example: 1000×750 from a 4000×3000 original is 750000 pixels, so the halved
        // size is used.
        val result = when {
            pixels <= originalPixels && pixels <= 2073600 -> {
                Timber.i("> USE drw")
                Size(width, height)
            }
            originalPixels <= 2073600 -> {
                Timber.i("> USE org")
                Size(originalWidth, originalHeight)
            }
            else -> {
                Timber.i("> USE lim")
                Size(1920, 1080)
            }
        }
        return result
    }

    fun loadBitmap(
        width: Int,
        height: Int,
        context: Context,
        path: String
    ): Bitmap? {
        var result: Bitmap? = null
        // Both sizes start at 1 or more, so the loop runs at least once even for zero or negative
        // input.
        var dstWidth = width.coerceAtLeast(1)
        var dstHeight = height.coerceAtLeast(1)
        try {
            // Retry with half the size until loading succeeds
            while (result == null && dstWidth > 0 && dstHeight > 0) {
                runCatching {
                    // submit().get() blocks the calling thread until the load finishes or throws,
                    // and runCatching turns a throw into a retry.
                    result = Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(dstWidth, dstHeight)
                        .submit()
                        .get()
                }.onFailure {
                    Timber.w(it, "Try load bitmap ($dstWidth,$dstHeight) failed")
                    // Integer halving reaches 0 after enough failures, which ends the loop with
                    // result still null.
                    dstWidth /= 2
                    dstHeight /= 2
                }
            }
            // The log reports the last size tried; after total failure at least one of the two is
            // 0.
            val bitmap = result
            if (bitmap != null) {
                Timber.i(
                    "> Load bitmap ($dstWidth,$dstHeight) succeeded " +
                            "size(${bitmap.width},${bitmap.height}) media=$path"
                )
            } else {
                Timber.e("> Load bitmap ($dstWidth,$dstHeight) failed")
            }
            logMemoryUsage()
            return bitmap
        } catch (e: Throwable) {
            // Errors thrown outside the per-attempt catch, such as from logging, are logged and
            // the current result is returned.
            Timber.e(e)
        }
        return result
    }
}
