/*
 * Owns one EGL display, context and window surface for GLES 2 drawing into a Surface. attach must
 * come first and makes the context current on the calling thread, where the GL calls must then
 * run. Each frame is drawn, stamped with setPresentationTime and submitted by swapBuffers. release
 * tears everything down and resets the handles, so a second call does nothing.
 */
package app.render.gl

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.view.Surface
import app.render.Viewport
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** An EGL14 GLES 2 context drawing into a window surface (an encoder's input surface). */
class EglSurface {
    var display: EGLDisplay? = EGL14.EGL_NO_DISPLAY
        private set
    var context: EGLContext? = EGL14.EGL_NO_CONTEXT
        private set
    var surface: EGLSurface? = EGL14.EGL_NO_SURFACE
        private set

    /** Creates the display, a recordable RGBA8888 config, the context and the surface; makes them current. */
    fun attach(target: Surface) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (display == EGL14.EGL_NO_DISPLAY) throw RuntimeException("unable to get EGL14 display")
        // eglInitialize writes the major version into index 0 and the minor into index 1.
        val version = IntArray(2)
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw RuntimeException("unable to initialize EGL14")
        }
        // 8 bits per RGBA channel, ES 2 renderable and marked recordable so its surfaces can feed
        // an encoder; EGL_NONE ends the list.
        val attribList = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // Only one config is requested; a failed call or zero matches throws.
        if (!EGL14.eglChooseConfig(display, attribList, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            throw RuntimeException("unable to find RGB888+recordable ES2 EGL config")
        }
        // Client version 2, shared with no other context.
        context = EGL14.eglCreateContext(
            display, configs[0], EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
        checkEglError("eglCreateContext")
        surface = EGL14.eglCreateWindowSurface(display, configs[0], target, intArrayOf(EGL14.EGL_NONE), 0)
        checkEglError("eglCreateWindowSurface")
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    /**
     * Nanosecond timestamp for the frame that the next swapBuffers submits, so it must be set
     * before swapping.
     */
    fun setPresentationTime(nsecs: Long) {
        EGLExt.eglPresentationTimeANDROID(display, surface, nsecs)
    }

    fun swapBuffers(): Boolean = EGL14.eglSwapBuffers(display, surface)

    fun release() {
        // Nothing is destroyed if attach never got a display.
        if (display != EGL14.EGL_NO_DISPLAY) {
            // Unbinds first, so the surface and context are not current when destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, surface)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display)
        }
        display = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        surface = EGL14.EGL_NO_SURFACE
    }

    private fun checkEglError(msg: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) throw RuntimeException("$msg: EGL error: 0x${Integer.toHexString(error)}")
    }

    companion object {
        private const val EGL_RECORDABLE_ANDROID = 0x3142

        /** Reads the current framebuffer (glReadPixels), flips it upright and scales it to the output size. */
        fun readBitmap(viewport: Viewport): Bitmap {
            val w = viewport.frameWidth
            val h = viewport.frameHeight
            // Four bytes per pixel, in a direct buffer so GL can write to native memory.
            val buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.LITTLE_ENDIAN)
            GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
            buffer.rewind()
            val raw = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            raw.copyPixelsFromBuffer(buffer)
            val matrix = Matrix().apply {
                // The negative Y scale flips GL's bottom-up rows upright. A 1920x1080 frame read
                // out at 480x270 scales by 0.25 and -0.25.
                postScale(viewport.outputWidth / w.toFloat(), -viewport.outputHeight / h.toFloat())
            }
            // Filtering gives bilinear sampling when scaling down.
            val result = Bitmap.createBitmap(raw, 0, 0, w, h, matrix, true)
            raw.recycle()
            return result
        }
    }
}
