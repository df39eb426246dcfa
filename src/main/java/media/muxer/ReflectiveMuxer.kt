package media.muxer

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import basic.ConstructorInstantiator
import basic.SerializationInstantiator
import dalvik.AndroidApi10Instantiator
import dalvik.AndroidApi17Instantiator
import dalvik.AndroidInstantiator
import gnu.GnuInstantiator
import instantiator.Instantiator
import jvm.BEAInstantiator
import jvm.UnsafeInstantiator
import logging.Logger
import org.objenesis.ObjenesisException
import perc.PercInstantiator
import platform.VmInfo
import java.io.FileDescriptor
import java.io.IOException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

class ReflectiveMuxer @Throws(
    IllegalAccessException::class,
    NoSuchFieldException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(fd: FileDescriptor) : Muxer {

    private val muxer: MediaMuxer
    private val uninitializedState: Int
    private val startedState: Int
    private val stateField: Field
    private val nativeObjectField: Field
    private val nativeReleaseMethod: Method

    init {
        // allocate a MediaMuxer without running its constructor
        val instantiators = ConcurrentHashMap<String, Instantiator<*>>()
        if (MediaMuxer::class.java.isPrimitive) {
            throw IllegalArgumentException("Primitive types can't be instantiated in Java")
        }
        // The map is created fresh in this block, so this lookup always misses and a new
        // instantiator is picked for every construction.
        var instantiator: Instantiator<*>? = instantiators[MediaMuxer::class.java.name]
        if (instantiator == null) {
            val vmName = VmInfo.vmName
            // The instantiator is chosen by VM name; on Android the VM name starts with Dalvik and
            // the API level decides the strategy.
            if (!vmName.startsWith("Java HotSpot") && !vmName.startsWith("OpenJDK")) {
                if (vmName.startsWith("Dalvik")) {
                    if (VmInfo.isAndroidOpenJdk) {
                        instantiator = UnsafeInstantiator<MediaMuxer>()
                    } else {
                        val androidVersion = VmInfo.androidVersion
                        if (androidVersion <= 10) {
                            instantiator = AndroidApi10Instantiator<MediaMuxer>()
                        } else if (androidVersion <= 17) {
                            instantiator = AndroidApi17Instantiator<MediaMuxer>()
                        } else {
                            instantiator = AndroidInstantiator<MediaMuxer>()
                        }
                    }
                } else if (vmName.startsWith("BEA")) {
                    instantiator = BEAInstantiator<MediaMuxer>()
                } else if (vmName.startsWith("GNU libgcj")) {
                    instantiator = GnuInstantiator<MediaMuxer>()
                } else if (vmName.startsWith("PERC")) {
                    instantiator = PercInstantiator<MediaMuxer>()
                } else {
                    instantiator = UnsafeInstantiator<MediaMuxer>()
                }
            } else if (VmInfo.appEngineVersion != null && VmInfo.specificationVersion == "1.7") {
                if (Serializable::class.java.isAssignableFrom(MediaMuxer::class.java)) {
                    val serializationInstantiator = SerializationInstantiator<MediaMuxer>()
                    if (!Serializable::class.java.isAssignableFrom(MediaMuxer::class.java)) {
                        throw ObjenesisException(NotSerializableException("${MediaMuxer::class.java} not serializable"))
                    }
                    try {
                        serializationInstantiator.inputStream = ObjectInputStream(SerializationInstantiator.SourceStream())
                    } catch (e: IOException) {
                        throw Error("IOException: " + e.message)
                    }
                    instantiator = serializationInstantiator
                } else {
                    val constructorInstantiator = ConstructorInstantiator<MediaMuxer>()
                    instantiator = constructorInstantiator
                    val declaredConstructor: Constructor<MediaMuxer>
                    try {
                        declaredConstructor = MediaMuxer::class.java.getDeclaredConstructor()
                        constructorInstantiator.constructor = declaredConstructor
                    } catch (e: Exception) {
                        throw ObjenesisException(e)
                    }
                    declaredConstructor.isAccessible = true
                }
            } else {
                instantiator = BEAInstantiator<MediaMuxer>()
            }
            // If another entry got in first, that one is used so one instantiator serves each
            // class name.
            val existing = instantiators.putIfAbsent(MediaMuxer::class.java.name, instantiator)
            if (existing != null) {
                instantiator = existing
            }
        }
        // The instance is allocated without running any MediaMuxer constructor, so every field the
        // muxer relies on is set by hand below.
        muxer = instantiator.newInstance() as MediaMuxer

        // get state const
        uninitializedState = muxer.javaClass.getDeclaredField("MUXER_STATE_UNINITIALIZED").apply {
            isAccessible = true
        }.getInt(muxer)
        val initializedState = muxer.javaClass.getDeclaredField("MUXER_STATE_INITIALIZED").apply {
            isAccessible = true
        }.getInt(muxer)
        startedState = muxer.javaClass.getDeclaredField("MUXER_STATE_STARTED").apply {
            isAccessible = true
        }.getInt(muxer)
        val stoppedState = muxer.javaClass.getDeclaredField("MUXER_STATE_STOPPED").apply {
            isAccessible = true
        }.getInt(muxer)

        // Logged so the actual constant values can be checked on each device.
        Logger.logger.log("MUXER_STATE_UNINITIALIZED=$uninitializedState")
        Logger.logger.log("MUXER_STATE_INITIALIZED=$initializedState")
        Logger.logger.log("MUXER_STATE_STARTED=$startedState")
        Logger.logger.log("MUXER_STATE_STOPPED=$stoppedState")

        // mStateを変更
        stateField = muxer.javaClass.getDeclaredField("mState").apply {
            isAccessible = true
            setInt(muxer, uninitializedState)
        }

        // mLastTrackIndex = -1 にセット
        muxer.javaClass.getDeclaredField("mLastTrackIndex").apply {
            isAccessible = true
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
        // Native setup on the descriptor with output format 0; the returned pointer must be stored
        // in mNativeObject or later native calls see 0.
        val ptr = nativeSetupMethod.invoke(muxer, fd, 0) as Long
        nativeObjectField.setLong(muxer, ptr)

        // Only after the native object exists is the state moved to initialized, so addTrack and
        // start accept the muxer.
        stateField.setInt(muxer, initializedState)

        // nativeRelease
        nativeReleaseMethod = muxer.javaClass.getDeclaredMethod("nativeRelease", Long::class.java).apply {
            isAccessible = true
        }
    }


    // method
    override fun release() {
        // A started muxer is stopped before the native object is freed, so buffered samples are
        // finalized first.
        if (stateField.getInt(muxer) == startedState) {
            muxer.stop()
        }

        // Guarded by the 0 check and reset to 0 after, so calling release twice frees the native
        // object only once.
        if (nativeObjectField.getLong(muxer) != 0L) {
            nativeReleaseMethod.invoke(muxer, nativeObjectField.getLong(muxer))
            nativeObjectField.setLong(muxer, 0)
        }

        // Back to uninitialized, so later calls on this muxer are rejected by its state checks.
        stateField.setInt(muxer, uninitializedState)
    }

    override fun writeSampleData(trackIndex: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        muxer.writeSampleData(trackIndex, byteBuf, bufferInfo)
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun addTrack(format: MediaFormat): Int {
        Logger.logger.log(format.toString())
        // Read only for logging; the index actually assigned is the one addTrack returns.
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
