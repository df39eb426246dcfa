/*
 * Keeps a most-recent-first list of integer indexes, capped at HISTORY_LIMIT and published through
 * historyState. Construction parses the JSON array that the reader returns. addToHistory moves an
 * index to the front, trims the list, saves it as JSON through the writer, and only then publishes
 * it.
 */
package app.search

import timber.log.Timber
import app.ui.IndexItem
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray

class IntHistory(
        reader: ColorHistoryReader,
        writer: ColorHistoryWriter
) {
    val historyState = MutableStateFlow<List<IndexItem>>(emptyList())

    init {
        val items = mutableListOf<IndexItem>()
        val jsonStr = reader()
        try {
            if (!jsonStr.isBlank()) {
                val array = JSONArray(jsonStr)
                val length = array.length()
                for (i in 0 until length) {
                    // A bad element is logged and skipped while the rest are kept; for example,
                    // [3,"x",5] loads as 3 and 5.
                    try {
                        val index = array.getInt(i)
                        items.add(IndexItem(index))
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        if (items.size > HISTORY_LIMIT) {
            items.subList(HISTORY_LIMIT, items.size).clear()
        }
        historyState.value = items
    }

    fun addToHistory(index: Int) {
        val state = historyState
        val history = state.value.toMutableList()
        // Removing an existing copy first keeps entries unique; for example, adding 7 to [4,7,9]
        // gives [7,4,9].
        history.removeAll { item -> item.index == index }
        history.add(0, IndexItem(index))
        if (history.size > HISTORY_LIMIT) {
            history.subList(HISTORY_LIMIT, history.size).clear()
        }
        val array = JSONArray()
        for (item in history) {
            array.put(item.index)
        }
        val s = array.toString()
        saver(s)
        state.value = history
    }

    /**
     * Initialized after the init block runs, so init must not call saver.
     */
    private val saver: (jsonStr: String) -> Unit = writer

    companion object {
        private const val HISTORY_LIMIT = 100
    }
}
