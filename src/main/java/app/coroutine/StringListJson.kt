package app.coroutine

import org.json.JSONArray
import logging.Logger

object StringListJson {
    // Keeps at most the first i entries of the list.
    fun trimTo(i: Int, list: ArrayList<String>) {
        // With i = 2 the list [a, b, c] becomes [a, b].
        var l = list.toList()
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
