package app.search

import app.billing.prefs.AppController
import app.coroutine.StringListJson
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps up to 100 recent queries, newest first, and persists each change through onHistoryChanged.
 */
class SearchHistory(
    private val pl: AppController,
    getter: () -> String,
    val onHistoryChanged: (String) -> Unit,
) {
    // ----------------------------
    // payload
    // ----------------------------
    val history = ArrayList<String>()

    /** [history], under the name the text history binding reads. */
    @JvmField
    val entries: ArrayList<String> = history

    // ----------------------------
    // metadata (ephemeral)
    // ----------------------------
    var title = ""
    var artist = ""
    var album = ""

    // ----------------------------
    // state
    // ----------------------------
    val hasContent = MutableStateFlow(false)

    /** [hasContent], under the name the caption details binding reads (shows the history button). */
    @JvmField
    val historyFlag: MutableStateFlow<Boolean> = hasContent

    var query: String = ""
        private set

    // ----------------------------
    // init
    // ----------------------------
    init {
        // 履歴を復元
        history.addAll(StringListJson.parseStringList(getter()))
        // Caps the restored list at 100 entries, in case more were stored.
        StringListJson.trimTo(100, history)

        // Sets hasContent to match the restored history before any query is set.
        updateState()
    }

    // ----------------------------
    // 履歴追加
    // ----------------------------
    fun addToHistory(q: String?) {
        val v = q ?: return
        // Empty strings are never recorded, but duplicates of earlier entries are.
        if (v.isEmpty()) return

        // Newest entries go first, so trimming to 100 drops the oldest ones.
        history.add(0, v)

        StringListJson.trimTo(
            100,
            history
        )

        // The whole list is serialized and written back each time, not just the new entry.
        val json = StringListJson.toJsonString(history)
        onHistoryChanged(json)

        updateState()
    }

    /** [addToHistory], under the name the caption text field uses when it loses focus. */
    fun setText(q: String?) = addToHistory(q)

    // ----------------------------
    // クエリ変更
    // ----------------------------
    fun updateQuery(newQuery: String) {
        // Repeating the same query skips the file lookup and the state update.
        if (query == newQuery) return
        query = newQuery

        // A blank query clears the metadata without looking up a file.
        val file = if (newQuery.isBlank()) {
            null
        } else {
            pl.trackRepository.findAudio(newQuery)
        }

        if (file != null) {
            title = file.title
            artist = file.artist
            album = file.album
        } else {
            title = ""
            artist = ""
            album = ""
        }

        updateState()
    }

    // ----------------------------
    // 詳細状態の判定
    // ----------------------------
    /** Whether there are recent metadata texts to offer ([hasInfo]). */
    fun hasRecent(): Boolean = hasInfo()

    fun hasInfo(): Boolean =
        title.isNotBlank() || artist.isNotBlank() || album.isNotBlank()

    // ----------------------------
    // hasContent を更新
    // ----------------------------
    private fun updateState() {
        // True while there is any history entry or any non-blank metadata field.
        hasContent.value = history.isNotEmpty() || hasInfo()
    }

}
