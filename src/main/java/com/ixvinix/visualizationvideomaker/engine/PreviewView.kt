/*
 * Shows a scaled still of rendered frames in a view kept at 16:9. setBitmap copies an accepted
 * frame into a backing bitmap that matches the view, at most once every three seconds, then posts
 * invalidate to the main looper. onDraw only blits that backing bitmap. A try-lock drops a frame
 * rather than making the caller wait.
 */
package com.ixvinix.visualizationvideomaker.engine

import app.visualizer.core.render.BitmapData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import java.util.concurrent.locks.ReentrantLock

class PreviewView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Fair lock guarding bitmap, canvas and nextUpdateTime.
     */
    private val bitmapLock = ReentrantLock(true)
    private val srcRect = Rect()
    private val dstRect = Rect()
    private val paint = Paint()
    /**
     * 1x1 black bitmap drawn until the first accepted setBitmap call replaces it with one the size
     * of the view.
     */
    private var placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private var bitmap = placeholderBitmap
    private var canvas = Canvas(bitmap)
    private var nextUpdateTime: Long = 0
    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        canvas.drawColor(Color.BLACK, PorterDuff.Mode.SRC)
    }
    override fun onDraw(canvas: Canvas?) {
        if (null == canvas) {
            return
        }
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        if (0 == width) {
            width = 1
        }
        // 16:9
        val height = (width / (16f / 9f)).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec)))
    }
    /**
     * サムネピプレビュー用のBitmapを設定する。
     * PreviewView側でBitmapのリサイズや更新タイミングの調整を行う。
     * bitmapLockがロックできなければその場で諦める。
     */
    fun setBitmap(bitmapData: BitmapData) {
        if (0 == width || 0 == height) {
            return
        }
        bitmapLock.tryLock().let {
            if (!it) {
                return
            }
            try {
                val now = System.currentTimeMillis()
                if (now < nextUpdateTime) {
                    // 3秒ごとに更新する
                    return
                }
                // Reallocate only when the view size changed, so steady frames reuse the same
                // backing bitmap.
                if (width != bitmap.width ||
                        height != bitmap.height) {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    canvas = Canvas(bitmap)
                }
                val b = bitmapData.bitmap
                // The whole source is stretched over the whole view, so input that is not 16:9 is
                // distorted.
                srcRect.set(0, 0, b.width, b.height)
                dstRect.set(0, 0, bitmap.width, bitmap.height)
                canvas.drawColor(Color.BLACK, PorterDuff.Mode.SRC)
                canvas.drawBitmap(b, srcRect, dstRect, paint)
                // Set only after a frame is drawn, so skipped calls don't push the next update
                // back.
                nextUpdateTime = now + 3000
                // Posting keeps invalidate on the main thread whatever thread called setBitmap.
                Handler(Looper.getMainLooper()).post(object: Runnable {
                    override fun run() {
                        invalidate()
                    }
                })
            } finally {
                bitmapLock.unlock()
            }
        }
    }
}
