/*
 * Builds linked GLES 2.0 programs from GLSL sources kept as raw resources, and turns the GL error
 * flag into an exception. createProgram looks up each source by resource name and compiles each
 * stage through loadShader, then attaches and links both. A failed compile or link gives 0 instead
 * of a program id, so callers must test for 0. Every call needs a current GL context on the
 * calling thread.
 */
package xd

import android.content.Context
import android.opengl.GLES20

class GlUtils {
    companion object {
        /** Compiles the GLSL raw resources of these names into a program; 0 on failure. */
        fun createProgram(context: Context, vertexName: String, fragmentName: String): Int {
            val vertex = loadShader(GLES20.GL_VERTEX_SHADER, readRaw(context, vertexName))
            val fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, readRaw(context, fragmentName))
            // If either stage fails to compile, this returns 0 before any program object is
            // created.
            if (vertex == 0 || fragment == 0) return 0
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, vertex)
            GLES20.glAttachShader(program, fragment)
            GLES20.glLinkProgram(program)
            val status = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
            // A failed link deletes the program, so a half-built id is never returned.
            if (status[0] != GLES20.GL_TRUE) {
                GLES20.glDeleteProgram(program)
                return 0
            }
            return program
        }

        private fun readRaw(context: Context, name: String): String {
            // getIdentifier returns 0 for an unknown name, and openRawResource then throws
            // Resources.NotFoundException.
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

        /**
         * glGetError reports a single flag, which may have been set by an earlier unchecked call;
         * any value other than GL_NO_ERROR throws with op and the numeric code.
         */
        fun checkGlError(op: String) {
            val error = GLES20.glGetError()
            if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError $error")
        }
    }
}
