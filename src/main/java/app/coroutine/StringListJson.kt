package app.coroutine

import org.json.JSONArray
import logging.Logger

object StringListJson {
    // Reverses the list and keeps at most i entries.
    fun trimTo(i: Int, list: ArrayList<String>) {
        // Reversed first, so with i = 2 the list [a, b, c] becomes [c, b].
        var l = list.reversed().toList()
        if (l.size > i) l = l.subList(0, i)
        // Clears and refills the same list, so every holder of this list sees the change.
        list.clear()
        list.addAll(l)
    }

    /**
     * Skips any entry that getString cannot read and keeps the rest. Blank or malformed JSON gives
     * an empty list.
     */
    fun parseStringList(json: String): ArrayList<String> {
        val out = ArrayList<String>()
        try {
            if (!json.isBlank()) {
                val a = JSONArray(json)
                for (i in 0 until a.length()) {
                    try { out.add(a.getString(i)) } catch (e: Throwable) { Logger.d(e) }
                }
            }
        } catch (e: Throwable) {
            Logger.d(e)
        }
        return out
    }

    fun toJsonString(list: ArrayList<String>): String =
        JSONArray().apply { list.forEach(::put) }.toString()
}
