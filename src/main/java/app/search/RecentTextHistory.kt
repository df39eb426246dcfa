package app.search

import app.coroutine.parseStringList
import app.coroutine.toJsonString
import app.coroutine.trimTo

class RecentTextHistory(
        getter: RecentTextHistoryReader,
        setter: RecentTextHistoryWriter
) {
    val items: MutableList<String> = mutableListOf()

    fun add(item: String?) {
        // Null and empty strings are ignored and never persisted.
        if (item.isNullOrEmpty()) {
            return
        }
        // Newest first; duplicates are kept, and the oldest entries beyond HISTORY_SIZE are
        // dropped.
        items.add(0, item!!)
        trimTo(HISTORY_SIZE, items)
        val s = items.toJsonString()
        valueSetter(s)
    }

    private val valueSetter: (jsonStr: String) -> Unit = setter

    companion object {
        private const val HISTORY_SIZE = 30
    }

    /**
     * Runs after the property initializers above, so items already exists here.
     */
    init {
        val array = parseStringList(getter())
        items += array
        trimTo(HISTORY_SIZE, items)
    }
}
