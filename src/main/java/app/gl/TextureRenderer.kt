package app.gl

import android.content.Context
import android.opengl.GLES20

/**
 * GLES 2 program that draws a texture on a [TransformBuffers] quad. The GLSL comes from raw
 * resources named [vertexName] and [fragmentName]; attributes `rect`, `texUV`; uniforms
 * `scaleM4`, `translateM4`, `rotateM4`, `projectionM4`, `zPos`, `tex`, `colorMatrix`,
 * `colorOffset`, `uBlurSize`, `uBlurTexSize`.
 */
open class TextureRenderer(
    private val vertexName: String = "rect_texture_vertex_shader",
    private val fragmentName: String = "rect_texture_fragment_shader",
) {
    var programId = 0
        private set
    private var rect = 0
    private var texUV = 0
    private var scaleM4 = 0
    private var translateM4 = 0
    private var rotateM4 = 0
    private var projectionM4 = 0
    private var zPos = 0
    private var tex = 0
    private var colorMatrix = 0
    private var colorOffset = 0
    private var blurSize = 0
    private var blurTexSize = 0

    open fun init(context: Context) {
        programId = GlUtils.createProgram(context, vertexName, fragmentName)
        if (programId == 0) throw RuntimeException("failed creating program")
        rect = attrib("rect")
        texUV = attrib("texUV")
        scaleM4 = uniform("scaleM4")
        translateM4 = uniform("translateM4")
        rotateM4 = uniform("rotateM4")
        projectionM4 = uniform("projectionM4")
        zPos = uniform("zPos")
        tex = uniform("tex")
        colorMatrix = uniform("colorMatrix")
        colorOffset = uniform("colorOffset")
        blurSize = uniform("uBlurSize")
        blurTexSize = uniform("uBlurTexSize")
    }

    protected fun attrib(name: String): Int {
        val location = GLES20.glGetAttribLocation(programId, name)
        GlUtils.checkGlError("glGetAttribLocation $name")
        if (location == -1) throw RuntimeException("Could not get attrib location for $name")
        return location
    }

    protected fun uniform(name: String): Int {
        val location = GLES20.glGetUniformLocation(programId, name)
        GlUtils.checkGlError("glGetUniformLocation $name")
        if (location == -1) throw RuntimeException("Could not get uniform location for $name")
        return location
    }

    fun render(frame: TextureHandle, transform: TransformBuffers) = draw(frame.textureId, transform)

    fun draw(frame: TextureHandle, transform: TransformBuffers) = draw(frame.textureId, transform)

    fun draw(textureId: Int, transform: TransformBuffers) {
        GLES20.glUseProgram(programId)
        setUniforms()
        GLES20.glEnable(GLES20.GL_BLEND)
        // Work bitmaps are premultiplied.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(tex, 0)
        GLES20.glUniformMatrix4fv(scaleM4, 1, false, transform.scale)
        GLES20.glUniformMatrix4fv(translateM4, 1, false, transform.translation)
        GLES20.glUniformMatrix4fv(rotateM4, 1, false, transform.rotation)
        GLES20.glUniformMatrix4fv(projectionM4, 1, false, transform.projection)
        GLES20.glUniform1f(zPos, transform.cameraDistance)
        GLES20.glUniformMatrix4fv(colorMatrix, 1, false, transform.colorMatrix)
        GLES20.glUniform4f(colorOffset, 0f, 0f, 0f, 0f)
        GLES20.glUniform1f(blurSize, transform.blurRadius.toFloat())
        GLES20.glUniform2f(blurTexSize, transform.canvasSize[0], transform.canvasSize[1])
        transform.vertices.position(0)
        GLES20.glVertexAttribPointer(rect, 2, GLES20.GL_FLOAT, false, 0, transform.vertices)
        GLES20.glEnableVertexAttribArray(rect)
        transform.coordinates.position(0)
        GLES20.glVertexAttribPointer(texUV, 2, GLES20.GL_FLOAT, false, 0, transform.coordinates)
        GLES20.glEnableVertexAttribArray(texUV)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4)
        GLES20.glDisableVertexAttribArray(rect)
        GLES20.glDisableVertexAttribArray(texUV)
        GlUtils.checkGlError("draw")
    }

    /** Extra uniforms of a subclass, set after glUseProgram. */
    protected open fun setUniforms() {}

    fun release() {
        if (programId != 0) GLES20.glDeleteProgram(programId)
        programId = 0
    }
}

/** The polar warp used for circular spectra; [draw] takes type 0 (Circular1) or 1 (Circular2). */
class PolarTextureRenderer : TextureRenderer("rect_texture_vertex_shader_polar", "rect_texture_fragment_shader_polar") {
    private var typeLocation = 0
    private var type = 0

    override fun init(context: Context) {
        super.init(context)
        typeLocation = uniform("type")
    }

    override fun setUniforms() {
        GLES20.glUniform1i(typeLocation, type)
    }

    fun draw(frame: TextureHandle, transform: TransformBuffers, mode: Int) {
        type = mode
        draw(frame.textureId, transform)
    }
}

/** The two texture programs of a renderer; [init] runs on the GL thread. */
class ShaderPrograms {
    val primary = TextureRenderer()
    val secondary = PolarTextureRenderer()

    val plainShader: TextureRenderer get() = primary
    val gradientShader: PolarTextureRenderer get() = secondary

    fun init(context: Context) {
        primary.init(context)
        secondary.init(context)
    }

    fun release() {
        primary.release()
        secondary.release()
    }
}

object GlUtils {
    /** Compiles the GLSL raw resources of these names into a program; 0 on failure. */
    fun createProgram(context: Context, vertexName: String, fragmentName: String): Int {
        val vertex = loadShader(GLES20.GL_VERTEX_SHADER, readRaw(context, vertexName))
        val fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, readRaw(context, fragmentName))
        if (vertex == 0 || fragment == 0) return 0
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertex)
        GLES20.glAttachShader(program, fragment)
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program)
            return 0
        }
        return program
    }

    private fun readRaw(context: Context, name: String): String {
        val id = context.resources.getIdentifier(name, "raw", context.packageName)
        return context.resources.openRawResource(id).bufferedReader().use { it.readText() }
    }

    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }

    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError $error")
    }
}
