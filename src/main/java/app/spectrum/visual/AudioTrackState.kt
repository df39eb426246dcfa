package app.spectrum.visual

import kotlin.jvm.internal.MutablePropertyReference0Impl
import overlay.Track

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
