/*
 * Holds recent strings, newest first, loaded from and saved as JSON through the given getter and
 * setter, with the list passed to StringListJson.trimTo after each change.
 */
package app.search

import app.coroutine.StringListJson

class RecentInputHistory(
        getter: () -> String,
        setter: (String) -> Unit
) {
    val items: ArrayList<String> = arrayListOf()

    fun add(item: String?) {
        // Null or empty input is ignored and nothing is saved. Duplicates are kept, so adding "a"
        // twice gives two entries.
        if (item.isNullOrEmpty()) {
            return
        }
        items.add(0, item!!)
        StringListJson.trimTo(HISTORY_SIZE, items)
        val s = StringListJson.toJsonString(items)
        valueSetter(s)
    }

    private val valueSetter: (jsonStr: String) -> Unit = setter

    companion object {
        private const val HISTORY_SIZE = 30
    }

    init {
        val array = StringListJson.parseStringList(getter())
        items += array
        StringListJson.trimTo(HISTORY_SIZE, items)
    }
}
