/*
 * Owns one GL texture, a framebuffer that renders into it, and a full-frame quad of the same size.
 * resize() always releases the old objects first, then allocates an empty RGBA texture of the new
 * size, attaches it as colour attachment 0 and rebuilds the quad. release() deletes whatever is
 * held and returns both ids to their unset values, 0 for the framebuffer and -1 for the texture,
 * so calling it twice deletes nothing the second time.
 */
package app.gl

import android.opengl.GLES20
import android.util.Size

/** An offscreen framebuffer with a colour texture, for the spectrum shadow pass (GL thread only). */
class LayerCache {
    var framebuffer = 0
        private set

    /** The colour texture the framebuffer renders into. */
    var texture = -1
        private set

    var size = Size(0, 0)
        private set

    /** Full-frame quad that copies the texture back to the screen. */
    val transform = TransformBuffers()

    fun resize(width: Int, height: Int) {
        release()
        size = Size(width, height)
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        texture = ids[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        // Passing null allocates storage without uploading pixels, so the contents stay undefined
        // until something is drawn into them.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
        )
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glGenFramebuffers(1, ids, 0)
        framebuffer = ids[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0
        )
        // Rebinding framebuffer 0 sends later draws to the default target until a caller binds
        // this framebuffer again.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        transform.rebuild(width, height)
    }

    fun release() {
        if (framebuffer != 0) GLES20.glDeleteFramebuffers(1, intArrayOf(framebuffer), 0)
        if (texture != -1) GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
        framebuffer = 0
        texture = -1
    }
}
