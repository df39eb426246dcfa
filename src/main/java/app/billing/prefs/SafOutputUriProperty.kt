/*
 * Property delegate keeping one storage-access URI in preferences. Reading retakes persistable
 * read and write permission and yields null when the value is blank or the call fails; writing
 * stores the URI and signals store.updates.
 */
package app.billing.prefs

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.launch
import logging.Logger as log
import kotlin.reflect.KProperty

class SafOutputUriProperty(private val store: PrefStore) {
    private val key = "output_saf_uri"
    operator fun getValue(thisRef: Any, property: KProperty<*>): Uri? {
        val uriString = store.prefs.getString(key, "") ?: ""

        val platform = store.platform
        // Blank means unset, and setValue saves null as an empty string.
        return uriString.takeIf { it.isNotBlank() }?.let(Uri::parse)?.let { uri ->
            uri.runCatching {
                platform.context.contentResolver.takePersistableUriPermission(
                    this,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                log.i("output_saf_uri=${Uri.decode(this.toString())}")
                this
            }
                .onFailure { log.e("Cannot handle SAF ${Uri.decode(uri.toString())}") }
                .getOrNull()
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Uri?) {
        val platform = store.platform
        with(store.prefs.edit()) {
            log.i("Save SAF=".plus(value))
            log.i("Save SAF=${value?.let { Uri.decode(it.toString()) }}")
            putString(key, value?.toString() ?: "")
            apply()
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background; the event is then emitted from a coroutine launched on platform.
            platform.launch {
                log.i("updateEvent ${property.name}")
                store.updates.emit(true)
            }
        }
    }
}
