package app.render

/**
 * What to read back from the framebuffer: its size, and the size of the bitmap to make of it
 * (smaller scales the frame down).
 */
class Viewport(val frameWidth: Int, val frameHeight: Int, val outputWidth: Int, val outputHeight: Int)
