/*
 * Creates a MediaMuxer without running its constructor, then prepares it through reflection. It
 * reads the private state constants, resets mState, mLastTrackIndex and mNativeObject, calls
 * nativeSetup with the descriptor and 0, stores the returned pointer and marks the muxer
 * initialized. addTrack, writeSampleData, start and stop forward to the public MediaMuxer methods.
 * release stops a started muxer, frees a nonzero native pointer, clears it and resets the state.
 */
package media.muxer

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import logging.Logger
import org.objenesis.ObjenesisStd
import java.io.FileDescriptor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer

class ReflectiveMuxer @Throws(
    IllegalAccessException::class,
    NoSuchFieldException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(fd: FileDescriptor) : Muxer {

    /**
     * Objenesis allocates this without running the constructor or field initializers, so init sets
     * every field it needs by reflection.
     */
    private val muxer: MediaMuxer
    private val uninitializedState: Int
    private val startedState: Int
    private val stateField: Field
    /**
     * This holds the nativeSetup pointer, or zero once release has freed it.
     */
    private val nativeObjectField: Field
    private val nativeReleaseMethod: Method

    init {
        // allocate a MediaMuxer without running its constructor
        muxer = ObjenesisStd().newInstance(MediaMuxer::class.java)

        // get state const
        uninitializedState = muxer.javaClass.getDeclaredField("MUXER_STATE_UNINITIALIZED").apply {
            isAccessible = true
        }.getInt(muxer)
        // initializedState is written into mState after setup, and stoppedState is only logged.
        val initializedState = muxer.javaClass.getDeclaredField("MUXER_STATE_INITIALIZED").apply {
            isAccessible = true
        }.getInt(muxer)
        startedState = muxer.javaClass.getDeclaredField("MUXER_STATE_STARTED").apply {
            isAccessible = true
        }.getInt(muxer)
        val stoppedState = muxer.javaClass.getDeclaredField("MUXER_STATE_STOPPED").apply {
            isAccessible = true
        }.getInt(muxer)

        Logger.logger.log("MUXER_STATE_UNINITIALIZED=$uninitializedState")
        Logger.logger.log("MUXER_STATE_INITIALIZED=$initializedState")
        Logger.logger.log("MUXER_STATE_STARTED=$startedState")
        Logger.logger.log("MUXER_STATE_STOPPED=$stoppedState")

        // mStateを変更
        stateField = muxer.javaClass.getDeclaredField("mState").apply {
            isAccessible = true
            // The skipped constructor left mState at the int default, which need not equal this
            // constant.
            setInt(muxer, uninitializedState)
        }

        // mLastTrackIndex = -1 にセット
        muxer.javaClass.getDeclaredField("mLastTrackIndex").apply {
            isAccessible = true
            // Field initializers were skipped, so -1 must be set explicitly.
            setInt(muxer, -1)
        }

        // get mNativeObject
        nativeObjectField = muxer.javaClass.getDeclaredField("mNativeObject").apply {
            isAccessible = true
            setLong(muxer, 0)
        }

        // nativeSetup fd, 0
        val nativeSetupMethod = muxer.javaClass.getDeclaredMethod("nativeSetup", FileDescriptor::class.java, Int::class.java).apply {
            isAccessible = true
        }
        // Failures inside nativeSetup arrive as InvocationTargetException, which the constructor
        // declares.
        val ptr = nativeSetupMethod.invoke(muxer, fd, 0) as Long
        nativeObjectField.setLong(muxer, ptr)

        // The state moves to initialized only after the native pointer is stored.
        stateField.setInt(muxer, initializedState)

        // nativeRelease
        nativeReleaseMethod = muxer.javaClass.getDeclaredMethod("nativeRelease", Long::class.java).apply {
            isAccessible = true
        }
    }


    // method
    override fun release() {
        // A started muxer is stopped before its native object is freed.
        if (stateField.getInt(muxer) == startedState) {
            muxer.stop()
        }

        if (nativeObjectField.getLong(muxer) != 0L) {
            nativeReleaseMethod.invoke(muxer, nativeObjectField.getLong(muxer))
            // Zeroing after nativeRelease makes a repeated release skip this block instead of
            // freeing the pointer twice.
            nativeObjectField.setLong(muxer, 0)
        }

        // The state is reset even if nothing was stopped or freed, for example when the muxer
        // never started.
        stateField.setInt(muxer, uninitializedState)
    }

    override fun writeSampleData(trackIndex: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        muxer.writeSampleData(trackIndex, byteBuf, bufferInfo)
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun addTrack(format: MediaFormat): Int {
        Logger.logger.log(format.toString())
        // The value is read only for logging; the returned index comes from MediaMuxer.addTrack.
        val lastIndex = muxer.javaClass.getDeclaredField("mLastTrackIndex").apply {
            isAccessible = true
        }.getInt(muxer)
        Logger.logger.log("lastIndex=$lastIndex")
        return muxer.addTrack(format)
    }

    override fun start() {
        muxer.start()
    }

    override fun stop() {
        muxer.stop()
    }
}
