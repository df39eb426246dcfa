/*
 * Implements many single-method callback interfaces in one class, where the integer kind fixed at
 * construction decides what primary and secondary hold and which branch several overrides take.
 * Each secondary constructor fixes a kind and a slot layout, so an override only works for the
 * kinds whose slots hold the types it casts to; any other kind fails with ClassCastException. The
 * default layout pairs a plain lock object with an insertion-ordered map, which the pending-entry
 * methods guard by synchronizing on primary. Primary is the only reassignable slot, and a_7 uses
 * it as a lazy cache.
 */
package ads.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.RemoteException
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.internal.ads.cl2
import com.google.android.gms.internal.ads.cn
import com.google.android.gms.internal.ads.cs1
import com.google.android.gms.internal.ads.du1
import com.google.android.gms.internal.ads.en2
import com.google.android.gms.internal.ads.g6_2
import com.google.android.gms.internal.ads.gp1
import com.google.android.gms.internal.ads.hj1
import com.google.android.gms.internal.ads.i91
import com.google.android.gms.internal.ads.jh1
import com.google.android.gms.internal.ads.ko0
import com.google.android.gms.internal.ads.kx0
import com.google.android.gms.internal.ads.ln2
import com.google.android.gms.internal.ads.lu
import com.google.android.gms.internal.ads.ly
import com.google.android.gms.internal.ads.mk
import com.google.android.gms.internal.ads.n50
import com.google.android.gms.internal.ads.np0
import com.google.android.gms.internal.ads.nv
import com.google.android.gms.internal.ads.o30
import com.google.android.gms.internal.ads.o7_2
import com.google.android.gms.internal.ads.p7_2
import com.google.android.gms.internal.ads.pn2
import com.google.android.gms.internal.ads.pu1
import com.google.android.gms.internal.ads.qf0
import com.google.android.gms.internal.ads.qk
import com.google.android.gms.internal.ads.qn2
import com.google.android.gms.internal.ads.qu1
import com.google.android.gms.internal.ads.r9_2
import com.google.android.gms.internal.ads.rf0
import com.google.android.gms.internal.ads.rk
import com.google.android.gms.internal.ads.sf0
import com.google.android.gms.internal.ads.sm1
import com.google.android.gms.internal.ads.tf0
import com.google.android.gms.internal.ads.tg2
import com.google.android.gms.internal.ads.u7_2
import com.google.android.gms.internal.ads.uf0
import com.google.android.gms.internal.ads.ug2
import com.google.android.gms.internal.ads.uj0
import com.google.android.gms.internal.ads.v7_2
import com.google.android.gms.internal.ads.vh1
import com.google.android.gms.internal.ads.x7_2
import com.google.android.gms.internal.ads.xo0
import com.google.android.gms.internal.ads.y30
import com.google.android.gms.internal.ads.yq1
import com.google.android.gms.internal.ads.zd1
import com.google.android.gms.internal.measurement.o_2

import m8.s0_2
import r5.l_2
import app.ads.s_2
import u7.r0_2
import u7.r_2

import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Shared callback implementation; the behaviour of most members is selected by [kind].
 */
