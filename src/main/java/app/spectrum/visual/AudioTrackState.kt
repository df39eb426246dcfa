package app.spectrum.visual

import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import overlay.Track

/**
 * Editor state over one track of the list: the base of AudioItem, CaptionItem, ImageEditor,
 * VisualTrack, SpectrumVisual and OptionEditor. Every edit goes through [notifyChange], which hands
 * the editor and the name of the changed value to [onChange].
 */
abstract class AudioTrackState(
    @JvmField
    val track: Track,
    val onChange: (AudioTrackState, String) -> Unit,
    val kind: EditorKind,
) {
    enum class EditorKind { Audio, Visual, Option }

    /** Passes a change of an editor on to [notifyChange], for the bindings that report one through it. */
    @JvmField
    val changeListener = ChangeListener()

    class ChangeListener {
        fun notifyChanged(h: AudioTrackState, name: String) = h.notifyChange(name)
        fun record(h: AudioTrackState, name: String) = notifyChanged(h, name)
    }

    /** Copy of the track taken when an editor opens; Back restores it. */
    var snapshot: Track? = null

    /** Shown by the track list as the row's overlay; not saved. */
    var flag: Boolean = false

    /** False while the track waits for its media (cleared from the track menu). */
    var isReady: Boolean = true

    /** The renderer draws the edit boundary around a selected track. */
    var isSelected: Boolean
        get() = track.isSelected
        set(value) {
            if (track.isSelected != value) {
                track.isSelected = value
                notifyChange("isSelected")
            }
        }

    var isEnabled: Boolean
        get() = track.isEnabled
        set(value) {
            if (track.isEnabled != value) {
                track.isEnabled = value
                notifyChange("isEnabled")
            }
        }

    var isMuted: Boolean
        get() = track.isMuted
        set(value) {
            if (track.isMuted != value) {
                track.isMuted = value
                notifyChange("isMuted")
            }
        }

    var isVisible: Boolean
        get() = track.isVisible
        set(value) {
            if (track.isVisible != value) {
                track.isVisible = value
                notifyChange("isVisible")
            }
        }

    /** The status a track starts from, before its preview has run. */
    @JvmField
    val startAnim: Int = 0

    /** Where the preview of this track stands; the audio editor's select button puts it back to [startAnim]. */
    var status: Int = startAnim
        set(value) {
            if (field != value) {
                field = value
                notifyChange("status")
            }
        }

    /** Index of the edit still open in the editor; [commit] with it ends that edit. */
    @JvmField
    var pendingIndex: Int = 0

    /**
     * Keeps the edit made since the editor opened (its Done button): the snapshot that Back would
     * restore is dropped, and the next edit gets the next index.
     */
    fun commit(index: Int) {
        if (index != pendingIndex) return
        snapshot = null
        pendingIndex = index + 1
        notifyChange("commit")
    }

    /** Rows of movable tracks can be dragged in the track list. */
    fun isDraggable(): Boolean = track.isMovable

    fun notifyChange(name: String) {
        onChange(this, name)
    }

    /** A copy of the track as it is now. */
    fun createSnapshot(): Track = copyOf(track)

    fun updateSnapshot(s: Track) {
        snapshot = s
    }

    /** Puts the values of a snapshot back into the track. */
    fun restore(s: Track?) {
        if (s == null) return
        copyInto(track, s)
        notifyChange("restore")
    }

    /**
     * Delegate over a bound track field: a write that changes the value is stored and reported
     * under the field's name.
     */
    open inner class Property<T>(protected val prop: KMutableProperty0<T>) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T = prop.get()

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val v = adjust(value)
            if (prop.get() != v) {
                prop.set(v)
                notifyChange(prop.name)
            }
        }

        protected open fun adjust(value: T): T = value
    }

    /** A size: never below zero. */
    inner class FloatProperty(prop: KMutableProperty0<Float>) : Property<Float>(prop) {
        override fun adjust(value: Float): Float = value.coerceAtLeast(0f)
    }

    inner class RangedProperty(prop: KMutableProperty0<Float>, private val min: Float, private val max: Float) :
        Property<Float>(prop) {
        override fun adjust(value: Float): Float = value.coerceIn(min, max)
    }

    inner class RangedIntProperty(prop: KMutableProperty0<Int>, private val min: Int, private val max: Int) :
        Property<Int>(prop) {
        override fun adjust(value: Int): Int = value.coerceIn(min, max)
    }

    companion object {
        fun copyOf(t: Track): Track = when (t) {
            is LineParams -> LineParams()
            is CaptionElement -> CaptionElement()
            is ImageTrack -> ImageTrack()
            is RectangleParams -> RectangleParams()
            is AudioTrack2 -> AudioTrack2()
            is BackgroundTrack -> BackgroundTrack()
            else -> throw IllegalArgumentException("Wrong track data")
        }.also { copyInto(it, t) }

        private fun copyInto(dst: Track, src: Track) {
            when (dst) {
                is LineParams -> dst.copyFrom(src as LineParams, true)
                is CaptionElement -> dst.copyFrom(src as CaptionElement, true)
                is ImageTrack -> dst.copyFrom(src as ImageTrack, true)
                is RectangleParams -> dst.copyFrom(src as RectangleParams, true)
                is AudioTrack2 -> dst.copyFrom(src as AudioTrack2, true)
                is BackgroundTrack -> {
                    dst.aspectRatio = (src as BackgroundTrack).aspectRatio
                    dst.backgroundColor = src.backgroundColor
                }
            }
        }
    }
}

/**
 * Hand-built mutable property reference over Track.isEnabled; get and set bypass reflection and
 * read the field directly.
 */
class EnabledRef(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference0Impl(
    receiver,
    owner,
    name,
    signature,
    flags,
) {
    /**
     * Receiver must be a Track or this cast throws ClassCastException.
     */
    override fun get(): Any? = (receiver as Track).isEnabled
    /**
     * Value must be a non-null Boolean; null or another type throws on the cast.
     */
    override fun set(value: Any?) {
        (receiver as Track).isEnabled = value as Boolean
    }
}

/**
 * Same pattern as EnabledRef, bound to Track.isSelected; receiver must be a Track and values
 * Boolean.
 */
class SelectedRef(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference0Impl(
    receiver,
    owner,
    name,
    signature,
    flags,
) {
    override fun get(): Any? = (receiver as Track).isSelected
    override fun set(value: Any?) {
        (receiver as Track).isSelected = value as Boolean
    }
}

class ExpandedRef(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference0Impl(
    receiver,
    owner,
    name,
    signature,
    flags,
) {
    override fun get(): Any? = (receiver as Track).isExpanded
    override fun set(value: Any?) {
        (receiver as Track).isExpanded = value as Boolean
    }
}

class LockedRef(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference0Impl(
    receiver,
    owner,
    name,
    signature,
    flags,
) {
    override fun get(): Any? = (receiver as Track).isLocked
    override fun set(value: Any?) {
        (receiver as Track).isLocked = value as Boolean
    }
}

class VisibleRef(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference0Impl(
    receiver,
    owner,
    name,
    signature,
    flags,
) {
    override fun get(): Any? = (receiver as Track).isVisible
    override fun set(value: Any?) {
        (receiver as Track).isVisible = value as Boolean
    }
}

/**
 * Same pattern, bound to Track.isMuted; the constructor arguments pass through to
 * MutablePropertyReference0Impl unchanged.
 */
class MutedRef(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference0Impl(
    receiver, owner, name, signature,
    flags,
) {
    override fun get(): Any? = (receiver as Track).isMuted
    override fun set(value: Any?) {
        (receiver as Track).isMuted = value as Boolean
    }
}
