/*
 * Exposes values in the default shared preferences as Kotlin property delegates and signals writes
 * on updates. The factories build a PrefDelegate from a key, a default and a reader and writer
 * pair, while EnumPrefDelegate stores an enum by its constant name. A read that throws gives the
 * default. A write applies the edit and then emits true from a coroutine launched on the
 * AppController; every factory sets the commit flag that allows this.
 */
package app.billing.prefs

import timber.log.Timber
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

class PrefStore(internal val platform: AppController) {

    internal val prefs = PreferenceManager.getDefaultSharedPreferences(platform.context)

    val updates = MutableSharedFlow<Boolean>()

    fun longPref(key: String): PrefDelegate<Long> =
        PrefDelegate(key, 0L, LongPreferenceGetter, LongPreferenceSetter, true)

    fun floatPref(key: String, default: Float): PrefDelegate<Float> =
        PrefDelegate(key, default, SharedPrefsGetFloat, EditorPutFloat.PUT_FLOAT::invoke, true)

    fun stringPref(key: String): PrefDelegate<String> =
        PrefDelegate(key, "", PrefsStringGetter.INSTANCE, PrefsStringPutter.INSTANCE, true)

    inner class PrefDelegate<T>(
        private val key: String,
        private val defaultValue: T,
        private val reader: (SharedPreferences, String, T) -> T,
        private val writer: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor,
        private val commit: Boolean,
    ) {
        // Any exception from the reader gives the default, such as a ClassCastException when the
        // key holds another type.
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            runCatching { reader(prefs, key, defaultValue) }.getOrDefault(defaultValue)

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val edit = prefs.edit() ?: return
            writer(edit, key, value)
            // apply persists in the background, but reads through prefs see the new value at once.
            edit.apply()
            if (commit) {
                platform.launch {
                    Timber.i("updateEvent ${property.name}")
                    // With no collector the emit returns at once and the event is lost; otherwise
                    // it suspends until each collector takes it.
                    updates.emit(true)
                }
            }
        }
    }

    inner class EnumPrefDelegate<T : Enum<T>>(
        private val key: String,
        private val defaultValue: T,
        private val enumClass: Class<T>,
    ) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            runCatching {
                // This return leaves getValue from inside the inline runCatching block, so a
                // missing key gives the default, as does a name that matches no constant.
                val name = prefs.getString(key, null) ?: return defaultValue
                enumClass.enumConstants
                    ?.firstOrNull { it.name == name }
                    ?: defaultValue
            }.getOrDefault(defaultValue)

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            prefs.edit().putString(key, value.name).apply()
            platform.launch {
                Timber.i("updateEvent ${property.name}")
                updates.emit(true)
            }
        }
    }
}