class AdapterHolder(
    @JvmField var primary: Any?,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
) : z7.b_2, o7_2, r9_2, gp1, y7.c_2, pu1, cn, du1, zd1, i91, ln2,
    com.google.android.gms.internal.measurement.i0_2 {

    /**
     * Builds both slots from kind alone: kind 19 gets a ConcurrentHashMap (initial capacity 16,
     * load factor 0.75, concurrency level 10) and a ReferenceQueue, while every other kind gets a
     * fresh Object to lock on and a LinkedHashMap for the entry methods.
     */
    constructor(kind: Int) : this(
        when (kind) {
            19 -> ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
            else -> Any()
        },
        kind,
        when (kind) {
            19 -> ReferenceQueue<Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        },
    )

    /**
     * Primary starts null so that a_7 can build the directory from the context on first use.
     */
    constructor(context: Context) : this(null, 4, context)

    constructor(resources: Resources, name: String) : this(resources, 18, name)

    constructor(adapter: nv, listener: lu) : this(adapter, 6, listener)

    constructor(reader: v7_2) : this(jh1(4, ByteArray(4)), 3, reader)

    /**
     * Takes secondary before primary, the reverse of the main constructor, so callers must pass
     * arguments in this order.
     */
    constructor(secondary: Any?, primary: Any?, kind: Int) : this(primary, kind, secondary)

    constructor(owner: s0_2, dialog: AlertDialog) : this(dialog, 2, owner)

    /**
     * Builds the File for the volley directory under the context's cache directory on the first
     * call and returns that same object afterwards; constructing a File does not create the
     * directory on disk.
     */
    override fun a_7(): File {
        if (primary == null) {
            val ctx = secondary as Context
            primary = File(ctx.cacheDir, "volley")
        }
        return primary as File
    }

    override fun a_6(): Any? {
        val id = (primary as qk).e
        return (secondary as mk).c(id)
    }

    override fun a(): JSONObject = (primary as np0).n()

    /**
     * Kind 8 stores the JSON object itself in primary, while every other kind asks primary to
     * produce one.
     */
    override fun b(): JSONObject = when (kind) {
        8 -> primary as JSONObject
        else -> (primary as np0).s()
    }

    /**
     * Skips six bytes, then reads h() divided by four entries, so a value of 12 gives three
     * entries and any remainder is dropped by integer division; each entry's four bytes are copied
     * into the array held by primary and read from position 0.
     */
    override fun c(vh: vh1) {
        if (vh.o() == 0 && vh.o() and 0x80 != 0) {
            vh.f(6)
            // Each entry is four bytes long.
            val count = vh.h() / 4

            for (i in 0 until count) {
                with(primary as jh1) {
                    vh.a(a, 0, 4)
                    f(0)
                }
                with(primary as jh1) {
                    // The widths 16, 3 and 13 add up to the 32 bits of one entry; when the first
                    // field is zero, the last 13 bits are skipped without being used.
                    val program = b(16)
                    h(3)
                    if (program == 0) {
                        h(13)
                    } else {
                        val pid = b(13)
                        val reader = secondary as v7_2
                        // A handler is added only for an id not yet in reader.e, and reader.k
                        // grows once per addition, so a repeated id counts once; key 0 is dropped
                        // from the map after the loop.
                        if (reader.e.get(pid) == null) {
                            reader.e.put(pid, p7_2(u7_2(reader, pid)))
                            reader.k++
                        }
                    }
                }
            }
            (secondary as v7_2).e.remove(0)
        }
    }

    /**
     * Kinds 13 and 14 pass both stored values to the argument, while other kinds only cast the
     * argument and throw if it has the wrong type.
     */
    override fun d(value: Any?) {
        when (kind) {
            13 -> (value as r0_2).N3(primary as String, secondary as String)
            14 -> (value as ug2).f(primary as tg2, secondary as cl2)
            else -> value as ug2
        }
    }

    /**
     * Ignores every argument and does nothing.
     */
    override fun e(format: sm1?, reason: com.google.android.gms.internal.ads.s0_2?, details: x7_2?) =
        Unit

    override fun f(level: Int, encoderCaps: uj0, bitrateList: IntArray): cs1 {
        val defaults = qn2.j
        val params = primary as en2
        val support = (secondary as IntArray)[level]
        val maxWidth = params.a
        // Stays at Int.MAX_VALUE unless both viewport bounds are set and the first capability
        // entry has a positive width and height.
        var limit = Int.MAX_VALUE
        if (maxWidth != Int.MAX_VALUE && params.b != Int.MAX_VALUE) {
            val maxHeight = params.b
            val codecCaps = encoderCaps.c[0]
            val width = codecCaps.p
            if (width > 0) {
                val height = codecCaps.q
                if (height > 0) {
                    val viewportWidth: Int
                    val viewportHeight: Int
                    // Swap the viewport when its orientation differs from the format's.
                    if (params.c && (width > height) != (maxWidth > maxHeight)) {
                        viewportWidth = maxHeight
                        viewportHeight = maxWidth
                    } else {
                        viewportWidth = maxWidth
                        viewportHeight = maxHeight
                    }

                    // Fits the entry's aspect ratio inside the viewport, rounding the other side
                    // up; for width 1920, height 1080 and viewport 1280x720, 1382400 >= 1382400,
                    // so the point is (1280, (1382400 + 1919) / 1920) = (1280, 720).
                    val point = if (width * viewportHeight >= height * viewportWidth) {
                        Point(viewportWidth, (height * viewportWidth + width - 1) / width)
                    } else {
                        Point((width * viewportHeight + height - 1) / height, viewportHeight)
                    }
                    val pixels = codecCaps.p * height
                    // Accepts the size only when both sides reach 98% of the fitted point,
                    // truncated to Int; for 1280x720 that means width >= 1254 and height >= 705.
                    if (codecCaps.p >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixels < limit) {
                        limit = pixels
                    }
                }
            }
        }
        return yq1().apply {
            val pixelCount = encoderCaps.c[0].a()
            // A limit still at Int.MAX_VALUE accepts any candidate; otherwise a pixel count of -1
            // counts as over the limit.
            val withinLimit = limit == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= limit
            B(pn2(level, encoderCaps, params, bitrateList[0], withinLimit))
        }.F()
    }

    /**
     * For kind 7, folds the items into one chain that starts from qu1.a0(null), and each link adds
     * a Throwable handler and then a step for its item, all on executor.a; a null or empty list
     * runs the task directly on that executor.
     */
    override fun g(data: Any?) {
        when (kind) {
            7 -> {
                val resources = (data as qf0).a
                val task = primary as pu1
                val executor = secondary as uf0

                if (resources != null && !resources.isEmpty()) {
                    var pipeline: lb.b_2 = qu1.a0(null)
                    for (item in resources as List<lb.b_2>) {
                        pipeline = qu1.d0(qu1.Y(pipeline, Throwable::class.java, sf0(0, task), executor.a), tf0(0, executor, task, item), executor.a)
                    }
                    qu1.h0(pipeline, g6_2(executor, task), executor.a)
                } else {
                    executor.a.execute(rf0(0, task))
                }
            }
            else -> {
                // Every kind other than 7 hands the stored view and the incoming data to
                // secondary.
                val me = secondary as ko0
                val taskView = primary as View
                val taskData = data as hj1
                me.v(taskView, taskData)
            }
        }
    }

    override fun h(event: MotionEvent?) {
        (primary as np0).onTouch(null, event)
    }

    /**
     * Adds details under the key held in secondary and returns the same bundle object it got from
     * primary.
     */
    override fun i(details: o_2?): y.c_2 {
        val bundle = (primary as y.c_2).e()
        bundle.d(secondary as String, details)
        return bundle
    }

    /**
     * Waits at most as many milliseconds as r_2.d.c.a returns for rk.M9.
     */
    override fun j(): lb.b_2 {
        val entry = primary as kx0
        val state = secondary as ly
        val ts1 = rk.M9
        val ts2 = r_2.d.c.a(ts1) as Long
        val ts3 = entry.c
        synchronized(ts3) {
            // Only the first caller to take the lock sets b, stores state and calls a(); later
            // callers just get a new timed future over the same ts3.a, so the start-up work runs
            // once.
            if (ts3.b) {
                return qu1.e0(ts3.a, ts2, TimeUnit.MILLISECONDS, ts3.g)
            }
            ts3.b = true
            ts3.h = state
            ts3.a()
            val future = qu1.e0(ts3.a, ts2, TimeUnit.MILLISECONDS, ts3.g)
            // Only the first caller's future gets this completion listener, which runs on y30.f.
            future.j(w7.a_2(7, ts3), y30.f)
            return future
        }
    }

    /**
     * A RemoteException is logged and swallowed, so it never reaches the caller.
     */
    override fun k(details: n7.a_2) {
        try {
            (primary as nv).u(details.a())
        } catch (e: RemoteException) {
            o30.e("", e)
        }
    }

    /**
     * Every entry method locks on primary, the object the default constructor pairs with the map,
     * so lookups, insertions and removals never interleave.
     */
    fun hasEntry(key: l_2): Boolean = synchronized(primary as Any) {
        (secondary as Map<l_2, PendingEntry>)
            .containsKey(key)
    }

    fun removeEntry(id: l_2): PendingEntry? = synchronized(primary as Any) {
        (secondary as MutableMap<l_2, PendingEntry>)
            .remove(id)
    }

    /**
     * Collects matching keys into a separate map before removing them, because removing from
     * entries while iterating over it would throw ConcurrentModificationException; the list keeps
     * the map's order and is empty when nothing matches.
     */
    fun takeByWorkSpecId(workSpecId: String): List<PendingEntry> = synchronized(primary as Any) {
        val entries = secondary as MutableMap<l_2, PendingEntry>
        val pending = LinkedHashMap<l_2, PendingEntry>()
        for ((key, value) in entries) {
            if (key.a == workSpecId) {
                pending[key] = value
            }
        }
        for (key in pending.keys) {
            entries.remove(key)
        }
        pending.values.toList()
    }

    /**
     * Kind 7 reports the failure to the task and then schedules follow-up work on y30.e; other
     * kinds report only while the flag read for rk.x4 is true.
     */
    override fun o(data: Throwable?) {
        when (kind) {
            7 -> {
                (primary as pu1).o(data)
                val readpipe = secondary as uf0
                y30.e.execute(n50(1, readpipe))
            }
            else -> {
                val hasNewOmid = r_2.d.c.a(rk.x4) as Boolean
                if (hasNewOmid) {
                    s_2.A.g.g("omid native display exp", data)
                }
            }
        }
    }

    /**
     * Returns the stored entry for key, or creates, stores and returns a new one under the lock,
     * so two callers never create two entries for one key.
     */
    fun getOrCreateEntry(key: l_2): PendingEntry = synchronized(primary as Any) {
        (secondary as MutableMap<l_2, PendingEntry>)
            .getOrPut(key) { PendingEntry(key) }
    }

    /**
     * Clicks at most once, on the first key of xo0.L in index order below z whose value in the map
     * is non-null; a null map or no match does nothing.
     */
    override fun q() {
        val displayKeys = xo0.L
        val values = (primary as np0).r() as Map<String, *>?

        if (values != null) {
            for (index in 0 until displayKeys.z) {
                if (values[displayKeys.get(index) as String] != null) {
                    (primary as np0).onClick(secondary as ViewGroup)
                    return
                }
            }
        }
    }
}
