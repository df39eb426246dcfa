/*
 * Wraps one GL texture id and uploads a Bitmap into it whenever bitmap is assigned. bind() must
 * run first: until it sets textureId, an assignment only stores the bitmap and uploads nothing,
 * and a later bind() does not upload it either. The size of the last upload is tracked so the
 * setter can choose between replacing the pixels and reallocating the storage.
 */
package app.gl

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

/** One GL texture; setting [bitmap] uploads it (GL thread only). */
class TextureHandle {
    var textureId = -1

    private var width = 0
    private var height = 0

    fun bind() {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        textureId = ids[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    }

    var bitmap: Bitmap? = null
        set(value) {
            field = value
            if (value == null || textureId == -1) return
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            // Same size as the last upload: replace the pixels only.
            if (value.width == width && value.height == height) {
                GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, value)
            } else {
                // A size change, including the first upload while the tracked size is still 0 by
                // 0, reallocates the texture storage and records the new size.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, value, 0)
                width = value.width
                height = value.height
            }
        }
}
