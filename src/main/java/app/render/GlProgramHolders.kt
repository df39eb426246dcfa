/*
 * Extension forwards to initPrograms and releasePrograms; the shader properties cast primary and
 * secondary, throwing ClassCastException when the holder contains other types.
 */
package app.render

import android.content.Context
import app.ads.GlProgramHolder
import app.gl.TextureRenderer
import xd.PolarTextureShader

// The renderers' names for the texture programs of a GlProgramHolder of type 10.

fun GlProgramHolder.init(context: Context) = initPrograms(context)

fun GlProgramHolder.release() = releasePrograms()

val GlProgramHolder.plainShader: TextureRenderer get() = primary as TextureRenderer

val GlProgramHolder.gradientShader: PolarTextureShader get() = secondary as PolarTextureShader
