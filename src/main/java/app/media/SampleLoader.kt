/*
 * Reads a bundled raw asset fully into memory and parses it into the primary channel buffers of a
 * new WaveBuffers.
 */
package app.media

import android.content.Context
import logging.Logger
import app.wave.WaveParser
import java.nio.ByteBuffer

fun loadSample(context: Context): WaveBuffers {
    context.assets.open("4096.raw").use { asset ->
        val size = asset.available()
        Logger.info("Sample wav size=${size}")
        val raw = ByteArray(size)
        asset.read(raw)
        val wave = WaveParser()
        val wb = WaveBuffers(4096)
        val s = wb.primary
        // Counters start at zero before parsing, and use closes the asset stream even on the early
        // return.
        wb.offset = 0L; wb.count = 0L; wb.total = 0L
        wave.parse(ByteBuffer.wrap(raw), s)
        wave.parse(ByteBuffer.wrap(raw), s)
        return wb
    }
}
