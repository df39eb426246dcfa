/*
 * Holds stateless helpers in a companion object: checks that throw on failure, trace sections
 * gated on SDK level, big-endian fixed-point and unsigned readers over ByteBuffer, set
 * hash/equality/removal helpers, XmlPullParser lookups, a table reader over vh1, and a timed wait
 * in fetchAdWithTimeout. The only shared state they touch is the class-level cl1.e, which
 * fetchAdWithTimeout writes. The instance side implements three interfaces. It has a corruption
 * handler that rethrows and a factory that returns a new single-thread executor. It also has a
 * transform that copies a decoder buffer's bytes into a bytearrays.QueryScope.
 */
package mp4

import android.annotation.SuppressLint
import android.content.Context
import android.os.Trace
import androidx.datastore.core.CorruptionException
import com.google.android.gms.internal.ads.cl1
import com.google.android.gms.internal.ads.hl1
import com.google.android.gms.internal.ads.im1
import com.google.android.gms.internal.ads.ls1
import com.google.android.gms.internal.ads.ms1
import com.google.android.gms.internal.ads.nn0
import com.google.android.gms.internal.ads.vh1
import com.google.android.gms.internal.ads.wo1
import com.google.android.gms.internal.ads.yo1
import com.google.android.gms.internal.ads.yr1
import device.DeviceInfo
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.SortedSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import media.MediaTags
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import readers.JsonIntReader
import suppliers.ValueSupplier
import threads.BackgroundThreads
import transcoding.TranscodeOptions

class MediaUtils : handlers.FetchAsyncCoroutine, JsonIntReader, ValueSupplier {
    companion object {
        /**
         * Does nothing below SDK 18, where android.os.Trace is absent. Each opened section must be
         * matched by endTraceSection on the same thread, and both methods use the same gate, so
         * the pair stays balanced.
         */
        @SuppressLint("NewApi")
        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            if (DeviceInfo.sdkInt >= 18) {
                Trace.beginSection(sectionName)
            }
        }

