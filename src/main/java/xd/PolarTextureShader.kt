/*
 * Reuses the rect texture draw and adds one int uniform. draw stores mode in type, then delegates.
 * The anonymous RectTextureShader subclass uploads type in setUniforms once the program is in use,
 * so type must be assigned before that delegation.
 */
package xd

import android.opengl.GLES20
import app.gl.TextureHandle
import app.gl.TransformBuffers

/**
 * The polar warp used for circular spectra (raw resources rect_texture_vertex_shader_polar /
 * rect_texture_fragment_shader_polar); [draw] takes type 0 (Circular1) or 1 (Circular2).
 */
class PolarTextureShader {

    class PolarProgram : RectTextureShader.RectProgram() {
        @JvmField var typeLocation = 0
    }

    @JvmField
    val program = PolarProgram()

    private var type = 0

    private val shader = object : RectTextureShader(program) {
        override fun setUniforms() = GLES20.glUniform1i(this@PolarTextureShader.program.typeLocation, type)
    }

    fun draw(frame: TextureHandle, transform: TransformBuffers, mode: Int) {
        type = mode
        shader.draw(frame, transform)
    }
}
