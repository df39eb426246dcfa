package app.billing.prefs

import android.content.SharedPreferences

/**
 * A getter object for string preferences; a stored null reads as the default.
 */
class PrefsStringGetter : Function3<SharedPreferences, String, String, String> {
    override fun invoke(
        prefs: SharedPreferences,
        key: String,
        default: String,
    ): String = prefs.getString(key, default) ?: default

    companion object {
        val INSTANCE = PrefsStringGetter()
    }
}
