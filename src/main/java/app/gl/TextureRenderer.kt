package app.gl

/** The plain texture program of a renderer's GlProgramHolder (its primary). */
typealias TextureRenderer = xd.RectTextureShader