        @JvmStatic
        fun checkArgumentWithMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkIndexInBounds(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNull(obj: Any?) {
            if (obj == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(obj: Any?, errorMessage: String?) {
            if (obj == null) {
                throw IllegalStateException(errorMessage.toString())
            }
        }

        @SuppressLint("NewApi")
        @JvmStatic
        fun endTraceSection() {
            if (DeviceInfo.sdkInt >= 18) {
                Trace.endSection()
            }
        }

        @JvmStatic
        fun readFixedPoint230(bytes: ByteBuffer): Double {
            val suported = ByteArray(4)
            bytes[suported]
            // Only the top byte keeps its sign; masking each lower byte with 0xff stops its sign
            // extension from spilling into higher bits.
            val result = suported[0].toInt()
                .shl(24) and 0xffffff.inv() or (suported[1].toInt().shl(16) and 16711680 or (suported[2].toInt()
                .shl(8) and 65280) or (suported[3].toInt() and 255))
            return result / 1073741824.0
        }

        @JvmStatic
        fun findMatchingValue(i: Int): Int {
            for (i2 in intArrayOf(1, 2, 3)) {
                if (i2.dec() == i) {
                    return i2
                }
            }
            return 1
        }

        @JvmStatic
        fun setHashCode(set: Set<*>): Int {
            var hashCode = 0
            for (next in set) {
                hashCode += next?.hashCode() ?: 0
            }
            return hashCode
        }

        /**
         * Builds an hl1 from the arguments and waits up to 50,000 ms on its d.poll for an im1. An
         * interrupt is handed to b together with g and the exception, and b is then called once
         * more in every case. A non-null response sets cl1.e according to whether its y equals 7.
         * On timeout or interrupt, cl1.e is left as it was and a fresh im1(null, 1, 1) is
         * returned.
         */
        @JvmStatic
        fun fetchAdWithTimeout(
            context: Context,
            i: Int,
            latitude: String,
            thresold: String,
            latLon: cl1
        ): im1 {
            var response: im1? = null
            val newDualObjects = hl1(context, i, latitude, thresold, latLon)
            try {
                response = newDualObjects.d.poll(50000, TimeUnit.MILLISECONDS) as im1?
            } catch (e: InterruptedException) {
                newDualObjects.b(2009, newDualObjects.g, e)
            }
            newDualObjects.b(3004, newDualObjects.g, null)
            if (response != null) {
                if (response.y == 7) {
                    cl1.e = 3
                } else {
                    cl1.e = 2
                }
            }
            return response ?: im1(null, 1, 1)
        }

        @JvmStatic
        fun getAttributeValueByName(parser: XmlPullParser, name: String): String? {
            for (i in 0 until parser.attributeCount) {
                if (parser.getAttributeName(i) == name) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        @JvmStatic
        fun readFixedPoint1616(bytes: ByteBuffer): Double {
            val suported = ByteArray(4)
            bytes[suported]
            val result = suported[0].toInt()
                .shl(24) and 0xffffff.inv() or (suported[1].toInt().shl(16) and 16711680 or (suported[2].toInt()
                .shl(8) and 65280) or (suported[3].toInt() and 255))
            return result / 65536.0
        }

        @JvmStatic
        fun parseSampleTable(vh: vh1): nn0 {
            vh.f(1)
            val count = vh.q()
            val pos = vh.b
            val sampleCount = count / 18
            var cumulativeDurations = LongArray(sampleCount) { 0 }
            var sizes = LongArray(sampleCount) { 0 }
            var i = 0
            while (i < sampleCount) {
                val timestampUs = vh.v()
                // A -1 from v() ends the table early. With capacity 3 and -1 on the second entry,
                // both arrays are trimmed to length 1 and nothing more is read.
                if (timestampUs == -1L) {
                    cumulativeDurations = Arrays.copyOf(cumulativeDurations, i)
                    sizes = Arrays.copyOf(sizes, i)
                    break
                }
                cumulativeDurations[i] = timestampUs
                sizes[i] = vh.v()
                vh.f(2)
                i++
            }
            // The closing f call takes pos + count minus the current b, computed as Long and
            // narrowed to Int.
            vh.f((pos + count.toLong() - vh.b).toInt())
            return nn0(cumulativeDurations, sizes)
        }

        @JvmStatic
        fun filteredSet(unfilteredSet: Set<Any?>, filterPredicate: wo1<Any?>): ls1<Any?> {
            return if (unfilteredSet is SortedSet<*>) {
                if (unfilteredSet is ls1<*>) {
                    val filtered = unfilteredSet as ls1<Any?>
                    ms1(
                        filtered.w as SortedSet<Any?>,
                        yo1(java.util.Arrays.asList(filtered.x!!, filterPredicate) as MutableList<wo1<Any?>>?) as wo1<Any?>
                    )
                } else {
                    ms1(unfilteredSet as SortedSet<Any?>, filterPredicate)
                }
            } else if (unfilteredSet is ls1<*>) {
                val filtered = unfilteredSet as ls1<Any?>
                ls1(
                    filtered.w as Set<Any?>, yo1(
                        java.util.Arrays.asList(
                            filtered.x!!,
                            filterPredicate
                        ) as MutableList<wo1<Any?>>?
                    )
                )
            } else {
                ls1(
                    unfilteredSet,
                    filterPredicate
                )
            }
        }

        @JvmStatic
        fun setEquals(set: Set<*>, obj: Any?): Boolean {
            if (set === obj) {
                return true
            }
            if (obj is Set<*>) {
                val set2 = obj
                try {
                    if (set.size != set2.size || !set.containsAll(set2)) {
                        return false
                    }
                    return true
                } catch (ignored: NullPointerException) {
                    return false
                } catch (ignored: ClassCastException) {
                    return false
                }

            }
            return false
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(xmlPullParser: XmlPullParser, str: String): Boolean {
            if (xmlPullParser.eventType == 2) {
                val name = xmlPullParser.name
                return name == str
            }
            return false
        }

        @JvmStatic
        fun removeAllElements(set: MutableSet<Any?>, collection: Collection<*>): Boolean {
            val collection2 =
                if (collection is yr1<*>) collection.a() else collection
            return if (collection2 is Set<*> && collection2.size > set.size) {
                var changed = false
                val it = set.iterator()

                while (it.hasNext()) {
                    if (collection2.contains(it.next())) {
                        it.remove()
                        changed = true
                    }
                }
                changed
            } else {
                var changed = false
                for (next in collection2) {
                    // The non-short-circuit or keeps calling remove after changed turns true; ||
                    // here would stop removing after the first hit.
                    changed = changed or set.remove(next)
                }
                changed
            }
        }

        @JvmStatic
        fun readUnsignedInt(input: ByteBuffer): Long {
            val x = input.int.toLong()
            return if (x < 0) (x + 4294967296) else x
        }

        @JvmStatic
        fun readUnsignedLong(input: ByteBuffer): Long {
            val upper = readUnsignedInt(input).shl(32)
            if (upper < 0) {
                throw RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
            }
            val lower = readUnsignedInt(input)
            return upper + lower
        }
    }

    /**
     * Rethrows the given CorruptionException unchanged, so no replacement value is ever produced
     * and the failure reaches the caller.
     */
    override fun handleCorruption(e: CorruptionException): Any {
        throw e
    }

    /**
     * Creates a new single-thread executor on every call, with threads from
     * BackgroundThreads.factory. Nothing here keeps a reference, so the caller must shut it down.
     */
    override fun invoke(): ExecutorService {
        val executor = Executors.newSingleThreadExecutor(BackgroundThreads.factory)
        return executor
    }

    /**
     * Pulls the decoder buffer out of the MediaTags held by resource and returns its bytes wrapped
     * in bytearrays.QueryScope; a resource holding another type throws ClassCastException.
     */
    override fun invoke(resource: resources.QueryScope, options: TranscodeOptions): resources.QueryScope {
        val bytes = (resource.get() as MediaTags).state.frameLoader.decoder.getBuffer().asReadOnlyBuffer()
        val arrayView = if (!bytes.isReadOnly && bytes.hasArray()) {
            buffers.FetchAsyncCoroutine.ArrayView(bytes.array(), bytes.arrayOffset(), bytes.limit())
        } else {
            null
        }
        // Reuse the backing array only when it covers the whole buffer, otherwise copy
        val byteArray = if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.size) {
            bytes.array()
        } else {
            // Copies limit bytes starting at index 0 regardless of the current position, so limit
            // 1024 gives indices 0 to 1023. Working on a read-only duplicate leaves the decoder
            // buffer's own position untouched.
            val readOnlyBytes = bytes.asReadOnlyBuffer()
            val copy = ByteArray(readOnlyBytes.limit())
            (readOnlyBytes as Buffer).position(0)
            readOnlyBytes.get(copy)
            copy
        }
        return bytearrays.QueryScope(byteArray)
    }
}
