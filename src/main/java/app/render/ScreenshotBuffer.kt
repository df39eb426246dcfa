package app.render

/** The snapshot viewport under the name the H.264 encoder gives it. */
typealias ScreenshotBuffer = Viewport
