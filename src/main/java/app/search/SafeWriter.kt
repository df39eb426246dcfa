package app.search

import android.annotation.SuppressLint

class SafeWriter(writer: PreferenceCommitWriter) {
    private val writer: (value: String) -> Unit = writer

    @SuppressLint("ApplySharedPref")
    fun write(value: String) {
        // Writer failures are logged and swallowed, so write never throws to the caller.
        try {
            writer(value)
        } catch (e: Throwable) {
            zi.a_2.a.l(e)
        }
    }

    var error: Throwable? = null
}
