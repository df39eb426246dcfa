/*
 * Caches encoded samples per track in memory and later writes them into a platform muxer.
 * writeSample copies each sample's bytes into a cache entry on its MuxerTrack, and addTrack
 * records the track's format. flushCache replays every unfinished track's cache into the muxer,
 * skipping codec-config and malformed entries, then empties the cache. finishTracks ends track 1
 * with an empty EOS sample. Each MuxerTrack is locked with synchronized whenever its samples or
 * EOS state change.
 */
package encoder

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import media.muxer.MediaMuxerWrapper
import media.muxer.ReflectiveMuxer
import mediaengine.AudioEngine
import java.io.FileDescriptor
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer

/**
 * Construction can fail with I/O or reflection exceptions, which the caller has to handle.
 */
class Muxer @Throws(
    IOException::class,
    IllegalAccessException::class,
    NoSuchFieldException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
) constructor(
    val engine: AudioEngine,
    outputFd: FileDescriptor,
    var trackCount: Int
) {
    val muxer: media.muxer.Muxer
    val logger = engine.logger

    /**
     * The tracks are built once from the initial trackCount; later changes to trackCount do not
     * resize the array.
     */
    val tracks = Array(trackCount) {
        MuxerTrack(engine, it)
    }

    init {
        // API 26 and above uses MediaMuxerWrapper, and older versions use ReflectiveMuxer, both on
        // the same descriptor.
        if (Build.VERSION.SDK_INT >= 26) {
            muxer = MediaMuxerWrapper(outputFd)
        } else {
            muxer = ReflectiveMuxer(outputFd)
        }
    }
    var finished = false
    /** Set once MediaMuxer.start() ran; stop() is only valid after it. */
    var started = false

    fun flushCache() {
        tracks.forEach { track ->
            val m = muxer
            synchronized(track) {
                // This skips only this track, so a track that has already ended is never written
                // again.
                if (track.eos) return@forEach
                var eos = false
                // Each entry is copied into the track's single reusable bufferInfo, because
                // writeSampleData takes a BufferInfo.
                track.samples.forEach {
                    track.bufferInfo.set(it.offset, it.size, it.presentationTimeUs, it.flags)
                    // EOS is noted before the skip checks, so a zero-size EOS entry that fails the
                    // size check still marks the track ended after the loop.
                    if (track.bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        eos = true
                    }
                    // Here return@forEach skips just this entry, not the track.
                    if (track.bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                        track.logger.debug(track.tag, "Skip BUFFER_FLAG_CODEC_CONFIG flags=${track.bufferInfo.flags}")
                        return@forEach
                    }
                    // For example, offset 0 and size 100 against a cached copy of capacity 80 is
                    // skipped, because 0 + 100 > 80.
                    if (
                        track.bufferInfo.offset < 0 ||
                        track.bufferInfo.size <= 0 ||
                        track.bufferInfo.offset + track.bufferInfo.size > it.data.capacity()
                    ) {
                        track.logger.warn(track.tag, "Skip wrong info (offset=${track.bufferInfo.offset} size=${track.bufferInfo.size})", null)
                        return@forEach
                    }
                    // The cached copy starts at index 0, so its limit is simply the size.
                    it.data.limit(track.bufferInfo.size)
                    it.data.position(0)

                    m.writeSampleData(track.trackIndex, it.data, track.bufferInfo)
                    // An out-of-order timestamp is only logged, after the sample has already been
                    // written.
                    if (track.bufferInfo.presentationTimeUs < track.lastTimestamp) {
                        track.logger.warn(track.tag, "Wrong timestamp ${track.bufferInfo.presentationTimeUs} < ${track.lastTimestamp} size=${track.bufferInfo.size}", null)
                    }
                    track.lastTimestamp = track.bufferInfo.presentationTimeUs
                    track.bytesWritten += track.bufferInfo.size
                }
                // Skipped entries are discarded too.
                track.samples.clear()
                track.cachedBytes = 0
                if (eos) {
                    track.eos = true
                    track.logger.debug(track.tag, "EOS")
                }
            }
        }
    }

    /**
     * принудительно записывает EOS во второй трек, если он ещё не завершён
     */
    // The names the encode session calls these by.
    val mediaMuxer get() = muxer
    fun finish() = finishTracks()
    fun writeSampleData(i: Int, data: ByteBuffer, info: MediaCodec.BufferInfo) = writeSample(i, data, info)

    /**
     * Only index 1 is affected; with fewer than two tracks this does nothing.
     */
    fun finishTracks() {
        tracks.getOrNull(1)?.let {
            val m = muxer
            synchronized(it) {
                if (!it.eos) {
                    it.logger.debug(it.tag, "Force EOS")
                    it.bufferInfo.set(0, 0, it.lastTimestamp, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    val data = ByteBuffer.allocate(0)
                    m.writeSampleData(it.trackIndex, data, it.bufferInfo)
                    it.eos = true
                }
            }
        }
    }

    /*
    * добавляем трек
    */
    fun addTrack(i: Int, format: MediaFormat) {
        val track = tracks[i]
        // Adding a track twice logs a warning and then replaces the format.
        track.format?.let {
            track.logger.warn(track.tag, "Muxer track already added format=$it", null)
        }
        track.format = format
        track.formatReady = true
    }

    /*
    * кэшируем данные для муксера
    */
    fun writeSample(i: Int, data: ByteBuffer, info: MediaCodec.BufferInfo) {
        val track = tracks[i]
        synchronized(track) {
            // An out-of-range info caches an empty array but keeps info.size, so flushCache later
            // drops it. For example, offset 10 and size 20 with limit 25 give 30 > 25, so size 20
            // is stored against capacity 0.
            val buf = if (info.offset >= 0 && info.size >= 0 && info.offset + info.size <= data.limit()) {
                // The caller's position and limit are restored after the copy.
                val position = data.position()
                val limit = data.limit()
                data.limit(info.offset + info.size)
                data.position(info.offset)
                ByteArray(info.size).also {
                    if (info.size > 0) {
                        data.get(it)
                    }
                }.also {
                    data.limit(limit)
                    data.position(position)
                }
            } else {
                ByteArray(0)
            }
            // The Cache offset stays at its default 0, matching the copy's start.
            track.samples.add(
                MuxerTrack.Cache(
                    size = info.size,
                    presentationTimeUs = info.presentationTimeUs,
                    flags = info.flags,
                    data = ByteBuffer.wrap(buf)
                )
            )
            track.cachedBytes += buf.size
            // A debug line is logged whenever two or more entries are pending.
            if (track.samples.size >= 2) {
                track.logger.debug(track.tag, "Cache size=${track.cachedBytes}")
            }
        }
    }
}
