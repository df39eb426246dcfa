/*
 * Property delegate keeping a set of storage-access URIs in preferences. Reading parses each
 * stored string and keeps only URIs whose persistable read and write permission can be retaken;
 * writing stores their strings and signals store.updates.
 */
package app.billing.prefs

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.launch
import logging.Logger as log
import kotlin.reflect.KProperty

class SafUriSetProperty(val store: PrefStore) {
    private val key = "output_saf_uri_list"
    operator fun getValue(thisRef: Any, property: KProperty<*>): Set<Uri> {
        val platform = store.platform
        // Empty strings are skipped and collecting into a set drops equal URIs. Any URI whose
        // permission call throws is logged and dropped, and a missing set yields an empty one.
        return store.prefs.getStringSet(key, mutableSetOf<String>())?.asSequence()
            ?.filter(String::isNotEmpty)
            ?.mapTo(mutableSetOf()) { Uri.parse(it) }
            ?.mapNotNull { uri ->
                uri.runCatching {
                    platform.context.contentResolver.takePersistableUriPermission(
                        this,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    log.i("output_saf_uri_list=${Uri.decode(this.toString())}")
                    this
                }
                    .onFailure { log.e("Cannot handle SAF list ${Uri.decode(uri.toString())}") }
                    .getOrNull()
            }
            ?.toMutableSet()
            ?: mutableSetOf()
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Set<Uri>) {
        with(store.prefs.edit()) {
            putStringSet(key, value.map { it.toString() }.toSet())
            apply()
            val platform = store.platform
            // Emitted in a coroutine launched on platform rather than inline in setValue.
            platform.launch {
                log.i("updateEvent ${property.name}")
                store.updates.emit(true)
            }
        }
    }
}
