package media.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import app.media.MediaUtils
import c6.l_2
import com.bumptech.glide.Glide
import java.io.FileNotFoundException
import kotlin.math.ceil
import zi.a_2

/**
 * Only the bounds are decoded; any failure, including a blank path, is logged and returns null.
 */
fun getImageSize(path: String): Size? = try {
    if (path.isBlank()) throw FileNotFoundException("Blank filename")
    BitmapFactory.Options().run {
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, this)
        Size(outWidth, outHeight)
    }
} catch (fnfe: FileNotFoundException) {
    a_2.a.d(fnfe)
    null
} catch (e: Throwable) {
    a_2.a.d(e)
    null
}

fun calculateSampleSize(
    widthF: Float,
    heightF: Float,
    originalWidth: Int,
    originalHeight: Int
): Size {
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
    // Computed as Long so large originals cannot overflow; the halved product stays Int.
    val originalPixels: Long = originalWidth.toLong() * originalHeight
    a_2.a.j("> drw ($width,$height) <- ($widthF,$heightF)")
    a_2.a.j("> org ($originalWidth,$originalHeight)")
    a_2.a.j("> lim (1920,1080)")
    val result = when {
        // 2073600 is 1920 × 1080; the halved size is used only if it fits both the original and
        // this cap.
        pixels <= originalPixels && pixels <= 2073600 -> {
            a_2.a.j("> USE drw")
            Size(width, height)
        }
        // Otherwise the original is kept when it alone fits the cap, else the fixed 1920 × 1080 is
        // returned.
        originalPixels <= 2073600 -> {
            a_2.a.j("> USE org")
            Size(originalWidth, originalHeight)
        }
        else -> {
            a_2.a.j("> USE lim")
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
    // Starts at least 1 × 1; each failure halves both sides and the loop ends once either reaches
    // 0.
    var dstWidth = width.coerceAtLeast(1)
    var dstHeight = height.coerceAtLeast(1)
    try {
        // Retry with half the size until loading succeeds
        while (result == null && dstWidth > 0 && dstHeight > 0) {
            runCatching {
                result = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .q()
                    .e(l_2.a)
                    .override(dstWidth, dstHeight)
                    .submit()
                    .get()
            }.onFailure {
                a_2.a.m(it, "Try load bitmap ($dstWidth,$dstHeight) failed")
                dstWidth /= 2
                dstHeight /= 2
            }
        }
        val bitmap = result
        if (bitmap != null) {
            a_2.a.j(
                "> Load bitmap ($dstWidth,$dstHeight) succeeded " +
                        "size(${bitmap.width},${bitmap.height}) media=$path"
            )
        } else {
            // Reached when every size down to 1 failed; null is returned.
            a_2.a.c("> Load bitmap ($dstWidth,$dstHeight) failed")
        }
        MediaUtils.logMemoryUsage()
        return bitmap
    } catch (e: Throwable) {
        a_2.a.d(e)
    }
    return result
}
