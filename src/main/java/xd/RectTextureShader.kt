/*
 * Renders one textured quad. Scale, translation, rotation and projection matrices, camera
 * distance, color matrix, blur radius and canvas size all come from TransformBuffers. Every
 * location field in RectProgram starts at 0 and must be filled in by whatever links the program
 * before draw runs. render and both draw overloads end in the textureId overload. Subclasses add
 * uniforms through setUniforms, which runs once the program is in use.
 */
package xd

import android.opengl.GLES20
import app.gl.TextureHandle
import app.gl.TransformBuffers
import h2.ShaderProgram

/**
 * Draws a texture on a [TransformBuffers] quad with [program], which GlProgramHolder links from
 * the raw resources rect_texture_vertex_shader / rect_texture_fragment_shader and whose locations
 * it looks up.
 */
open class RectTextureShader(@JvmField val program: RectProgram = RectProgram()) {

    open class RectProgram : ShaderProgram() {
        @JvmField var rectLocation = 0
        @JvmField var texUvLocation = 0
        @JvmField var scaleLocation = 0
        @JvmField var translateLocation = 0
        @JvmField var rotateLocation = 0
        @JvmField var projectionLocation = 0
        @JvmField var zPosLocation = 0
        @JvmField var texLocation = 0
        @JvmField var colorMatrixLocation = 0
        @JvmField var colorOffsetLocation = 0
        @JvmField var blurSizeLocation = 0
        @JvmField var blurTexSizeLocation = 0
    }

    fun render(frame: TextureHandle, transform: TransformBuffers) = draw(frame.textureId, transform)

    fun draw(frame: TextureHandle, transform: TransformBuffers) = draw(frame.textureId, transform)

    fun draw(textureId: Int, transform: TransformBuffers) {
        val p = program
        GLES20.glUseProgram(p.programId)
        // This call must follow glUseProgram, because glUniform calls apply to the program
        // currently in use.
        setUniforms()
        GLES20.glEnable(GLES20.GL_BLEND)
        // Work bitmaps are premultiplied.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // The sampler reads texture unit 0, the unit made active and bound just above.
        GLES20.glUniform1i(p.texLocation, 0)
        GLES20.glUniformMatrix4fv(p.scaleLocation, 1, false, transform.scale)
        GLES20.glUniformMatrix4fv(p.translateLocation, 1, false, transform.translation)
        GLES20.glUniformMatrix4fv(p.rotateLocation, 1, false, transform.rotation)
        GLES20.glUniformMatrix4fv(p.projectionLocation, 1, false, transform.projection)
        GLES20.glUniform1f(p.zPosLocation, transform.cameraDistance)
        GLES20.glUniformMatrix4fv(p.colorMatrixLocation, 1, false, transform.colorMatrix)
        GLES20.glUniform4f(p.colorOffsetLocation, 0f, 0f, 0f, 0f)
        GLES20.glUniform1f(p.blurSizeLocation, transform.blurRadius.toFloat())
        GLES20.glUniform2f(p.blurTexSizeLocation, transform.canvasSize[0], transform.canvasSize[1])
        // The buffers are rewound because glVertexAttribPointer reads a client buffer from its
        // current position.
        transform.vertices.position(0)
        GLES20.glVertexAttribPointer(p.rectLocation, 2, GLES20.GL_FLOAT, false, 0, transform.vertices)
        GLES20.glEnableVertexAttribArray(p.rectLocation)
        transform.coordinates.position(0)
        GLES20.glVertexAttribPointer(p.texUvLocation, 2, GLES20.GL_FLOAT, false, 0, transform.coordinates)
        GLES20.glEnableVertexAttribArray(p.texUvLocation)
        // Four vertices drawn as a triangle fan make one quad, so vertices and coordinates must
        // each hold at least 8 floats.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4)
        // The attribute arrays are disabled after the draw, so they are not left enabled for the
        // next program that runs.
        GLES20.glDisableVertexAttribArray(p.rectLocation)
        GLES20.glDisableVertexAttribArray(p.texUvLocation)
        // This throws on any GL error still pending, whether this draw or an earlier unchecked
        // call set it.
        GlUtils.checkGlError("draw")
    }

    /** Extra uniforms of a subclass, set after glUseProgram. */
    protected open fun setUniforms() {}
}
